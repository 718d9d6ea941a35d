package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of the app versions the server publishes for a platform (the "version" endpoint):
 * the latest [version] and its [build], and [minBuild], the lowest build the store still serves.
 */
@Parcelize
data class AppVersion(
    val platform: String? = null,
    val version: String? = null,
    val build: Long? = null,
    val minBuild: Long? = null,
    val forceUpdate: Boolean? = null,
) : Parcelable {
    /** Whether an app of build [appBuild] is below the store's minimum and must be updated. */
    fun requiresUpdate(appBuild: Long): Boolean = appBuild < (minBuild ?: 0L)
}
