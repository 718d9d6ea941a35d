/*
 * Rebuilds preview and screen state objects from a Parcel, with the constructor's kind number
 * choosing which one. The same kind picks the branch in both createFromParcel and newArray, so the
 * two when blocks must keep the same numbering. Object kinds read one int and discard it. Other
 * kinds read a string, a nested model through its CREATOR, or a counted list. The reads must
 * follow the exact order the matching class writes its fields, or every later value is misread.
 */
package app.preview

import android.os.Parcel
import android.os.Parcelable
import app.auth.AuthResult
import app.brands.search.GetBrandsSuccess
import app.cart.actions.EmptyCartState
import app.cart.actions.EmptyCheckoutState
import app.cart.actions.EmptyOffer
import app.cart.actions.GetCartItemsFailure
import app.cart.actions.GetCartItemsSuccess
import app.cart.actions.GetProductOffers
import app.cart.actions.OnOffersSuccess
import app.cart.actions.PostAddCouponSuccess
import app.cart.actions.RequestSpecialPriceSuccess
import app.categories.CategoryList
import app.categories.CustomCategory
import app.emptystate.EmptyStateModel
import app.flags.EmptyFlag
import app.flags.EmptyFlagB
import app.flags.StringPayloadA
import app.flags.StringPayloadB
import app.flags.StringPayloadC
import app.lists.EmptyListState
import app.login.EmptyLoginState
import app.login.EmptyRegisterState
import app.login.LoginResult
import app.login.LoginToken
import app.parcelables.ParcelableItem
import app.restaurant.EmptyDefault
import app.savedstate.ParcelableState
import app.search.SearchHistoryItem
import app.search.SearchQuery
import components.ToastType as SortOrder
import com.elmerio.models.AuthModel
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LoginModel
import com.elmerio.models.OfferModel
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.StoreCategory

