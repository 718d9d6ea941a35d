/*
 * Rebuilds parcelled values from an int kind code, so one Parcelable.Creator class serves many
 * types. The kind chosen at construction decides which type createFromParcel reads and which
 * element type newArray allocates. Object singletons consume one int and return the shared
 * instance. Data-carrying types either read their fields in a fixed order, delegate to a parcelize
 * creator, or take the parcel in their own constructor. Each kind's read order must match the
 * order its writer used. Both when blocks must stay aligned kind for kind.
 */
package app.restaurant

import android.os.Parcel
import android.os.Parcelable
import app.actions.AddBookingProductToCartAction
import app.actions.CartEmptyEvent
import app.actions.GetLatestCartIdAction
import app.actions.LoadingState
import app.actions.Modes
import app.actions.NavigateFromDeepLinkingAction
import app.actions.NavigateToCheckoutAction
import app.actions.NavigateToHomePageAction
import app.actions.NavigateToPageAction
import app.actions.OnAddOrDeleteFavoritesAction
import app.actions.OnFavoritesSuccessAction
import app.actions.ParcelSingletonEleven
import app.actions.HideAdsAction as ParcelSingletonTen
import app.actions.ParcelSingletonTwentyTwo
import app.actions.PostQuickAddToCartAction
import app.actions.ShowAdsAction
import app.actions.SingletonAction
import app.actions.ToggleBottomNavShadowAction
import app.adapters.ParcelEntry
import app.adapters.ParcelPayload
import app.adapters.ParcelRecord
import branches.BooleanWrapper
import app.payloads.ParcelItem
import app.payloads.ParcelValue
import app.productscategory.events.ProductsLoadedEvent
import app.productscategory.events.UpdateCategoryEvent
import auth.ParcelSingletonDefault
import auth.GetVerificationCodeSuccess as VerificationCodeSuccess
import com.elmerio.models.AdModel
import com.elmerio.models.AuthModel
import com.elmerio.models.DeepLinking
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.parcelableCreator

