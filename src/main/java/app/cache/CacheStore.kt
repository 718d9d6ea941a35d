/*
 * Stores each cache kind under three preference keys built from its enum name: the data, the save
 * time and the expiry time. writeCache sets all three in one edit. isCacheValid checks the expiry,
 * while readCache checks only an optional maximum age from the save time, so a read can return
 * data past its expiry.
 */
package app.cache

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * Keeps the last server response of each [CacheType] as JSON text in private shared preferences,
 * with the time it was saved and the time it expires.
 */
class CacheStore(context: Context) {

    /**
     * Using the application context keeps the store from holding on to an activity.
     */
    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * True while an entry of this type is stored and its expiry time has not passed.
     */
    fun isCacheValid(cacheType: CacheType): Boolean {
        if (!prefs.contains(dataKey(cacheType))) return false
        // A missing expiry reads as 0, so the entry counts as expired.
        return System.currentTimeMillis() < prefs.getLong(expiryKey(cacheType), 0L)
    }

    /**
     * The stored JSON text, or null when there is none. A cacheTime above 0 is a maximum age in
     * milliseconds: an older entry reads as null.
     */
    fun readCache(cacheType: CacheType, cacheTime: Long = 0L): String? {
        val data = prefs.getString(dataKey(cacheType), null) ?: return null
        // For example, an entry saved at 1,000 ms, read at 1,600 ms with cacheTime 500, is 600 ms
        // old, which is over 500, so the read returns null.
        if (cacheTime > 0L && System.currentTimeMillis() - prefs.getLong(savedKey(cacheType), 0L) > cacheTime) {
            return null
        }
        return data
    }

    /**
     * Stores the response (a JSON string as it is, anything else through Gson). The entry lives
     * cacheTime milliseconds when that is above 0, otherwise the given number of hours. A null
     * type or null data stores nothing.
     */
    fun writeCache(data: Any?, cacheType: CacheType?, cacheTime: Long = 0L, hours: Int = 24) {
        if (cacheType == null || data == null) return
        // A String is stored as it is, not encoded again as a JSON string literal.
        val json = data as? String ?: Gson().toJson(data)
        val now = System.currentTimeMillis()
        // For example, with no cacheTime and hours at 24, the entry expires 86,400,000 ms after
        // now.
        val lifetime = if (cacheTime > 0L) cacheTime else TimeUnit.HOURS.toMillis(hours.toLong())
        prefs.edit()
            .putString(dataKey(cacheType), json)
            .putLong(savedKey(cacheType), now)
            .putLong(expiryKey(cacheType), now + lifetime)
            .apply()
    }

    private fun dataKey(cacheType: CacheType) = "${cacheType.name}_data"
    private fun savedKey(cacheType: CacheType) = "${cacheType.name}_saved_at"
    private fun expiryKey(cacheType: CacheType) = "${cacheType.name}_expires_at"

    private companion object {
        const val PREFS_NAME = "cache_store"
    }
}
