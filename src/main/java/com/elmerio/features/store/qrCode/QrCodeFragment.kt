/*
 * Runs the QR scan screen. On setup it logs a "qr_scan" event, wires the flash toggle, the close
 * button and the texts, and starts ScannerController scanning in the lifecycle scope. Results come
 * back as actions to handleAction. A loading action drives the refresh spinner, a product code
 * opens the first product found, and a deep link opens its target. An error is shown and scanning
 * then starts again. onDestroy cancels the scan task, shuts down the executor and nulls the
 * controller's shared fields.
 */
package com.elmerio.features.store.qrCode

import app.callbacks.ScannerController

import app.databinding.QrCodeBinding

import app.events.AnalyticsEvents

import app.language.getWord

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords

import app.qrcode.ProductByQrCode

import app.errors.ErrorEvent
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.actions.NavigateFromDeepLinkingAction

import app.filters.setOnClick

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.launch
import com.elmerio.R

/**
 * QR code screen.
 */
@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<QrCodeBinding, QrCodeViewModel>() {


    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    @get:JvmName("viewModelDelegate")
    val viewModel by viewModels<QrCodeViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = QrCodeBinding.inflate(inflater, container, false)

    override fun getViewModel(): BaseViewModel = viewModel


     override fun setupViews() {
         analyticsEvents.logEvent("qr_scan")
         (binding as? QrCodeBinding)?.apply {
             btnOpenFlash.setOnClick {
                 // The flash state lives in ScannerController, so each tap inverts its current
                 // value.
                 ScannerController.flashToggle(!ScannerController.isFlashOn)
             }
             btnCloseQrCode.setOnClick {
                 findNavController().navigateUp()
             }
             tvTitle.text = languageWords.getWord("title_qr_code") as CharSequence
             // A manual pull is cancelled at once; the spinner shows only while a LoadingAction
             // says it is loading.
             swipeRefreshLayout.setOnRefreshListener {
                 swipeRefreshLayout.isRefreshing = false
             }

             tvDescription.text = languageWords.getWord("focus_to_read_qr_code") as CharSequence

         }

         lifecycleScope.launch {
             ScannerController.startScan(this@QrCodeFragment)
         }
     }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        // For a product code, a null or empty data list falls to the elvis branch, which re-enters
        // handleAction with a "this_product_not_found" ErrorEvent. That error is then shown and
        // the scan restarts. Any other action is ignored here after the base class has handled it.
        when(action){
            is LoadingAction ->(binding as? QrCodeBinding)?.swipeRefreshLayout?.isRefreshing = action.isLoading
            is ProductByQrCode -> action.productsCategory.data?.firstOrNull()?.let { openProduct(it, R.id.nav_host_container, shouldShowShimmer = true) } ?:
            handleAction(ErrorEvent(ApplicationError(languageWords.getWord("this_product_not_found") as String)))
            // A page's or a category's code opens what it stands for.
            is NavigateFromDeepLinkingAction -> openLink(action.deepLinking)
            is ErrorEvent -> {
                 // The error is re-wrapped in a new ErrorEvent, and the scan is launched again, so
                 // the user can point at another code without leaving the screen.
                 showError(ErrorEvent(action.error))
                lifecycleScope.launch {
                    ScannerController.startScan(this@QrCodeFragment)
                }
            }
            else -> return
        }

    }


    /**
     * The controller is shared state, so its task, executor, callback and analyzer are all nulled.
     * A later screen then starts with none of these set.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScannerController.scanTask?.cancel(true)
        ScannerController.scanTask = null
        ScannerController.executor?.shutdown()
        ScannerController.executor = null
        ScannerController.callback = null
        ScannerController.analyzer = null
    }

}
