package app.observers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentSplashBinding
import app.databinding.OrderProductOptionsSheetBinding
import app.filters.FileDownloader
import app.filters.PermissionSnackbar
import app.language.LanguageWordsHelper as HtmlUtils
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import databinding.OrderDetailsBinding
import kotlinx.coroutines.launch
import com.elmerio.R

/**
 * The permission answers of the screens that register it, by [type]: the order details' (2) and
 * an order line's options sheet (4) download the file tapped once storage may be written, else a
 * snackbar asks for it; the splash's camera answer (any other type): a denial shows the
 * no-permission notice and a snackbar asking for the camera, a grant opens the app preview. Its
 * other callbacks (camera internals, Sentry, the comments' refresh) wait in
 * pending/app/observers/ScreenObserver.kt.
 */
class ScreenObserver(val fragment: Any, val type: Int) {

    fun handleResult(it: Map<*, *>) {
        when (type) {
            2 -> {
                val frag = fragment as OrderDetailsFragment
                // One denied permission (any false value) shows the snackbar instead of
                // downloading; "activity ?: return" leaves handleResult entirely when the fragment
                // is detached.
                if (it.containsValue(false)) {
                    (frag.binding as OrderDetailsBinding?)?.root?.let { root ->
                        PermissionSnackbar.show(
                            frag.activity ?: return,
                            FileDownloader.storagePermissions,
                            root,
                            frag.getString(R.string.storage_permission_denied)
                        ) { }
                    }
                } else if (frag.currentOrderTag.isNotEmpty()) {
                    // Nothing is downloaded when the tag is empty.
                    FileDownloader.download(frag.currentOrderTag, frag.requireContext()) { }
                }
            }

            4 -> {
                val frag = (fragment as OrderProductOptionsSheetFragment)
                if (it.containsValue(false)) {
                    (frag.binding as OrderProductOptionsSheetBinding?)?.root?.let { root ->
                        PermissionSnackbar.show(
                            frag.activity ?: return,
                            FileDownloader.storagePermissions,
                            root,
                            frag.getString(R.string.storage_permission_denied)
                        ) { }
                    }
                } else if (frag.title.isNotEmpty()) {
                    FileDownloader.download(frag.title, frag.requireContext()) {

                    }
                }
            }

            else -> {
                // Every type other than 2 and 4 lands here, so fragment must be a SplashFragment.
                if (it.containsValue(false)) {
                    ((fragment as SplashFragment).binding as FragmentSplashBinding?)
                        ?.noPermissionLayout?.container?.visibility = View.VISIBLE
                    (fragment.binding as FragmentSplashBinding?)?.rootLayout?.let { container ->
                        PermissionSnackbar.show(
                            fragment.activity ?: return,
                            fragment.permissions,
                            container,
                            HtmlUtils.getWord(
                                fragment.languageWords,
                                "get_camera_permission"
                            ) as String
                        ) { }
                    }
                } else {
                    (fragment as SplashFragment).lifecycleScope.launch {
                        app.splash.showSplashSuspend(fragment)
                    }
                }
            }
        }
    }
}
