/*
 * Checks and submits the option sheet's answers in one pass. addProductToCart first rejects the
 * product at its first missing required option. It then either returns the answered options to the
 * sheet or sends them to the cart and updates the shared cart count. The upload handlers turn a
 * picked file into an event carrying its address, or into a failure event. Every result leaves as
 * a delegate event or posted action, and nothing is kept between calls.
 */
package com.elmerio.features.store.productOptions

import android.content.Context
import android.net.Uri
import app.actions.OpenNotifyMeSheetAction
import app.cart.CartRepository
import app.cart.uploadOptionFile
import app.errors.ErrorEvent
import app.filters.ProductOptionsHelper
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.filterNotNull

/**
 * The view model of the product option sheet (ProductOptionSheetFragment), built by
 * ViewModelProviderFactory (index 30) with the cart repository: the app's own check of the
 * options, adding the product to the cart with them, the options' uploads, and notify me.
 */
class ProductOptionsViewModel(
    val repository: CartRepository,
) : BaseViewModel() {

    /**
     * Refuses [product] while one of its shown options that needs an answer has none (an
     * ErrorEvent naming it, in [words]); otherwise adds it to the cart with its chosen options and
     * quantity ([isCart]: CartItemAddedEvent, then CloseOptionsEvent) or hands the chosen options
     * back (OptionsChosenEvent).
     */
    fun addProductToCart(product: ProductDetails, isCart: Boolean, words: LanguageWords? = null) {
        // A product with a null option list is treated as having none, so it passes the check and
        // is added as it is.
        val options = product.options.orEmpty()
        // Only the first missing option is reported. Its name is joined to the localized prefix,
        // so prefix P and option Size give "P: Size". With no words, the message is just "Size".
        ProductOptionsHelper.missingRequired(options)?.let { missing ->
            val message = listOfNotNull(words?.common?.messages?.get("required_fields"), missing.name).joinToString(": ")
            // The error goes through postAction, not handleDelegate. The return stops both the
            // chosen-options path and the cart path.
            postAction(ErrorEvent(ApplicationError(message)))
            return
        }
        // Keeps only options that are visible given the other answers and that have an answer.
        // This filtered list is used only for OptionsChosenEvent.
        val chosen = product.copyOption(ArrayList(options.filter { ProductOptionsHelper.isVisible(it, options) && ProductOptionsHelper.hasInput(it) }))
        if (!isCart) {
            handleDelegate(OptionsChosenEvent(chosen))
            return
        }
        // The cart request converts the full options list with toRequestOptions, not the filtered
        // list above, and uses the quantity stored on the product.
        val add = repository.addItemWithOptions(product.id, product.selectedProductQuantity, "", ProductOptionsHelper.toRequestOptions(options))
        // filterNotNull lets only real answers reach onSuccess. The shared counter takes
        // data.count, or null when it is missing. CartItemAddedEvent is sent before
        // CloseOptionsEvent, so the page learns of the item before the sheet closes.
        launchWithCallbacks(add.filterNotNull(), onSuccess = {
            repository.cartIdShared.updateCount((it as? JsonObject)?.getAsJsonObject("data")?.get("count")?.asInt, false)
            handleDelegate(CartItemAddedEvent(product))
            handleDelegate(CloseOptionsEvent)
        })
    }

    /** Asks the store shell to subscribe to the product's availability. */
    fun notifyMe(product: ProductDetails) {
        // Does nothing for a product without an availabilityNotify feature.
        product.features?.availabilityNotify?.let { handleDelegate(OpenNotifyMeSheetAction(product.id, it)) }
    }

    /** Uploads the picture [uri] chosen for the image option [optionId] (OptionImageUploadedEvent). */
    fun handleImageResult(context: Context, optionId: Long, variantId: Long, optionIndex: Long, uri: Uri?) {
        // A cancelled pick gives a null uri and starts no upload.
        uri ?: return
        // On failure the error itself is dropped and only OptionUploadFailedEvent is sent. On
        // success, data.url, or null when it is absent, goes out in the event.
        launchWithCallbacks(repository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(OptionImageUploadedEvent((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = { handleDelegate(OptionUploadFailedEvent) })
    }

    /** Uploads the file [uri] chosen for the file option [optionId] (OptionFileUploadedEvent). */
    fun handleFileResult(context: Context, optionId: Long, optionIndex: Long, uri: Uri) {
        // Same flow as handleImageResult, except the uri is non-null and success is reported as
        // OptionFileUploadedEvent.
        launchWithCallbacks(repository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(OptionFileUploadedEvent((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = { handleDelegate(OptionUploadFailedEvent) })
    }
}
