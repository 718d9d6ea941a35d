package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.User
import com.google.gson.Gson

/**
 * The signed-in customer as kept in the default shared preferences: the user as JSON under
 * "user" and the cached loyalty points balance as JSON under "loyalty_points". A customer is
 * logged in while a user is stored.
 */
class UserSession(val context: Context) {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** True while a user is stored. */
    fun isLoggedIn(): Boolean = currentUser() != null

    /** The stored user; null for a guest or when the stored JSON cannot be read. */
    fun currentUser(): User? = read(USER_KEY, User::class.java)

    /** Stores [user] as the signed-in customer, replacing the one stored before. */
    fun saveUser(user: User) {
        preferences.edit().putString(USER_KEY, Gson().toJson(user)).apply()
    }

    /** The cached loyalty points; null when none are cached. */
    fun getLoyaltyPoints(): LoyaltyPoints? = read(LOYALTY_POINTS_KEY, LoyaltyPoints::class.java)

    /** Caches [points] as the customer's loyalty points balance. */
    fun saveLoyaltyPoints(points: LoyaltyPoints) {
        preferences.edit().putString(LOYALTY_POINTS_KEY, Gson().toJson(points)).apply()
    }

    /** Signs the customer out: forgets the user and the loyalty points cached for them. */
    fun reset() {
        preferences.edit().remove(USER_KEY).remove(LOYALTY_POINTS_KEY).apply()
    }

    /**
     * Empties the whole default shared preferences file, the user and everything the other stores
     * keep there; a caller that needs some of it again reads it first and writes it back after.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = preferences.getString(key, null)
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        const val USER_KEY = "user"
        const val LOYALTY_POINTS_KEY = "loyalty_points"
    }
}
