package app.base.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Comment
import com.elmerio.models.Page
import kotlinx.parcelize.parcelableCreator
import app.flow.ArticleList
import app.productdetails.events.AdItem
import app.productdetails.events.DismissEvent
import app.productdetails.events.FooterItem
import app.productdetails.events.GetCustomFieldsEvent
import app.productdetails.events.GetLoyaltyPrizeEvent
import app.productdetails.events.GetMaybeYouLikeProductsEvent
import app.productdetails.events.GetProductCommentsEvent
import app.productdetails.events.HeaderItem
import app.productdetails.events.LabelItem
import app.productdetails.events.OfferList
import app.productdetails.events.ProductDetailsEvent
import app.productdetails.events.StoreScopeList
import app.productdetails.events.TitleItem
import app.productdetails.events.ToggleItem
import blogs.results.GetArticlesByCategorySuccess as ArticlesByCategorySuccess
import blogs.results.GetArticlesSuccess as ArticlesSuccess
import blogs.results.GetBlogsSuccess as BlogsSuccess
import articles.ArticleItem
import articles.EmptyState
import articles.TextItem
/* Library classes that the shrinker merged into this creator (Compose runtime's parcelable snapshot
   states and Coil's memory cache key); Compose and Coil are not in the build:
import snapshots.ParcelSnapshot
import snapshots.ParcelRecord
import snapshots.ParcelEntry
import integervalues.IntegerValueItem
import namedmaps.NamedMapItem
import floatvalues.FloatValueItem
*/
import blogtags.BlogsByTagEvent
import branddetails.BrandProductsLoaded
import com.elmerio.models.AdModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.Brand
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.CustomField
import com.elmerio.models.LoyaltyPrize
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreScope

