package app.observers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentSplashBinding
import app.filters.PermissionSnackbar
import app.language.LanguageWordsHelper as HtmlUtils
import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.launch

/**
 * The splash's camera-permission answer (SplashFragment registers it for its permissions): a
 * denial shows the no-permission notice and a snackbar asking for the camera, a grant opens the
 * app preview. The branches of the other screens that it answers for wait in
 * pending/app/observers/ScreenObserver.kt.
 */
class ScreenObserver(val fragment: Any, val type: Int) {

    fun handleResult(it: Map<*, *>) {
        when (type) {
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
