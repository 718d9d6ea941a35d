/*
 * Declares the product page's events. The BaseEvent ones write their own fields to a Parcel and
 * each has a TypedParcelCreator of its own kind, while the @Parcelize ArticlesResult ones get
 * generated parceling. It also builds the option sheet's argument Bundle and gives
 * GetGiftInformationEvent second names for its lists and a constructor that takes plain lists.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import app.base.state.ArticlesResult
import com.elmerio.models.ImageModel
import com.elmerio.models.OfferModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreScope
import kotlinx.parcelize.Parcelize

/*
 * What the product page's view model hands its screen (ProductDetailsFragment.handleAction).
 */

/** The product's details arrived (or the argument product, shown before them). */
data class ProductDetailsEvent(val product: ProductDetails) : BaseEvent() {
    /**
     * Delegates to the product's own parceling, so this event's parcel is exactly the product's.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = product.writeToParcel(out, flags)
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(13) }
}

/** The offers the product takes part in: bank offers and the others. */
data class OfferList(val offers: ArrayList<OfferModel>) : BaseEvent() {
    /**
     * The count is written first, then each offer, and a reader must read the count and then that
     * many offers in the same order. Example: two offers write 2, then the first offer, then the
     * second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(offers.size).also { offers.forEach { it.writeToParcel(out, flags) } }
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(14) }
}

/** The branches with the product's availability in each (stock by branch), or null. */
data class StoreScopeList(val availabilityList: ArrayList<StoreScope>?) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag comes before the list so that null and empty stay distinct: null writes 0, and an
        // empty list writes 1 and then 0.
        out.writeInt(if (availabilityList == null) 0 else 1)
        availabilityList?.let { list -> out.writeInt(list.size); list.forEach { it.writeToParcel(out, flags) } }
    }
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(15) }
}

/** A request of the page failed: its loading is over (ErrorEventHandler). */
object DismissEvent : BaseEvent() {
    /**
     * An object has no fields, so it writes the single int 1 and nothing else.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    override fun describeContents() = 0
    @JvmField val CREATOR = TypedParcelCreator(18)
}

/** A picture chosen for an image option was uploaded; [url] is where the server keeps it. */
data class LabelItem(val url: String?) : BaseEvent() {
    /**
     * writeString accepts null, so a missing url survives parceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(url)
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(19) }
}

/** A file chosen for a file option was uploaded; [url] is where the server keeps it. */
data class TitleItem(val url: String?) : BaseEvent() {
    /**
     * Parcels the same way as LabelItem; only the creator kind differs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(url)
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(20) }
}

/** An upload failed: the option's progress goes away ([isLoading] false). */
data class ToggleItem(val isLoading: Boolean) : BaseEvent() {
    /**
     * The boolean is stored as an int: 1 while loading, 0 otherwise.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (isLoading) 1 else 0)
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(21) }
}

/** Shows the product's pictures [urls] zoomed, from the one at [position]. */
@Parcelize
data class OpenImagesEvent(val urls: ArrayList<String>, val position: Int) : ArticlesResult()

/** Shows the product's 3D model, from [source]. */
@Parcelize
data class Open3dModelEvent(val source: String) : ArticlesResult()

/** Shows the products of the tag [tag]. */
@Parcelize
data class OpenTagEvent(val tag: String) : ArticlesResult()

/** Shares the product [product]'s page (its link on the store's site). */
@Parcelize
data class ShareProductEvent(val product: ProductDetails) : ArticlesResult()

/** Shows the products on offer, under the offer [offer]'s title. */
@Parcelize
data class OpenOfferEvent(val offer: OfferModel) : ArticlesResult()

/** The quick order was placed. */
object FooterItem : BaseEvent() {
    /**
     * Like DismissEvent, it carries no data and writes a single 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    override fun describeContents() = 0
    @JvmField val CREATOR = TypedParcelCreator(17)
}

/** Kind 16 of TypedParcelCreator, an event the page posts none of. */
object HeaderItem : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    override fun describeContents() = 0
    @JvmField val CREATOR = TypedParcelCreator(16)
}

/**
 * The arguments of the product option sheet (ProductOptionSheetFragment): the product, whether it
 * adds to the cart ([isEditMode]) or only records the choice, and whether it is a buy-now.
 */
fun ProductDetails.toBundle(isEditMode: Boolean = false, isNow: Boolean = false) = android.os.Bundle().apply {
    // Example: toBundle(isNow = true) gives the product, is_edit_mode false and is_buy_now true.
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
