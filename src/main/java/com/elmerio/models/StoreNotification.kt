package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the customer's notifications (notifications): its text, when it was sent, whether it was
 * read, and the screen it opens, named as a deep link names it ([type], and the id in [value]).
 */
@Parcelize
data class StoreNotification(
    val id: Long = 0,
    val title: String? = null,
    val body: String? = null,
    val createdAt: String? = null,
    val type: DeepLinking.DeepLinkType? = null,
    val value: String? = null,
    var isRead: Boolean = false,
) : Parcelable
