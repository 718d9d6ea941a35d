/*
 * Wraps one object and adapts it to several unrelated callback interfaces: a refresh listener, an
 * io.sentry scope callback, a request-start hook, a map result callback and a camera image
 * listener. Each override casts fragment to the single type it expects, so a caller may only use
 * the interface that matches the wrapped object; any other call throws ClassCastException at the
 * cast. Only handleResult reads type, and no state is shared between the callbacks apart from
 * fragment.
 */
package app.observers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks.ScannerController
import app.camera.ImageAvailableListener
import app.camera.ImageSource
import app.camera.buffer.ImageBuffer
import app.camera.pipeline.RepeatingRequestWaiter
import app.camera.zsl.ZslController
import app.concurrent.Completer
import app.concurrent.CompleterResolver
import app.databinding.FragmentSplashBinding
import app.databinding.LottieListBinding
import app.databinding.OrderProductOptionsSheetBinding
import app.filters.FileDownloader
import app.filters.JsonUtils
import app.filters.PermissionSnackbar
import app.refresh.RefreshListener
import app.result.ResultCallback
import app.splash.ShowSplashSuspend
import app.language.LanguageWordsHelper as HtmlUtils
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.models.OrderProduct
import io.sentry.G0_2
import io.sentry.L0_2
import io.sentry.M_2
import io.sentry.b1_2
import kotlinx.coroutines.launch

/**
 * Each callback casts fragment to a different type, so an instance must only receive the callback
 * matching the object it wraps; type picks the branch in handleResult.
 */
class ScreenObserver(val fragment: Any, val type: Int) : ImageAvailableListener,
    RefreshListener,
    G0_2, CompleterResolver, ResultCallback<Map<*, *>> {

    override fun onRefresh() {
        // The indicator is switched on before reloading; a null binding skips it but the reload
        // still runs.
        val viewDataBinding = (fragment as AllCommentsFragment).binding
        (viewDataBinding as LottieListBinding?)?.refreshLayout?.isRefreshing = true
        (fragment as AllCommentsFragment).refreshComments()
    }

    /**
     * The option is turned into JSON when this callback runs, so the message shows the option's
     * fields at that moment, not when the observer was made.
     */
    override fun h(scope: M_2) {
        val option = fragment as OrderProduct.Option
        // The scope level is set to INFO before the option is logged as JSON.
        scope.d(b1_2.INFO)
        L0_2.b("exception to productOrder model: " + JsonUtils.toJson(option))
    }

    override fun onRequestStarted(request: Completer): Any {
        val binding = fragment as RepeatingRequestWaiter
        // The waiter keeps this completer; the returned string only labels the waiter.
        binding.completer = request
        // The label is built from the waiter's own toString, so its text depends on that class.
        return "WaitForRepeatingRequestStart[${binding}]"
    }

    /**
     * type alone picks the branch; the map's contents are not checked before dispatch.
     */
    override fun handleResult(it: Map<*, *>) {
        when (type) {
            // The branches of types 2 and 4 (the order details' and the order line sheet's storage
            // permission) are in the build: src/main/java/app/observers/ScreenObserver.kt.
            else -> {
                // Every type other than 2 and 4 lands here, so fragment must be a SplashFragment.
                // The splash's branch is in the build: src/main/java/app/observers/ScreenObserver.kt.
            }
        }
    }

    override fun onImageAvailable(imageProxy: ImageSource) {
        val controller = fragment as ZslController

        // IllegalStateException is logged and swallowed so later frames are still handled.
        try {
            // acquireLatestImage may throw IllegalStateException, which the catch below turns into
            // a log entry.
            val image =
                imageProxy.acquireLatestImage()
            // A null image means none was ready, so nothing is queued.
            if (image != null) {
                (controller.imageBuffer as ImageBuffer).enqueue(image)
            }
        } catch (exception: IllegalStateException) {
            // The message is logged under the tag ZslControlImpl with the exception's message
            // appended, and the method then returns normally.
            ScannerController.logError(

                "ZslControlImpl",

                "Failed to acquire latest image " + "IllegalStateException = " + exception.message
            )
        }

    }
}
