/*
 * Rebuilds parcelled model objects, choosing the type from the index fixed at construction.
 * Indices 0 to 28 each map to one type, and any other value, including negatives, falls through to
 * CategoriesSuccess, giving thirty types in all. createFromParcel reads fields in exactly the
 * order they sit in the parcel. newArray uses the same index-to-type mapping. Both results are
 * cast to T unchecked, so the caller must pair each index with the matching T. Otherwise the
 * ClassCastException surfaces only where the value is later used as T.
 */
package app.parcel

import app.about.QuateTraListItem
import app.branch.BranchWrapperItem
import app.branch.BranchWrapperItemAlt
import app.branch.EmptyBranchItem
import app.common.EmptyHashCodeItem
import app.config.AppSettings
import app.home.BranchItemWrapper
import app.home.BranchListAltItem
import app.home.BranchListItem
import app.home.BranchListSecondaryItem
import app.home.HomePageListItem
import app.intent.PendingIntentCreator
import app.intent.PendingIntentHolder
import app.loyalty.ui.EmptyBrandItem
import app.loyalty.ui.LoyaltyPrizeBrandsSuccess
import app.loyalty.ui.LoyaltyPrizeProductsSuccess
import app.loyalty.ui.LoyaltyProgramSuccess
import app.menu.actions.CartItemsSuccess
import app.menu.actions.CategoriesSuccess
import app.product.ProductDetailsItem
import app.product.ValueItem
import app.settings.callbacks.ListResult
import app.settings.callbacks.UserItem
import app.settings.callbacks.WalletItem
import app.status.EmptyFlagItem
import app.status.EmptyTimestampItem
import app.status.StringFlagItem
import app.status.TimestampFlagItem
import app.status.TimestampItem
import app.stream.ParcelableStreamItem

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

import com.elmerio.models.Branch
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ProductDetails
import com.elmerio.models.QuateTra
import com.elmerio.models.StoreCategory
import com.elmerio.models.User
import com.elmerio.models.Wallet

import java.util.ArrayList

/**
 * Model classes parcel creator; [index] selects the model type that is read.
 */
