/*
 * Runs the preview QR flow: the title comes from the injected words, the help button hands taps to
 * a QrResultHandler, and the scanner starts after a delay once the view is ready. Results come
 * back through handleAction. An ErrorEvent is forwarded to the activity and scanning restarts,
 * while a PreviewSingleton moves on to the splash screen.
 */
package com.elmerio.features.appPreviewQrCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.state.ArticlesResult
import app.databinding.AppPreviewQrCodeBinding
import app.errors.ErrorEvent
import app.filters.setOnClick
import app.language.getWord
import app.preview.PreviewSingleton
import app.preview.QrResultHandler
import app.preview.startScannerAfterDelay
import app.preview.startScannerDelayed
import com.elmerio.R
import com.elmerio.bases.HiltFragment
import com.elmerio.models.LanguageWords
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The app preview (nav_graph's helpFragment, which the splash of an app that no store is set for
 * opens once the camera is allowed): it reads a preview's QR code (QrResultHandler), the server
 * verifies its code, the previewed store's schema and words are saved, and the app starts again
 * from the splash with that store. A code the server refuses shows the app's error and the scanner
 * reads on.
 */
class AppPreviewQrCodeFragment : HiltFragment<AppPreviewQrCodeBinding, AppPreviewQrCodeViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * A Lazy from viewModels(); the view model is created on the first getViewModel call, through
     * the base's injected factory.
     */
    val viewModel = viewModels<AppPreviewQrCodeViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AppPreviewQrCodeBinding.inflate(inflater, container, false)

    override fun getViewModel(): AppPreviewQrCodeViewModel = viewModel.value

    override fun onViewReady() {
        binding?.apply {
            tvTitle.text = languageWords.getWord("title_qr_code")
            btnHelp.setOnClick(QrResultHandler(this@AppPreviewQrCodeFragment, 0))
            // This refresh reloads nothing and only stops the spinner (CallbackWrapper's onRefresh).
            swipeRefresh.setOnRefreshListener { swipeRefresh.isRefreshing = false }
        }
        // Tied to the fragment's lifecycle, not the view's, so the delayed start is cancelled only
        // when the fragment is destroyed.
        lifecycleScope.launch { startScannerDelayed(this@AppPreviewQrCodeFragment) }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is ErrorEvent -> {
                sendActionToActivity(action)
                // Restarting after an error keeps the screen scanning, so the user can try another
                // code without leaving.
                lifecycleScope.launch { startScannerAfterDelay(this@AppPreviewQrCodeFragment) }
            }
            is PreviewSingleton -> navigateTo(R.id.action_helpFragment_to_splashFragment)
            else -> return
        }
    }
}
