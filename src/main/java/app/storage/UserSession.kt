/*
 * Keeps the signed-in customer's user, login and loyalty points as Gson JSON under separate keys.
 * All three are read through one helper that turns a missing, empty or unparseable value into
 * null. saveUser and reset also emit on AuthenticationState.isLogged, while setLoginModel and
 * clear emit nothing. Logged-in state follows the stored user alone, so a kept login without a
 * user still reads as logged out.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.elmerio.models.LoginModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.User
import com.google.gson.Gson

/**
 * The signed-in customer as kept in the default shared preferences: the user as JSON under
 * "user", the login (the API's token) as JSON under "login_model" and the cached loyalty points
 * balance as JSON under "loyalty_points". A customer is logged in while a user is stored.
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
        // Emitted after apply() has updated memory, so a collector that calls currentUser() sees
        // the new user.
        AuthenticationState.isLogged.tryEmit(true)
    }

    /** The login kept at sign-in (its token); null for a guest. */
    fun getLoginModel(): LoginModel? = read(LOGIN_MODEL_KEY, LoginModel::class.java)

    /** Keeps [loginModel], the token the store's API knows the customer by. */
    fun setLoginModel(loginModel: LoginModel) {
        preferences.edit().putString(LOGIN_MODEL_KEY, Gson().toJson(loginModel)).apply()
    }

    /** The token of the kept login; null for a guest. */
    fun getAccessToken(): String? = getLoginModel()?.accessToken

    /** The cached loyalty points; null when none are cached. */
    fun getLoyaltyPoints(): LoyaltyPoints? = read(LOYALTY_POINTS_KEY, LoyaltyPoints::class.java)

    /** Caches [points] as the customer's loyalty points balance. */
    fun saveLoyaltyPoints(points: LoyaltyPoints) {
        preferences.edit().putString(LOYALTY_POINTS_KEY, Gson().toJson(points)).apply()
    }

    /** Signs the customer out: forgets the user, the login and the loyalty points cached for them. */
    fun reset() {
        // One editor removes all three keys in a single apply, so they are removed together.
        preferences.edit().remove(USER_KEY).remove(LOGIN_MODEL_KEY).remove(LOYALTY_POINTS_KEY).apply()
        // Emitted after the removal, so observers that call isLoggedIn() get false.
        AuthenticationState.isLogged.tryEmit(false)
    }

    /**
     * Empties the whole default shared preferences file, the user and everything the other stores
     * keep there; a caller that needs some of it again reads it first and writes it back after.
     */
    fun clear() {
        // Unlike reset, this emits nothing on AuthenticationState.isLogged.
        preferences.edit().clear().apply()
    }

    /**
     * Shared by all three getters. Gson's RuntimeException on malformed JSON is caught, so a
     * corrupt entry reads like an absent one.
     */
    private fun <T> read(key: String, type: Class<T>): T? {
        val json = preferences.getString(key, null)
        if (json.isNullOrEmpty()) return null
        return try {
            // A stored JSON null literal also yields null.
            Gson().fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        const val USER_KEY = "user"
        const val LOGIN_MODEL_KEY = "login_model"
        const val LOYALTY_POINTS_KEY = "loyalty_points"
    }
}
