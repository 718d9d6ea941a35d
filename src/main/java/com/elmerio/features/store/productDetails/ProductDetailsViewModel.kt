package com.elmerio.features.store.productDetails

import android.content.Context
import android.net.Uri
import app.actions.LoadingState
import app.actions.NavigateToCheckoutAction
import app.actions.OpenNotifyMeSheetAction
import app.actions.OpenProductAction
import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.cart.uploadOptionFile
import app.filters.ProductOptionsHelper
import app.productdetails.events.DismissEvent
import app.productdetails.events.FooterItem
import app.productdetails.events.GetGiftInformationEvent
import app.productdetails.events.GetProductCommentsEvent
import app.actions.MessageWrapper
import com.elmerio.models.Comment
import com.elmerio.models.ImageModel
import app.productdetails.events.GetMaybeYouLikeProductsEvent
import app.productdetails.events.HeaderItem
import app.productdetails.events.Open3dModelEvent
import app.productdetails.events.OpenImagesEvent
import app.productdetails.events.OpenTagEvent
import app.productdetails.events.OfferList
import app.productdetails.events.ProductDetailsEvent
import app.productdetails.events.ToggleItem
import app.storage.CartCounter
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ProductOption
import com.elmerio.models.ResponseListModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import events.FavoriteStatusEvent
import events.GetSizeGuidesEvent
import kotlinx.coroutines.flow.filterNotNull

/**
 * The view model of the product page (ProductDetailsFragment) and its quick order sheet, built by
 * ViewModelProviderFactory (index 29): the product's details, offers and products the customer
 * may like, its size guides, adding it to the cart with the chosen options, the wishlist, the
 * option uploads and the quick order. What the page shows goes to it as actions (contentState).
 */
