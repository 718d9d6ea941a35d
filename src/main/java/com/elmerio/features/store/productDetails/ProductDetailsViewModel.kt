/*
 * Drives the product page through one-shot requests, each started with launchWithCallbacks or
 * launchSafe. Each result reaches the page as an event through handleDelegate, or as a message
 * through postAction. The details load keeps state that other calls read: getProductDetails sets
 * productId before the request starts, and onProductLoaded stores details and loadedProductId when
 * it lands. Because of that, notifyWhenAvailable and openBrand do nothing before a load, and
 * isSubsequentLoad stays false until one completes. Most answers arrive as a raw JsonObject and
 * are parsed here with Gson type tokens. Sending feedback and liking a comment both chain into
 * getProductComments to refresh the list.
 */
package com.elmerio.features.store.productDetails

import android.content.Context
import android.net.Uri
import app.actions.LoadingState
import app.actions.NavigateToCheckoutAction
import app.actions.OpenNotifyMeSheetAction
import app.actions.OpenProductAction
import app.cart.CartRepository
import app.cart.CartSyncRequest
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.cart.uploadOptionFile
import app.filters.ProductOptionsHelper
import app.productdetails.events.CheckoutResponseHandler
import app.productdetails.events.ErrorEventHandler
import app.productdetails.events.ErrorNotifier
import app.productdetails.events.ErrorRetryHandler
import app.productdetails.events.FooterItem
import app.productdetails.events.GetGiftInformationEvent
import app.productdetails.events.GetProductCommentsEvent
import app.productdetails.events.LabelItem
import app.actions.MessageWrapper
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.CartStatus
import com.elmerio.models.Comment
import com.elmerio.models.ImageModel
import app.productdetails.events.Open3dModelEvent
import app.productdetails.events.OpenImagesEvent
import app.productdetails.events.OpenTagEvent
import app.productdetails.events.OpenOfferEvent
import app.productdetails.events.ShareProductEvent
import com.elmerio.models.OfferModel
import app.productdetails.events.StoreScopeList
import app.productdetails.events.TitleItem
import app.productdetails.events.ViewModelCallback
import app.storage.CartCounter
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import events.FavoriteStatusEvent
import events.GetSizeGuidesEvent
import homeactions.OpenBrandAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The view model of the product page (ProductDetailsFragment) and its quick order sheet, built by
 * ViewModelProviderFactory (index 29): the product's details, its size guides, adding it to the
 * cart with the chosen options, the wishlist, the option uploads, the comments and the quick
 * order. The details' request runs through app/productdetails/events: ProductResponseHandler
 * (the details, then the products the customer may like, the custom fields and the price
 * calculation, the offers, each answered by a ViewModelCallback), a failed load is tried again
 * after six seconds (ErrorRetryHandler, DelayedLoadAction). What the page shows goes to it as
 * actions (contentState).
 */
