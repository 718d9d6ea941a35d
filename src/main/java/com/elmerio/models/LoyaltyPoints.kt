package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's loyalty points balance as cached by the app: the balance, the user it belongs to,
 * and when it was requested and last updated (epoch milliseconds).
 */
@Parcelize
data class LoyaltyPoints(
    val points: Long? = null,
    var userId: Long? = null,
    val requestDate: Long? = null,
    var updatedDate: Long? = null,
) : Parcelable
