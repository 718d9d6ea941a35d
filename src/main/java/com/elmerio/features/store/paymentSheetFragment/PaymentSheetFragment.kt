/*
 * Builds the checkout sheet from its arguments, shows a matching stored ad and loads the payment
 * link in a JavaScript-enabled web view with its own client. The client checks each navigation. A
 * path ending in checkout/success sets PAID, fires the success callbacks and fragment results, and
 * dismisses. One ending in checkout/failed reports failure and closes through closePaymentSheet,
 * and any other link loads normally. onDismiss fires the close callbacks only in DEFAULT mode, so
 * a paid sheet's dismissal is not also reported as a close. The callback fields are optional and
 * must be set on the instance before the checkout ends.
 */
package com.elmerio.features.store.paymentSheetFragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.PaymentSheetBinding
import app.runnables.AdClickHandler
import app.storage.AdStorage
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The payment sheet: the store's checkout page ("payment_url") in a web view. When the page goes
 * to the store's checkout success page (checkout/success, with the order as order_id) the order
 * is paid: the callers hear it (onPaymentSuccess, successListener, onContinue, the "success"
 * action with its paymentId) and, with "with_generate_new_cart", the store shell is told to fetch
 * its cart again ("generate_new_cart"). The failure page (checkout/failed) reports onPaymentFailed.
 * Closing the sheet otherwise reports onDismissCallback, onClose and closeDialog. The web view is
 * the platform's WebView; where no renderer runs (Robolectric) it only records the page loaded.
 * The store's ad for the checkout page shows over it.
 */
@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<PaymentSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    var currentMode = Modes.DEFAULT

    /**
     * Receives the payment link, the new-cart flag and the order_id query value, which is null
     * when the success link has none.
     */
    var onPaymentSuccess: ((paymentUrl: String, withGenerateNewCart: Boolean, paymentId: String?) -> Unit)? = null
    var onPaymentFailed: (() -> Unit)? = null
    var successListener: (() -> Unit)? = null
    var onContinue: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var closeDialog: (() -> Unit)? = null

    /**
     * Read lazily on first use, after the arguments are set; a missing link becomes an empty
     * string, which loadUrl is still given.
     */
    private val paymentUrl: String by lazy { requireArguments().getString("payment_url").orEmpty() }
    /**
     * Defaults to true when the argument is absent, so the shell refetches its cart unless told
     * not to.
     */
    private val withGenerateNewCart: Boolean by lazy { requireArguments().getBoolean("with_generate_new_cart", true) }

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentSheetBinding =
        PaymentSheetBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        expandOnShow(this)
        showCheckoutAd()
        binding?.swipeRefresh?.setOnRefreshListener { binding?.webView?.reload() }
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Set before loadUrl so the loading indicator follows the first page too.
            webViewClient = CheckoutPageClient()
            loadUrl(paymentUrl)
        }
    }

    /**
     * Shows the store's ad for the checkout page (its pages name "checkout" or "all"), unless the
     * customer closed it there; a tap goes to [AdClickHandler].
     */
    private fun showCheckoutAd() {
        // Only the first match is shown, in AdStorage's order; without one the method returns
        // before touching the ad view.
        val ad = AdStorage(requireContext()).getAll().firstOrNull {
            (it.pages.orEmpty().contains("all") || it.pages.orEmpty().contains(PAGE)) && !it.closeIn.contains(PAGE)
        } ?: return
        ad.currentPage = PAGE
        binding?.appAdsView?.apply {
            setData(ad)
            onAdClick = AdClickHandler(this, this@PaymentSheetFragment)
        }
    }

    /** Opens [product]'s page, as BaseBottomSheetFragment.openProductSheet (while [id] is the current destination). */
    fun openProductSheet(product: Product, id: Int) = BaseBottomSheetFragment.openProductSheet(this, product, id)

    /** Follows the checkout page: its success and failure pages end the payment. */
    private inner class CheckoutPageClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            showPageLoading(this@PaymentSheetFragment, true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            showPageLoading(this@PaymentSheetFragment, false)
        }

        // Returning true keeps the web view from loading the success or failure page itself; other
        // links return false and load as usual.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            onCheckoutPage(request?.url)

        // Older platforms call this String overload instead of the WebResourceRequest one, so both
        // route to the same check.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            onCheckoutPage(url?.let(Uri::parse))
    }

    /** True when [uri] is the checkout's success or failure page, which the sheet handles. */
    private fun onCheckoutPage(uri: Uri?): Boolean {
        // Only the path is tested, so host and query do not matter:
        // shop/checkout/success?order_id=55 counts as success with paymentId 55.
        val path = uri?.path.orEmpty()
        when {
            path.endsWith("checkout/success") -> {
                // Set first, so the dismiss at the end does not also fire the close callbacks.
                currentMode = Modes.PAID
                val paymentId = uri?.getQueryParameter("order_id")
                onPaymentSuccess?.invoke(paymentUrl, withGenerateNewCart, paymentId)
                parentFragmentManager.setFragmentResult("action", bundleOf("action" to "success", "paymentId" to paymentId))
                // Sent to the activity's fragment manager with an empty bundle, so it reaches
                // listeners outside this sheet's parent.
                if (withGenerateNewCart) activity?.supportFragmentManager?.setFragmentResult("generate_new_cart", bundleOf())
                successListener?.invoke()
                onContinue?.invoke()
                dismissAllowingStateLoss()
            }
            path.endsWith("checkout/failed") -> {
                onPaymentFailed?.invoke()
                // The mode stays DEFAULT here, so the dismissal also fires the close callbacks
                // after onPaymentFailed.
                closePaymentSheet(this)
            }
            else -> return false
        }
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // In PAID mode the success path has already reported, so nothing more is sent.
        if (currentMode == Modes.DEFAULT) {
            onDismissCallback?.invoke()
            onClose?.invoke()
            closeDialog?.invoke()
        }
    }

    companion object {
        /** The page the store's ads name for this sheet. */
        const val PAGE = "checkout"

        /**
         * Only the three values go into the arguments; callbacks are not arguments and must be set
         * on the returned instance.
         */
        fun newInstance(paymentUrl: String, withGenerateNewCart: Boolean, cartModel: CartModel?) = PaymentSheetFragment().apply {
            arguments = bundleOf(
                "payment_url" to paymentUrl,
                "with_generate_new_cart" to withGenerateNewCart,
                "cart_model" to cartModel,
            )
        }
    }
}