// kind picks the type restored by this shared creator
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch must read fields in the same order and width as the matching writeToParcel
     * wrote them; a single mismatched read shifts every later value in the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any {

        when (kind) {
            // Lists arrive as a count followed by that many items, so a list of 3 comments is read
            // as 3 and then three Comment records.
            0 -> return GetCommentsSuccess(parcel.readInt().let { count -> ArrayList<Comment>(count).apply { repeat(count) { add(parcelableCreator<Comment>().createFromParcel(parcel)) } } })
            1 -> return GetPageInfoData(parcelableCreator<Page>().createFromParcel(parcel))
            2 -> return ArticleItem(parcelableCreator<ArticleModel>().createFromParcel(parcel))
            // Singletons still consume the one int their writer emits, so the parcel position
            // stays aligned for whatever follows.
            3 -> return EmptyState.also { parcel.readInt() }
            4 -> return TextItem(parcel.readString())
            /* Compose's and Coil's classes (see the imports).
            5 -> return ParcelSnapshot(parcel)
            6 -> return ParcelRecord(parcel)
            7 -> return ParcelEntry(parcel)
            // The nullable Int is read after the constructor has consumed its own fields, so it
            // must come last here too.
            8 -> return IntegerValueItem(parcel).also { it.value = parcel.readValue(IntegerValueItem::class.java.classLoader) as Int? }
            */
            9 -> return GetCustomFieldsEvent(parcel.readInt().let { count -> ArrayList<CustomField>(count).apply { repeat(count) { add(parcelableCreator<CustomField>().createFromParcel(parcel)) } } })
            10 -> return GetLoyaltyPrizeEvent(parcelableCreator<LoyaltyPrize>().createFromParcel(parcel))
            // Items are read through readParcelable, so each one carries its own class name and
            // may come back null.
            11 -> return GetMaybeYouLikeProductsEvent(parcel.readInt().let { count -> ArrayList<Product>(count).apply { repeat(count) { parcel.readParcelable<Product>(GetMaybeYouLikeProductsEvent::class.java.classLoader)?.let(::add) } } })
            12 -> return GetProductCommentsEvent(parcel.readInt().let { count -> ArrayList<Comment>(count).apply { repeat(count) { add(parcelableCreator<Comment>().createFromParcel(parcel)) } } })
            13 -> return ProductDetailsEvent(parcelableCreator<ProductDetails>().createFromParcel(parcel))
            14 -> return OfferList(parcel.readInt().let { count -> ArrayList<OfferModel>(count).apply { repeat(count) { add(parcelableCreator<OfferModel>().createFromParcel(parcel)) } } })
            // A leading 0 marks a null list and nothing further is read; any other value is
            // followed by the count and the items.
            15 -> return StoreScopeList(if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<StoreScope>(count).apply { repeat(count) { add(parcelableCreator<StoreScope>().createFromParcel(parcel)) } } })
            16 -> return HeaderItem.also { parcel.readInt() }
            17 -> return FooterItem.also { parcel.readInt() }
            18 -> return DismissEvent.also { parcel.readInt() }
            19 -> return LabelItem(parcel.readString())
            20 -> return TitleItem(parcel.readString())
            // The boolean travels as an int, and any nonzero value restores true.
            21 -> return ToggleItem(parcel.readInt() != 0)
            22 -> return AdItem(parcelableCreator<AdModel>().createFromParcel(parcel))
            // readValue returns an untyped value, so the cast fails at runtime if the stored value
            // is not an ArticleList.
            23 -> return ArticlesByCategorySuccess(parcel.readValue(ArticlesByCategorySuccess::class.java.classLoader) as ArticleList)
            24 -> return ArticlesSuccess(parcel.readValue(ArticlesSuccess::class.java.classLoader) as ArticleList)
            25 -> return BlogsSuccess(parcelableCreator<CustomBlogsModel>().createFromParcel(parcel))
            /* Coil's and Compose's classes (see the imports).
            // Keys and values are read in pairs, and the non-null assertions throw if the writer
            // stored a null string.
            26 -> return NamedMapItem(parcel.readString()!!, parcel.readInt().let { count -> LinkedHashMap<String, String>(count).apply { repeat(count) { put(parcel.readString()!!, parcel.readString()!!) } } })
            // The final value is whatever readFloat returns, which overwrites the 0.0f set just
            // before.
            27 -> return FloatValueItem(parcel).also { it.value = 0.0f; it.value = parcel.readFloat() }
            */
            28 -> return BlogsByTagEvent(parcel.readValue(BlogsByTagEvent::class.java.classLoader) as ArticleList)
            else -> return BrandProductsLoaded(parcel.readInt().let { count -> ArrayList<Product>(count).apply { repeat(count) { parcel.readParcelable<Product>(BrandProductsLoaded::class.java.classLoader)?.let(::add) } } }, if (parcel.readInt() == 0) null else parcelableCreator<Brand>().createFromParcel(parcel))
        }
    }

    /**
     * Each kind must map to the same type here as in createFromParcel, so typed arrays hold
     * instances of that type.
     */
    override fun newArray(size: Int): Array<out Any?> {

        // Any kind above 28 falls through to BrandProductsLoaded, in both this method and
        // createFromParcel.
        when (kind) {
            0 -> return arrayOfNulls<GetCommentsSuccess>(size)
            1 -> return arrayOfNulls<GetPageInfoData>(size)
            2 -> return arrayOfNulls<ArticleItem>(size)
            3 -> return arrayOfNulls<EmptyState>(size)
            4 -> return arrayOfNulls<TextItem>(size)
            /* Compose's and Coil's classes (see the imports).
            5 -> return arrayOfNulls<ParcelSnapshot>(size)
            6 -> return arrayOfNulls<ParcelRecord>(size)
            7 -> return arrayOfNulls<ParcelEntry>(size)
            8 -> return arrayOfNulls<IntegerValueItem>(size)
            */
            9 -> return arrayOfNulls<GetCustomFieldsEvent>(size)
            10 -> return arrayOfNulls<GetLoyaltyPrizeEvent>(size)
            11 -> return arrayOfNulls<GetMaybeYouLikeProductsEvent>(size)
            12 -> return arrayOfNulls<GetProductCommentsEvent>(size)
            13 -> return arrayOfNulls<ProductDetailsEvent>(size)
            14 -> return arrayOfNulls<OfferList>(size)
            15 -> return arrayOfNulls<StoreScopeList>(size)
            16 -> return arrayOfNulls<HeaderItem>(size)
            17 -> return arrayOfNulls<FooterItem>(size)
            18 -> return arrayOfNulls<DismissEvent>(size)
            19 -> return arrayOfNulls<LabelItem>(size)
            20 -> return arrayOfNulls<TitleItem>(size)
            21 -> return arrayOfNulls<ToggleItem>(size)
            22 -> return arrayOfNulls<AdItem>(size)
            23 -> return arrayOfNulls<ArticlesByCategorySuccess>(size)
            24 -> return arrayOfNulls<ArticlesSuccess>(size)
            25 -> return arrayOfNulls<BlogsSuccess>(size)
            /* Coil's and Compose's classes (see the imports).
            26 -> return arrayOfNulls<NamedMapItem>(size)
            27 -> return arrayOfNulls<FloatValueItem>(size)
            */
            28 -> return arrayOfNulls<BlogsByTagEvent>(size)
            else -> return arrayOfNulls<BrandProductsLoaded>(size)
        }
    }
}