/**
 * The kind is fixed per instance, so each type needs its own creator. Kinds outside 0 to 28 fall
 * through to the default singleton in both methods.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    // Singleton entries are written as a single marker int that is read and discarded.
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The cast to T is unchecked and erased. A creator whose kind does not match T therefore
        // returns the wrong type silently, and the failure shows up only where the caller uses the
        // value.
        return when (kind) {
            0 -> {
                parcel.readInt()
                ParcelSingletonZero
            }
            1 -> {
                parcel.readInt()
                ListingLoadingEvent
            }
            // Kinds 2, 3, 4, 26 and 27 pass the parcel to the type's own constructor, which reads
            // its fields from the current position.
            2 -> ParcelPayload(parcel)
            3 -> ParcelRecord(parcel)
            4 -> ParcelEntry(parcel)
            // Reads exactly one long and no marker int.
            5 -> AddBookingProductToCartAction(parcel.readLong())
            6 -> {
                parcel.readInt()
                CartEmptyEvent
            }
            7 -> {
                parcel.readInt()
                Modes
            }
            8 -> {
                parcel.readInt()
                NavigateToPageAction
            }
            // Booleans travel as ints, and any non-zero value reads as true. For example, 1 or -1
            // gives true, and 0 gives false.
            9 -> GetLatestCartIdAction(parcel.readInt() != 0)
            10 -> {
                parcel.readInt()
                ParcelSingletonTen
            }
            11 -> {
                parcel.readInt()
                ParcelSingletonEleven
            }
            // The generated DeepLinking creator reads the nested value inline from the current
            // position, with no separate null marker read first.
            12 -> NavigateFromDeepLinkingAction(parcelableCreator<DeepLinking>().createFromParcel(parcel))
            13 -> {
                parcel.readInt()
                SingletonAction
            }
            14 -> {
                // The flag int is read before the string, so the writer must put the int first.
                // Swapping these reads would shift every later field. A null string becomes an
                // empty string.
                val flag = parcel.readInt() != 0
                NavigateToCheckoutAction(parcel.readString().orEmpty(), flag)
            }
            15 -> NavigateToHomePageAction(parcel.readInt() != 0)
            // Kotlin evaluates arguments left to right, so the long is read before the flag int;
            // kind 18 follows the same order.
            16 -> OnAddOrDeleteFavoritesAction(parcel.readLong(), parcel.readInt() != 0)
            17 -> OnFavoritesSuccessAction(parcel.readInt() != 0)
            18 -> PostQuickAddToCartAction(parcel.readLong(), parcel.readInt() != 0)
            // As with kinds 12, 24, 25 and 28, the nested model is read by its parcelize creator
            // in place.
            19 -> ShowAdsAction(parcelableCreator<AdModel>().createFromParcel(parcel))
            20 -> ToggleBottomNavShadowAction(parcel.readInt() != 0)
            21 -> {
                parcel.readInt()
                LoadingState
            }
            22 -> {
                parcel.readInt()
                ParcelSingletonTwentyTwo
            }
            23 -> BooleanWrapper(parcel.readInt() != 0)
            24 -> ProductsLoadedEvent(parcelableCreator<ProductsCategory>().createFromParcel(parcel))
            25 -> UpdateCategoryEvent(parcelableCreator<StoreCategory>().createFromParcel(parcel))
            26 -> ParcelItem(parcel)
            27 -> ParcelValue(parcel)
            28 -> VerificationCodeSuccess(parcelableCreator<AuthModel>().createFromParcel(parcel))
            else -> {
                parcel.readInt()
                ParcelSingletonDefault
            }
        } as T
    }

    /**
     * Allocates a null-filled array whose runtime element type matches the kind, so the framework
     * gets a real array of that type. A size of 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<T?> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> arrayOfNulls<ParcelSingletonZero>(size)
            1 -> arrayOfNulls<ListingLoadingEvent>(size)
            2 -> arrayOfNulls<ParcelPayload>(size)
            3 -> arrayOfNulls<ParcelRecord>(size)
            4 -> arrayOfNulls<ParcelEntry>(size)
            5 -> arrayOfNulls<AddBookingProductToCartAction>(size)
            6 -> arrayOfNulls<CartEmptyEvent>(size)
            7 -> arrayOfNulls<Modes>(size)
            8 -> arrayOfNulls<NavigateToPageAction>(size)
            9 -> arrayOfNulls<GetLatestCartIdAction>(size)
            10 -> arrayOfNulls<ParcelSingletonTen>(size)
            11 -> arrayOfNulls<ParcelSingletonEleven>(size)
            12 -> arrayOfNulls<NavigateFromDeepLinkingAction>(size)
            13 -> arrayOfNulls<SingletonAction>(size)
            14 -> arrayOfNulls<NavigateToCheckoutAction>(size)
            15 -> arrayOfNulls<NavigateToHomePageAction>(size)
            16 -> arrayOfNulls<OnAddOrDeleteFavoritesAction>(size)
            17 -> arrayOfNulls<OnFavoritesSuccessAction>(size)
            18 -> arrayOfNulls<PostQuickAddToCartAction>(size)
            19 -> arrayOfNulls<ShowAdsAction>(size)
            20 -> arrayOfNulls<ToggleBottomNavShadowAction>(size)
            21 -> arrayOfNulls<LoadingState>(size)
            22 -> arrayOfNulls<ParcelSingletonTwentyTwo>(size)
            23 -> arrayOfNulls<BooleanWrapper>(size)
            24 -> arrayOfNulls<ProductsLoadedEvent>(size)
            25 -> arrayOfNulls<UpdateCategoryEvent>(size)
            26 -> arrayOfNulls<ParcelItem>(size)
            27 -> arrayOfNulls<ParcelValue>(size)
            28 -> arrayOfNulls<VerificationCodeSuccess>(size)
            else -> arrayOfNulls<ParcelSingletonDefault>(size)
        } as Array<T?>
    }
}