class ProductDetailsViewModel(
    val repository: ProductsRepository,
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val cartCounter: CartCounter,
    val languageWords: LanguageWords,
) : BaseViewModel() {

    /** The details shown, once loaded. */
    private var details: ProductDetails? = null

    /**
     * Loads the product's details (ProductDetailsEvent), then the offers it takes part in
     * (OfferList), its newest comments (GetProductCommentsEvent: the page keeps the comments it
     * holds over the details') and, when the store shows them, the products the customer may like. [isHost]
     * (the host store's page) asks the same.
     */
    fun getProductDetails(productId: Long, isHost: Boolean) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getProductDetails(productId) }, onSuccess = {
            Gson().fromJson(it as JsonObject, ProductDetailsResponseModel::class.java).data?.let { loaded ->
                details = loaded
                handleDelegate(ProductDetailsEvent(loaded))
                loadOffers(productId)
                getProductComments(productId)
                if (loaded.features?.showYouMayLike == true) loadMaybeYouLike(productId)
            }
        })
    }

    private fun loadOffers(productId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getProductOffer(productId) }, onStart = null, onCompletion = null, onSuccess = {
            val offers = Gson().fromJson<ResponseListModel<OfferModel>>(it as JsonObject, object : TypeToken<ResponseListModel<OfferModel>>() {}.type)
            handleDelegate(OfferList(offers.data ?: arrayListOf()))
        })
    }

    private fun loadMaybeYouLike(productId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getSimilarProducts(productId) }, onStart = null, onCompletion = null, onSuccess = {
            val products = Gson().fromJson<ResponseListModel<Product>>(it as JsonObject, object : TypeToken<ResponseListModel<Product>>() {}.type)
            handleDelegate(GetMaybeYouLikeProductsEvent(products.data ?: arrayListOf()))
        })
    }

    /** The product's size guides, for the size guide sheet (GetSizeGuidesEvent). */
    fun getSizeGuides(productId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getSizeGuides(productId) }, onSuccess = {
            val guides = Gson().fromJson<ResponseListModel<ProductDetails.SizeGuides>>(it as JsonObject, object : TypeToken<ResponseListModel<ProductDetails.SizeGuides>>() {}.type)
            handleDelegate(GetSizeGuidesEvent(guides.data ?: arrayListOf()))
        })
    }

    /**
     * Adds [quantity] of the product to the cart with the chosen [options]
     * (ProductOptionsHelper.toRequestOptions); the cart's count is kept and the store shell's badge
     * follows (LoadingState). A buy now ([isNow]) goes on to checkout.
     */
    fun addToCart(productId: Long, quantity: Int, options: ArrayList<ProductOption>, isNow: Boolean) {
        launchWithCallbacks(cartRepository.addItemWithOptions(productId, quantity, "", ProductOptionsHelper.toRequestOptions(options)).filterNotNull(), onSuccess = {
            cartCounter.updateCount((it as? JsonObject)?.getAsJsonObject("data")?.get("count")?.asInt, false)
            handleDelegate(LoadingState)
            if (isNow) handleDelegate(NavigateToCheckoutAction())
        })
    }

    /** Puts the product in the wishlist ([status]) or takes it out; the page's hearts follow. */
    fun toggleWishlist(productId: Long, status: Boolean) {
        launchWithCallbacks(cartRepository.setFavorite(productId, status), onStart = null, onCompletion = null, onSuccess = {
            handleDelegate(FavoriteStatusEvent(status))
        })
    }

    /** Asks the store shell to subscribe to the product's availability (the notify-me sheet for guests). */
    fun notifyWhenAvailable(productId: Long) {
        details?.features?.availabilityNotify?.let { handleDelegate(OpenNotifyMeSheetAction(productId, it)) }
    }

    /** Shows the products of the tag [tag]. */
    fun openTagProducts(tag: String) = handleDelegate(OpenTagEvent(tag))

    /** Opens the product [productId]'s page. */
    fun openProduct(productId: Long) = handleDelegate(OpenProductAction(Product(productId)))

    /** Shows [images] zoomed from the one at [position]; a 3D model opens in its own viewer. */
    fun openGallery(images: ArrayList<ProductDetails.Image>?, position: Int) {
        val image = images?.getOrNull(position) ?: return
        if (image.type == ProductDetails.ImageType.Image3D) handleDelegate(Open3dModelEvent(image.url.orEmpty()))
        else handleDelegate(OpenImagesEvent(images.mapNotNullTo(ArrayList()) { it.url }, position))
    }

    /** Uploads a picture for an image option: DismissEvent with its address, or ToggleItem when it fails. */
    fun uploadImage(context: Context, uri: Uri) {
        launchWithCallbacks(cartRepository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(DismissEvent((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = { handleDelegate(ToggleItem(false)) })
    }

    /** Uploads a file for a file option: HeaderItem with its address, or ToggleItem when it fails. */
    fun uploadFile(context: Context, uri: Uri) {
        launchWithCallbacks(cartRepository.uploadOptionFile(context, uri), onSuccess = {
            handleDelegate(HeaderItem((it as JsonObject).getAsJsonObject("data")?.get("url")?.asString))
        }, onError = { handleDelegate(ToggleItem(false)) })
    }

    /**
     * Orders the product [productId] without a cart (checkout/quick-checkout) for the customer of
     * [email] and [mobile]; the order placed is FooterItem with the server's message.
     */
    fun placeQuickOrder(productId: String?, email: String, mobile: String) {
        val payload = hashMapOf<String, Any>("product_id" to productId.orEmpty(), "email" to email, "mobile" to mobile)
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.quickCheckout(payload) }, onSuccess = {
            handleDelegate(FooterItem((it as JsonObject).get("message")?.takeIf { m -> !m.isJsonNull }?.asString))
        })
    }

    /** The product's comments, newest first, for its page (GetProductCommentsEvent). */
    fun getProductComments(productId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.getProductComments(productId, 1, 3) }, onStart = null, onCompletion = null, onSuccess = {
            val comments = Gson().fromJson<ResponseListModel<Comment>>(it as JsonObject, object : TypeToken<ResponseListModel<Comment>>() {}.type)
            handleDelegate(GetProductCommentsEvent(comments.data ?: arrayListOf()))
        })
    }

    /** Adds the customer's [comment] (with [rating]) on the product; the server's message shows and the comments load again. */
    fun sendFeedback(productId: Long, rating: Int, comment: String) {
        val payload = hashMapOf("comment" to comment, "rating" to rating.toString())
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.productsApi.addProductComment(productId, payload) }, onSuccess = {
            postAction(MessageWrapper((it as JsonObject).get("message")?.takeIf { m -> !m.isJsonNull }?.asString))
            getProductComments(productId)
        })
    }

    /** Likes the comment [commentId] ([isLiked]) or takes the like back; the comments load again. */
    fun likeComment(commentId: Long, isLiked: Boolean) {
        launchWithCallbacks(storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.likeComment(commentId) }, onStart = null, onCompletion = null, onSuccess = {
            details?.id?.let { id -> getProductComments(id) }
        })
    }

    /** Reports the comment [commentId]; the server's message shows. */
    fun reportComment(commentId: Long) {
        launchWithCallbacks(storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.reportComment(commentId) }, onSuccess = {
            postAction(MessageWrapper((it as JsonObject).get("message")?.takeIf { m -> !m.isJsonNull }?.asString))
        })
    }

    /** The gift card texts and pictures the store offers for the product, for the gifting sheet (GetGiftInformationEvent). */
    fun getGiftInformation(productId: Long) {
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