class ProductDetailsViewModel(
    val repository: ProductsRepository,
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val cartCounter: CartCounter,
    val languageWords: LanguageWords,
) : BaseViewModel() {

    /** The repository under the name the details' pieces give it (ProductResponseHandler). */
    val cartPriceCalculator get() = repository

    /** The product shown, whose details a retry fetches again (DelayedLoadAction). */
    var productId = 0L
        /**
         * Only getProductDetails writes this field. fetchProduct and likeComment's refresh
         * therefore always use the product that was asked for last.
         */
        private set

    /** The details shown, once loaded (ViewModelCallback kind 1). */
    var details: ProductDetails? = null

    /** The id of the product whose details arrived last: a later load of it is a subsequent one. */
    private var loadedProductId: Long? = null

    /** The details' request (DelayedLoadAction's productsRepository). */
    inner class ProductRequests {
        /**
         * The id comes from the field rather than a parameter, so any caller gets the product set
         * by the latest getProductDetails.
         */
        fun fetchProduct(): Flow<JsonObject> =
            repository.cacheFirstFetchWrapper { repository.productsApi.getProductDetails(productId) }
    }

    /**
     * A single instance per view model. It keeps no state of its own beyond the outer productId.
     */
    val productsRepository = ProductRequests()

    /**
     * Runs [call]: its answer goes to [onSuccess]; a failure goes to [onError] (by default the
     * loading ends and the error shows, ErrorEventHandler; null ignores it).
     */
    @Suppress("UNCHECKED_CAST")
    fun launchSafe(call: Flow<*>, onSuccess: (Any?) -> Unit, onError: (suspend (ApplicationError) -> Unit)? = ErrorEventHandler(this)): Job =
        launchWithCallbacks(call as Flow<Any>, onSuccess = onSuccess, onError = { error -> onError?.invoke(error as? ApplicationError ?: ApplicationError(error.message)) })

    /** Whether the details arriving now are the shown product's again (a reload after sign-in). */
    val isSubsequentLoad get() = loadedProductId == productId

    /** Marks the details of [productId] as loaded, so a later load of it is a subsequent one. */
    fun onProductLoaded(loaded: ProductDetails?) {
        // Stored even when null, which clears the details that notifyWhenAvailable and openBrand
        // read.
        details = loaded
        // This records the requested productId, not an id taken from the loaded details. Example:
        // after the details for 42 land, a second getProductDetails(42) sees isSubsequentLoad
        // true. getProductDetails(43) sees false until onProductLoaded runs for it.
        loadedProductId = productId
    }

    /**
     * Loads the product's details (ProductDetailsEvent) through ProductResponseHandler; a failure
     * is tried again after six seconds (ErrorRetryHandler). [isHost] (the host store's page) asks
     * the same.
     */
    fun getProductDetails(productId: Long, isHost: Boolean) {
        // Must be set before fetchProduct is called on the next line, because the request reads
        // this field.
        this.productId = productId
        // ViewModelCallback with kind 1 receives the details. ErrorRetryHandler takes the place of
        // launchSafe's default ErrorEventHandler, so this load does not go through the usual error
        // display.
        launchSafe(productsRepository.fetchProduct(), ViewModelCallback(this, 1), ErrorRetryHandler(this))
    }

    /** The product's size guides, for the size guide sheet (GetSizeGuidesEvent). */
    fun getSizeGuides(productId: Long) {
        // ResponseListModel is generic, so a TypeToken carries the full type to Gson. An answer
        // with no data gives the sheet an empty list instead of null.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getSizeGuides(productId) }, onSuccess = {
            val guides = Gson().fromJson<ResponseListModel<ProductDetails.SizeGuides>>(it as JsonObject, object : TypeToken<ResponseListModel<ProductDetails.SizeGuides>>() {}.type)
            handleDelegate(GetSizeGuidesEvent(guides.data ?: arrayListOf()))
        })
    }

    /**
     * Adds [quantity] of the product to the cart with the chosen [options]
     * (ProductOptionsHelper.toRequestOptions); the cart's count is kept and the store shell's badge
     * follows (LoadingState). A buy now ([isNow]) asks for the cart's checkout page, which opens
     * (CheckoutResponseHandler).
     */
    fun addToCart(productId: Long, quantity: Int, options: ArrayList<ProductOption>, isNow: Boolean) {
        // filterNotNull drops null emissions, so onSuccess runs only on a real answer. The new
        // count is read from data.count, and a missing field passes null to updateCount. The
        // buy-now cart request starts only after the add succeeds, so the checkout step sees the
        // item already in the cart.
        launchWithCallbacks(cartRepository.addItemWithOptions(productId, quantity, "", ProductOptionsHelper.toRequestOptions(options)).filterNotNull(), onSuccess = {
            cartCounter.updateCount((it as? JsonObject)?.getAsJsonObject("data")?.get("count")?.asInt, false)
            handleDelegate(LoadingState)
            if (isNow) launchSafe(cartRepository.cacheFirstFetchWrapper(CartSyncRequest(cartRepository)), onSuccess = { response ->
                CheckoutResponseHandler(this).invoke(Gson().fromJson(response as JsonObject, object : TypeToken<ResponseModel<CartStatus.NextStep>>() {}.type))
            })
        })
    }

    /** Puts the product in the wishlist ([status]) or takes it out; the page's hearts follow. */
    fun toggleWishlist(productId: Long, status: Boolean) {
        // onStart and onCompletion are passed as null, which skips the default start and
        // completion callbacks used by other calls. The event carries the requested status, not a
        // value read from the answer.
        launchWithCallbacks(cartRepository.setFavorite(productId, status), onStart = null, onCompletion = null, onSuccess = {
            handleDelegate(FavoriteStatusEvent(status))
        })
    }

    /** Asks the store shell to subscribe to the product's availability (the notify-me sheet for guests). */
    fun notifyWhenAvailable(productId: Long) {
        // Does nothing while details are unloaded or when the product has no availabilityNotify
        // feature. Otherwise the feature value travels with the id.
        details?.features?.availabilityNotify?.let { handleDelegate(OpenNotifyMeSheetAction(productId, it)) }
    }

    /** Shows the products of the tag [tag]. */
    fun openTagProducts(tag: String) = handleDelegate(OpenTagEvent(tag))

    /** Opens the product [productId]'s page. */
    fun openProduct(productId: Long) = handleDelegate(OpenProductAction(Product(productId)))

    /** Shares the product's page (the new design's share button). */
    fun shareProduct(product: ProductDetails) = handleDelegate(ShareProductEvent(product))

    /** Opens an offer of the other offers' row: the products on offer. */
    fun openOffer(offer: OfferModel) = handleDelegate(OpenOfferEvent(offer))

    /** Opens the page of the product's brand (the brand row's [brandId]). */
    fun openBrand(brandId: String) {
        // The brand opens only when it is the loaded product's own brand, compared as strings.
        // Example: brand id 7 matches "7" but not "07". A brand with no id never matches.
        details?.brand?.takeIf { it.id?.toString() == brandId }?.let { handleDelegate(OpenBrandAction(it)) }
    }

    /** Shows [images] zoomed from the one at [position]; a 3D model opens in its own viewer. */
    fun openGallery(images: ArrayList<ProductDetails.Image>?, position: Int) {
        // A null list, or a position outside it, opens nothing.
        val image = images?.getOrNull(position) ?: return
        // Only the tapped entry decides between the 3D viewer and the gallery. The gallery
        // receives the urls of all entries, dropping those without one, together with the tapped
        // position.
        if (image.type == ProductDetails.ImageType.Image3D) handleDelegate(Open3dModelEvent(image.url.orEmpty()))
        else handleDelegate(OpenImagesEvent(images.mapNotNullTo(ArrayList()) { it.url }, position))
    }

    /** Uploads a picture for an image option: LabelItem with its address; a failure ends the option's progress (ErrorNotifier). */
    fun uploadImage(context: Context, uri: Uri) {
        // Passing ErrorNotifier replaces launchSafe's default error handler for this upload. The
        // answer's data.url, or null when it is absent, goes to the page as LabelItem.
        launchSafe(cartRepository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(LabelItem((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = ErrorNotifier(this, true))
    }

    /** Uploads a file for a file option: TitleItem with its address; a failure ends the option's progress (ErrorNotifier). */
    fun uploadFile(context: Context, uri: Uri) {
        // Same upload call as uploadImage. Only the event type, TitleItem rather than LabelItem,
        // tells the page which kind of option received the address.
        launchSafe(cartRepository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(TitleItem((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = ErrorNotifier(this, true))
    }

    /**
     * Orders the product [productId] without a cart (checkout/quick-checkout) for the customer of
     * [email] and [mobile]; the order placed is FooterItem.
     */
    fun placeQuickOrder(productId: String?, email: String, mobile: String) {
        // Builds the request body under the keys the quick checkout call takes. A null productId
        // is sent through orEmpty rather than as a JSON null.
        val payload = hashMapOf<String, Any>("product_id" to productId.orEmpty(), "email" to email, "mobile" to mobile)
        // The answer's content is not read. FooterItem only signals to the page that the order
        // went through.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.quickCheckout(payload) }, onSuccess = {
            handleDelegate(FooterItem)
        })
    }

    /** The product's comments, newest first, for its page (GetProductCommentsEvent). */
    fun getProductComments(productId: Long) {
        // The start and completion callbacks are skipped, so refreshing the list after a like or
        // feedback runs without the default start and end handling.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getProductComments(productId, 1, 3) }, onStart = null, onCompletion = null, onSuccess = {
            val comments = Gson().fromJson<ResponseListModel<Comment>>(it as JsonObject, object : TypeToken<ResponseListModel<Comment>>() {}.type)
            handleDelegate(GetProductCommentsEvent(comments.data ?: arrayListOf()))
        })
    }

    /** Adds the customer's [comment] (with [rating]) on the product; the server's message shows and the comments load again. */
    fun sendFeedback(productId: Long, rating: Int, comment: String) {
        // The rating travels as text, so 4 is sent as "4".
        val payload = hashMapOf("comment" to comment, "rating" to rating.toString())
        // A missing or JSON-null message gives MessageWrapper a null instead of failing in
        // asString. The message goes through postAction, and the comments reload only after a
        // successful send.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.addProductComment(productId, payload) }, onSuccess = {
            postAction(MessageWrapper((it as JsonObject).get("message")?.takeIf { m -> !m.isJsonNull }?.asString))
            getProductComments(productId)
        })
    }

    /** Likes the comment [commentId] ([isLiked]) or takes the like back; the comments load again. */
    fun likeComment(commentId: Long, isLiked: Boolean) {
        // The like call takes only the comment id. The refresh uses the productId field, which
        // holds the product whose details were requested last.
        launchWithCallbacks(storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.likeComment(commentId) }, onStart = null, onCompletion = null, onSuccess = {
            getProductComments(productId)
        })
    }

    /** The branches with the product's availability in each (stock by branch), for the details row (StoreScopeList). */
    fun getProductAvailability(productId: Long) {
        // launchSafe is used without an onError, so a failure goes to the default
        // ErrorEventHandler. The list is parsed from data.scopes as an ArrayList of StoreScope.
        launchSafe(storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.checkScopeAvailability(productId) }, onSuccess = {
            val scopes = (it as JsonObject).getAsJsonObject("data")?.get("scopes")
            handleDelegate(StoreScopeList(Gson().fromJson(scopes, object : TypeToken<ArrayList<StoreScope>>() {}.type)))
        })
    }

    /** The gift card texts and pictures the store offers for the product, for the gifting sheet (GetGiftInformationEvent). */
    fun getGiftInformation(productId: Long) {
        // images and texts are parsed separately from data. Gson returns null for a missing
        // element, and that null is replaced by an empty list, so the gifting sheet always
        // receives two lists.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getBuyAsGift(productId) }, onSuccess = {
            val data = (it as JsonObject).getAsJsonObject("data")
            val images = Gson().fromJson<ArrayList<ImageModel>>(data?.get("images"), object : TypeToken<ArrayList<ImageModel>>() {}.type)
            val texts = Gson().fromJson<ArrayList<ProductDetails.GiftIText>>(data?.get("texts"), object : TypeToken<ArrayList<ProductDetails.GiftIText>>() {}.type)
            handleDelegate(GetGiftInformationEvent(images ?: arrayListOf(), texts ?: arrayListOf()))
        })
    }

    /** An ad of the page's toolbar was tapped: the store shell opens what it points to. */
    fun openAd(ad: com.elmerio.models.AdModel) = handleDelegate(app.actions.OpenAdAction(ad))
}
