/*
 * Models the loyalty program page: the customer's points balance, the Point entries that explain
 * how to earn points, and the Prize groups of PrizeItems that points can buy. Each Point is tagged
 * twice: `type` names the task and decides where its action leads, and `key` marks the one-off
 * rewards. A Point's steps and conditions both carry a name and a key, which lets them be listed
 * together as CombinedConditionsAndSteps rows. A Prize with no type key gets PrizeType.All through
 * its default. Gson turns each enum's JSON string into its constant and reads any other string as
 * null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The store's loyalty program: its name, description and banner, the ways to earn points, the
 * prizes points can be exchanged for, and the customer's balance.
 */
@Parcelize
data class LoyaltyProgram(
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val customer: Customer? = null,
    val points: ArrayList<Point>? = null,
    val prizes: ArrayList<Prize>? = null,
) : Parcelable {

    /** The customer's standing in the program. */
    @Parcelize
    data class Customer(
        val loyaltyProgramPoints: Long? = null,
    ) : Parcelable

    /** The kind of a prize item. */
    enum class Key {
        /**
         * Key tags a single prize, while PrizeType tags the group it belongs to. The same three
         * strings appear in both, but they are separate types, so a Key is never equal to a
         * PrizeType constant.
         */
        @SerializedName("freeShipping")
        FreeShipping,

        @SerializedName("freeProduct")
        FreeProduct,

        @SerializedName("couponDiscount")
        CouponDiscount,
    }

    /** The kind of a prize group; All is the app's own "all prizes" tab. */
    enum class PrizeType {
        /**
         * The constants are declared in a different order than in Key, so their ordinals do not
         * line up; converting between the two has to go by name, not position.
         */
        @SerializedName("freeShipping")
        FreeShipping,

        @SerializedName("couponDiscount")
        CouponDiscount,

        @SerializedName("freeProduct")
        FreeProduct,

        /**
         * Because All is Prize's default type, a group with no type key falls into the "all
         * prizes" tab as well as one that sends "all".
         */
        @SerializedName("all")
        All,
    }

    /** The task a point entry rewards, which decides where its action leads. */
    enum class PointTypeValue {
        /**
         * These constants use upper-case names while their JSON strings are camel case; Gson
         * matches only the SerializedName string.
         */
        @SerializedName("onlineShopping")
        ONLINE_SHOPPING,

        @SerializedName("unionCard")
        UNION_CARD,

        @SerializedName("pointsPurchases")
        POINTS_PURCHASES,

        @SerializedName("reviews")
        REVIEWS,

        @SerializedName("link")
        LINK,

        @SerializedName("cashMultiple")
        CASH_MULTIPLE,

        @SerializedName("invite")
        INVITE,
    }

    /** Point entries that are one-off rewards. */
    enum class PointType {
        /**
         * PointType is read from `Point.key`, not `Point.type`, so one entry can carry both a task
         * kind and a one-off reward tag.
         */
        @SerializedName("firstOrder")
        FirstOrder,

        @SerializedName("completePersonalInformation")
        CompletePersonalInformation,
    }

    /**
     * One way to earn points: what it rewards, how (steps or conditions), where (branches), and
     * whether the customer has completed it.
     */
    @Parcelize
    data class Point(
        val name: String? = null,
        val description: String? = null,
        /** A Remix icon code point. */
        val icon: Int? = null,
        val type: PointTypeValue? = null,
        val key: PointType? = null,
        val isCompleted: Boolean? = null,
        val shareStoreUrl: String? = null,
        val steps: ArrayList<Step>? = null,
        val conditions: ArrayList<Condition>? = null,
        val branches: ArrayList<Branch>? = null,
    ) : Parcelable {

        /** One step to follow to earn the points. */
        @Parcelize
        data class Step(
            val name: String? = null,
            val key: String? = null,
        ) : Parcelable

        /** One condition that earns a number of points. */
        @Parcelize
        data class Condition(
            val name: String? = null,
            val points: Long? = null,
            val key: String? = null,
        ) : Parcelable

        /** A branch where the points can be earned in person. */
        @Parcelize
        data class Branch(
            val name: String? = null,
            val address: String? = null,
            val location: Location? = null,
        ) : Parcelable {
            /** The branch position on the map. */
            @Parcelize
            data class Location(
                val lat: Double? = null,
                val lon: Double? = null,
            ) : Parcelable
        }
    }

    /** A step or a condition of a point entry, as listed on the "how to earn" sheet. */
    @Parcelize
    data class CombinedConditionsAndSteps(
        val name: String? = null,
        val points: Long? = null,
        val key: String? = null,
    ) : Parcelable

    /** A group of prizes of one type, shown as a tab. */
    @Parcelize
    data class Prize(
        val id: Long? = null,
        val title: String? = null,
        val type: PrizeType = PrizeType.All,
        val items: ArrayList<PrizeItem>? = null,
    ) : Parcelable

    /**
     * A prize points can be exchanged for: its cost, its terms (minimum order, maximum discount)
     * and the categories, brands and products it does or does not apply to.
     */
    @Parcelize
    data class PrizeItem(
        val id: Long? = null,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        val key: Key? = null,
        val costPoints: Long? = null,
        val productID: Long? = null,
        val isProductAvailable: Boolean? = null,
        val features: Features? = null,
        val orderMinimumAmount: String? = null,
        val couponMaximumAmount: String? = null,
        val includedCategoryIds: ArrayList<Int>? = null,
        val excludedCategoryIds: ArrayList<Int>? = null,
        val includedBrandIds: ArrayList<Long>? = null,
        val excludedBrandIds: ArrayList<Long>? = null,
        val includedProductIds: ArrayList<Long>? = null,
        val excludedProductIds: ArrayList<Long>? = null,
    ) : Parcelable {
        /** What the prize's product offers, such as asking to be told when it is back. */
        @Parcelize
        data class Features(
            val availabilityNotify: Product.AvailabilityNotify? = null,
        ) : Parcelable
    }
}
