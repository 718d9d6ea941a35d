package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.state.ArticlesResult
import com.elmerio.models.Comment
import com.elmerio.models.CustomField
import com.elmerio.models.ImageModel
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/*
 * What the product page's view model hands its screen (ProductDetailsFragment.handleAction).
 */

/** The product's details arrived (or the argument product, shown before them). */
@Parcelize
data class ProductDetailsEvent(val product: ProductDetails) : ArticlesResult()

/** The offers the product takes part in: bank offers and the others. */
@Parcelize
data class OfferList(val offers: ArrayList<OfferModel>) : ArticlesResult()

/** A picture chosen for an image option was uploaded; [url] is where the server keeps it. */
@Parcelize
data class DismissEvent(val url: String?) : ArticlesResult()

/** A file chosen for a file option was uploaded; [url] is where the server keeps it. */
@Parcelize
data class HeaderItem(val url: String?) : ArticlesResult()

/** An upload failed: the option's progress goes away ([isLoading] false). */
@Parcelize
data class ToggleItem(val isLoading: Boolean) : ArticlesResult()

/** Shows the product's pictures [urls] zoomed, from the one at [position]. */
@Parcelize
data class OpenImagesEvent(val urls: ArrayList<String>, val position: Int) : ArticlesResult()

/** Shows the product's 3D model, from [source]. */
@Parcelize
data class Open3dModelEvent(val source: String) : ArticlesResult()

/** Shows the products of the tag [tag]. */
@Parcelize
data class OpenTagEvent(val tag: String) : ArticlesResult()

/** The quick order was placed; [message] is the server's. */
@Parcelize
data class FooterItem(val message: String?) : ArticlesResult()

/**
 * The read side of the parcels of GetCustomFieldsEvent, GetMaybeYouLikeProductsEvent and
 * GetProductCommentsEvent (kinds 9, 11 and 12 of TypedParcelCreator, which waits in pending/ for the other screens' events): a count,
 * then the items.
 */
internal class ListEventCreator<T : ArticlesResult>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        12 -> GetProductCommentsEvent(ArrayList<Comment>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Comment>().createFromParcel(parcel)) } })
        9 -> GetCustomFieldsEvent(ArrayList<CustomField>().apply { repeat(parcel.readInt()) { add(parcelableCreator<CustomField>().createFromParcel(parcel)) } })
        else -> GetMaybeYouLikeProductsEvent(ArrayList<Product>().apply {
            repeat(parcel.readInt()) { parcel.readParcelable<Product>(Product::class.java.classLoader)?.let { add(it) } }
        })
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        (if (kind == 12) arrayOfNulls<GetProductCommentsEvent>(size) else if (kind == 9) arrayOfNulls<GetCustomFieldsEvent>(size) else arrayOfNulls<GetMaybeYouLikeProductsEvent>(size)) as Array<T?>
}

/**
 * The arguments of the product option sheet (ProductOptionSheetFragment): the product, whether it
 * adds to the cart ([isEditMode]) or only records the choice, and whether it is a buy-now.
 */
fun ProductDetails.toBundle(isEditMode: Boolean = false, isNow: Boolean = false) = android.os.Bundle().apply {
    putParcelable("product", this@toBundle)
    putBoolean("is_edit_mode", isEditMode)
    putBoolean("is_buy_now", isNow)
}

/** The gift information under the names the product page gives it: the card texts and the pictures. */
val GetGiftInformationEvent.cardsArray get() = giftTextsList
val GetGiftInformationEvent.imageArray get() = giftImagesList

/** GetGiftInformationEvent as the product page builds it from the texts and pictures it keeps. */
fun GetGiftInformationEvent(imageArray: List<ImageModel>?, cardsArray: List<ProductDetails.GiftIText>?) =
    GetGiftInformationEvent(giftImagesList = imageArray?.let { ArrayList(it) }, giftTextsList = cardsArray?.let { ArrayList(it) })
