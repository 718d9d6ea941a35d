/*
 * Holds the wallet balance and its transaction history, read from JSON by Gson and passed between
 * screens as a Parcelable.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user's wallet: its balance and its movements, newest first. */
@Parcelize
data class Wallet(
    val balance: Double? = null,
    val transactions: ArrayList<WalletTransaction>? = null,
) : Parcelable {

    /** One movement of the wallet: amount, related order, dates and whether money came in or out. */
    @Parcelize
    data class WalletTransaction(
        val id: Long? = null,
        val amount: Double? = null,
        val orderId: Long? = null,
        val createdAt: String? = null,
        val expiredAt: String? = null,
        val type: Type? = null,
    ) : Parcelable {
        /**
         * Read from the JSON strings "deposit", "withdraw" and "other"; any other string, or a
         * missing field, leaves type null.
         */
        enum class Type {
            @SerializedName("deposit")
            Deposit,

            @SerializedName("withdraw")
            Withdraw,

            @SerializedName("other")
            Other,
        }
    }
}