/**
 * Parcelable creator shared by several state classes; [kind] selects the class that is created.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes exactly the bytes its kind wrote. For example, kind 1 with a parcel
     * holding 2 and then two brands reads the count, fills a list of two and wraps it in
     * GetBrandsSuccess.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // The int is read only to move the parcel position past it. The value is ignored
                // and the object itself is returned.
                parcel.readInt()
                PreviewSingleton
            }
            1 -> {
                // The count comes before the elements. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val arrayList = ArrayList<Brand>(size)
                var i = 0
                // The counter takes whatever the call returns, and the loop stops only when it
                // equals size exactly. A size of 0 skips the loop and gives an empty list.
                while (i != size) {
                    i = com.appsflyer.internal.h_2.e(Brand.CREATOR, parcel, arrayList, i, 1)
                }
                GetBrandsSuccess(arrayList)
            }
            2 -> {
                parcel.readInt()
                EmptyStateModel
            }
            3 -> {
                val name = parcel.readString()
                // A null name fails at the !! with NullPointerException. A name that matches no
                // constant makes valueOf throw IllegalArgumentException.
                SortOrder.valueOf(name!!)
            }
            4 -> {
                val query = parcel.readString()
                // The string may be null and is passed on unchanged.
                SearchQuery(query)
            }
            5 -> {
                val query2 = parcel.readString()
                SearchHistoryItem(query2)
            }
            // There is no marker before the nested model. Its CREATOR reads its own fields
            // straight from this parcel.
            6 -> AuthResult(AuthModel.CREATOR.createFromParcel(parcel))
            7 -> {
                val errorMessage = parcel.readString()
                GetCartItemsFailure(errorMessage)
            }
            8 -> GetCartItemsSuccess(CartModel.CREATOR.createFromParcel(parcel))
            9 -> {
                // This works like kind 1, but collects OfferModel elements into GetProductOffers.
                val size2 = parcel.readInt()
                val offerModels = ArrayList<OfferModel>(size2)
                var i2 = 0
                while (i2 != size2) {
                    i2 = com.appsflyer.internal.h_2.e(OfferModel.CREATOR, parcel, offerModels, i2, 1)
                }
                GetProductOffers(offerModels)
            }
            10 -> {
                parcel.readInt()
                EmptyOffer
            }
            11 -> {
                val arrayList2: ArrayList<OfferModel>?
                if (parcel.readInt() == 0) {
                    arrayList2 = null
                } else {
                    val size3 = parcel.readInt()
                    arrayList2 = ArrayList(size3)
                    var i3 = 0
                    while (i3 != size3) {
                        i3 = com.appsflyer.internal.h_2.e(OfferModel.CREATOR, parcel, arrayList2, i3, 1)
                    }
                }
                OnOffersSuccess(arrayList2)
            }
            12 -> {
                parcel.readInt()
                EmptyCartState
            }
            13 -> PostAddCouponSuccess(CartModel.CREATOR.createFromParcel(parcel))
            14 -> {
                parcel.readInt()
                EmptyCheckoutState
            }
            15 -> RequestSpecialPriceSuccess(RequestPriceQuote.CREATOR.createFromParcel(parcel))
            16 -> {
                // The fields are set after construction, uniqueId first and then data, matching
                // the write order. ParcelableState's class loader is used to resolve the nested
                // parcelable's class.
                val parcelableState = ParcelableState()
                parcelableState.uniqueId = parcel.readInt()
                parcelableState.data = parcel.readParcelable<ParcelableItem>(ParcelableState::class.java.classLoader)
                parcelableState
            }
            17 -> {
                parcel.readInt()
                EmptyListState
            }
            18 -> {
                val token = parcel.readString()
                LoginToken(token)
            }
            19 -> LoginResult(LoginModel.CREATOR.createFromParcel(parcel))
            20 -> {
                parcel.readInt()
                EmptyLoginState
            }
            21 -> {
                parcel.readInt()
                EmptyRegisterState
            }
            22 -> CustomCategory(CustomCategoriesModel.CREATOR.createFromParcel(parcel))
            23 -> {
                // This is the same counted-list pattern, filled with StoreCategory elements for
                // CategoryList.
                val size4 = parcel.readInt()
                val arrayList3 = ArrayList<StoreCategory>(size4)
                var i4 = 0
                while (i4 != size4) {
                    i4 = com.appsflyer.internal.h_2.e(StoreCategory.CREATOR, parcel, arrayList3, i4, 1)
                }
                CategoryList(arrayList3)
            }
            24 -> {
                parcel.readInt()
                EmptyFlag
            }
            25 -> {
                // The string may be null and is passed to the constructor as read. Kinds 27 and 28
                // do the same for their own payload types.
                val value = parcel.readString()
                StringPayloadA(value)
            }
            26 -> {
                parcel.readInt()
                EmptyFlagB
            }
            27 -> {
                val value = parcel.readString()
                StringPayloadB(value)
            }
            28 -> {
                val value = parcel.readString()
                StringPayloadC(value)
            }
            else -> {
                // Any kind outside 0 to 28, including negative ones, lands here. One int is
                // consumed and EmptyDefault is returned.
                parcel.readInt()
                EmptyDefault
            }
        }
    }

    /**
     * Each branch builds a typed array of nulls for its kind's class, and the unchecked cast only
     * changes its static type. For example, kind 4 with size 3 gives a SearchQuery array of three
     * nulls. Storing an object of another class in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PreviewSingleton>(size)
            1 -> arrayOfNulls<GetBrandsSuccess>(size)
            2 -> arrayOfNulls<EmptyStateModel>(size)
            3 -> arrayOfNulls<SortOrder>(size)
            4 -> arrayOfNulls<SearchQuery>(size)
            5 -> arrayOfNulls<SearchHistoryItem>(size)
            6 -> arrayOfNulls<AuthResult>(size)
            7 -> arrayOfNulls<GetCartItemsFailure>(size)
            8 -> arrayOfNulls<GetCartItemsSuccess>(size)
            9 -> arrayOfNulls<GetProductOffers>(size)
            10 -> arrayOfNulls<EmptyOffer>(size)
            11 -> arrayOfNulls<OnOffersSuccess>(size)
            12 -> arrayOfNulls<EmptyCartState>(size)
            13 -> arrayOfNulls<PostAddCouponSuccess>(size)
            14 -> arrayOfNulls<EmptyCheckoutState>(size)
            15 -> arrayOfNulls<RequestSpecialPriceSuccess>(size)
            16 -> arrayOfNulls<ParcelableState>(size)
            17 -> arrayOfNulls<EmptyListState>(size)
            18 -> arrayOfNulls<LoginToken>(size)
            19 -> arrayOfNulls<LoginResult>(size)
            20 -> arrayOfNulls<EmptyLoginState>(size)
            21 -> arrayOfNulls<EmptyRegisterState>(size)
            22 -> arrayOfNulls<CustomCategory>(size)
            23 -> arrayOfNulls<CategoryList>(size)
            24 -> arrayOfNulls<EmptyFlag>(size)
            25 -> arrayOfNulls<StringPayloadA>(size)
            26 -> arrayOfNulls<EmptyFlagB>(size)
            27 -> arrayOfNulls<StringPayloadB>(size)
            28 -> arrayOfNulls<StringPayloadC>(size)
            else -> arrayOfNulls<EmptyDefault>(size)
        } as Array<Any?>
    }
}
