/*
 * Shows the page at the "invoiceUrl" argument in a web view and gates invoice download actions
 * behind a storage permission request. The URL loads 500 ms after each start, and again when the
 * parent fragment's manager delivers a "child_cation" result whose "refresh" flag is true. The
 * first DownloadInvoiceAction launches the permission request. Only when every permission is
 * granted does canPrint become true and the action run again. On that second pass it posts an
 * ErrorEvent carrying a please-wait message instead.
 */
package com.elmerio.features.store.orderDetails.subControllers

import actions.DownloadInvoiceAction
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import bindings.WebViewBinding
import app.language.LanguageWordsHelper.getWord
import com.elmerio.bases.EmptyViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import events.BaseAction
import events.ErrorEvent
import events.LoadingEvent
import app.filters.FileDownloader
import javax.inject.Inject

@AndroidEntryPoint
class OrderInvoiceWebViewFragment:
    Hilt_OrderInvoiceWebViewFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Set only by the permission callback and never reset, so once granted, later download actions
     * skip the request.
     */
    private var canPrint = false

    /**
     * requireArguments throws when the fragment has no arguments; a missing key gives an empty
     * string, which onStart treats as nothing to load.
     */
    private val invoiceUrl by lazy { requireArguments().getString("invoiceUrl", "") }
    private val fallbackUrl by lazy { arguments?.getString("fallbackUrl").orEmpty() }

    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                canPrint = true
                handleAction(DownloadInvoiceAction())
            }
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this) { _, bundle ->
            if (bundle.getBoolean("refresh")) {
                loadWebUrl()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (invoiceUrl.isNotEmpty()) {
            // Binding is read when the 500 ms delay ends, not when it is posted, so a view gone by
            // then is skipped by the null check.
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.webView?.loadUrlWithHeaders(invoiceUrl)
            }, 500)
        }
    }

    override fun handleAction(action: BaseAction) {
        super.handleAction(action)
        when (action){
            is DownloadInvoiceAction -> {
                if (canPrint){
                    // The message joins the orders page's print text and the shared wait word with
                    // a comma; a missing print key shows up as "null".
                    postEvent(ErrorEvent(ApplicationError("${languageWords.pages.orders["print_order_details"]}, ${getWord(languageWords, "please_wait")}")))
                }
                else
                    permissionLauncher.launch(FileDownloader.storagePermissions)
            }
            else ->{}
        }
    }

    override fun getViewModel() = emptyViewModel
    private val emptyViewModel by viewModels<EmptyViewModel>()

    override fun onDestroyView() {
        // Clears any loading indicator before the view goes away, so it cannot outlive this
        // screen.
        sendEvent(LoadingEvent(false), false)
        super.onDestroyView()
    }

    fun loadWebUrl() {
        binding?.webView?.loadUrlWithHeaders(invoiceUrl)
    }
}