class ModelParcelCreator<T : Any>(@JvmField val index: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        return when(index) {
            // The constructor takes the whole parcel and reads its own fields from it.
            0 -> ParcelableEntry(source)
            // Kotlin evaluates arguments left to right, so the first long in the parcel becomes
            // the first constructor argument.
            1 -> LongPairItem(source.readLong(),source.readLong())
            // The PendingIntent is read with PendingIntentCreator's class loader, then an int
            // follows where any nonzero value means true.
            2 -> PendingIntentHolder(source.readParcelable<PendingIntent>(PendingIntentCreator::class.java.classLoader),source.readInt() != 0)
            3 -> {
                // The int is read and discarded only to move the parcel position past it; the
                // result is always the same EmptyHashCodeItem object.
                source.readInt()
                EmptyHashCodeItem
            }
            4 -> ParcelableStreamItem(source)
            5 -> BranchWrapperItem(Branch.CREATOR.createFromParcel(source))
            6 -> BranchWrapperItemAlt(Branch.CREATOR.createFromParcel(source))
            7 -> {
                source.readInt()
                EmptyBranchItem
            }
            8 -> {
                source.readInt()
                EmptyBrandItem
            }
            9 -> {
                // The Brand list is read first, then the flag int, so for a count of 2 the parcel
                // holds the count, two Brands and the flag.
                LoyaltyPrizeBrandsSuccess(parcelableListOf(source, Brand.CREATOR),source.readInt() != 0)
            }
            10 -> {
                // Unlike the other lists, each item is read with readParcelable, so every entry
                // carries its own type and may be null, which is why the list holds Parcelable?.
                val size = source.readInt()
                val list = ArrayList<Parcelable?>(size)
                for (i in 0 until size) {
                    list.add(source.readParcelable<Parcelable>(LoyaltyPrizeProductsSuccess::class.java.classLoader))
                }
                LoyaltyPrizeProductsSuccess(list, source.readInt() != 0)
            }
            11 -> LoyaltyProgramSuccess(LoyaltyProgram.CREATOR.createFromParcel(source))
            12 -> HomePageListItem(parcelableListOf(source, HomePageModel.CREATOR))
            13 -> BranchListItem(parcelableListOf(source, Branch.CREATOR))
            14 -> BranchListAltItem(parcelableListOf(source, Branch.CREATOR))
            15 -> BranchListSecondaryItem(parcelableListOf(source, Branch.CREATOR))
            16 -> BranchItemWrapper(Branch.CREATOR.createFromParcel(source))
            17 -> QuateTraListItem(parcelableListOf(source, QuateTra.CREATOR))
            18 -> TimestampItem(source.readLong())
            19 -> {
                // The flag int precedes the string in the parcel, so it is read into a local first
                // even though the constructor takes the string first.
                val flag = source.readInt() != 0
                StringFlagItem(source.readString(), flag)
            }
            20 -> {
                source.readInt()
                EmptyFlagItem
            }
            21 -> TimestampFlagItem(source.readLong(),source.readInt() != 0)
            22 -> {
                source.readInt()
                EmptyTimestampItem
            }
            // readValue is used with ValueItem's class loader; a null value stays null, while a
            // value of any other type fails the AppSettings? cast with ClassCastException.
            23 -> ValueItem<AppSettings>(source.readValue(ValueItem::class.java.classLoader) as AppSettings?)
            24 -> ProductDetailsItem(ProductDetails.CREATOR.createFromParcel(source))
            25 -> ListResult(parcelableListOf(source, QuateTra.CREATOR))
            26 -> UserItem(User.CREATOR.createFromParcel(source))
            27 -> WalletItem(Wallet.CREATOR.createFromParcel(source))
            28 -> CartItemsSuccess(CartModel.CREATOR.createFromParcel(source))
            else -> CategoriesSuccess(parcelableListOf(source, StoreCategory.CREATOR))
        } as T
    }

    /**
     * Returns an array of size nulls whose element type follows the same index mapping as
     * createFromParcel; indices outside 0 to 28 give CategoriesSuccess arrays.
     */
    override fun newArray(size: Int): Array<out T> {
        return when(index) {
            0 -> arrayOfNulls<ParcelableEntry>(size)
            1 -> arrayOfNulls<LongPairItem>(size)
            2 -> arrayOfNulls<PendingIntentHolder>(size)
            3 -> arrayOfNulls<EmptyHashCodeItem>(size)
            4 -> arrayOfNulls<ParcelableStreamItem>(size)
            5 -> arrayOfNulls<BranchWrapperItem>(size)
            6 -> arrayOfNulls<BranchWrapperItemAlt>(size)
            7 -> arrayOfNulls<EmptyBranchItem>(size)
            8 -> arrayOfNulls<EmptyBrandItem>(size)
            9 -> arrayOfNulls<LoyaltyPrizeBrandsSuccess>(size)
            10 -> arrayOfNulls<LoyaltyPrizeProductsSuccess>(size)
            11 -> arrayOfNulls<LoyaltyProgramSuccess>(size)
            12 -> arrayOfNulls<HomePageListItem>(size)
            13 -> arrayOfNulls<BranchListItem>(size)
            14 -> arrayOfNulls<BranchListAltItem>(size)
            15 -> arrayOfNulls<BranchListSecondaryItem>(size)
            16 -> arrayOfNulls<BranchItemWrapper>(size)
            17 -> arrayOfNulls<QuateTraListItem>(size)
            18 -> arrayOfNulls<TimestampItem>(size)
            19 -> arrayOfNulls<StringFlagItem>(size)
            20 -> arrayOfNulls<EmptyFlagItem>(size)
            21 -> arrayOfNulls<TimestampFlagItem>(size)
            22 -> arrayOfNulls<EmptyTimestampItem>(size)
            23 -> arrayOfNulls<ValueItem<AppSettings>>(size)
            24 -> arrayOfNulls<ProductDetailsItem>(size)
            25 -> arrayOfNulls<ListResult>(size)
            26 -> arrayOfNulls<UserItem>(size)
            27 -> arrayOfNulls<WalletItem>(size)
            28 -> arrayOfNulls<CartItemsSuccess>(size)
            else -> arrayOfNulls<CategoriesSuccess>(size)
        } as Array<out T>
    }

    // Reads a count followed by that many items written with the given creator
    private fun <E> parcelableListOf(source: Parcel, creator: Parcelable.Creator<E>): ArrayList<E> {
        // A count of 0 yields an empty list. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any item is read.
        val size = source.readInt()
        val list = ArrayList<E>(size)
        for (i in 0 until size) {
            // Each item is rebuilt by the given creator in sequence, so the items must sit back to
            // back right after the count.
            list.add(creator.createFromParcel(source))
        }
        return list
    }
}
