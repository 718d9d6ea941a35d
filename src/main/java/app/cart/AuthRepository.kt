/*
 * Wraps each auth endpoint in cacheFirstFetchWrapper and turns the answer into what the view
 * models use. After a code is sent it emits the AuthModel unchanged. Verifying, registering and
 * social sign-in emit a LoginModel parsed from the response's "data", and profile reads and edits
 * emit a User. Every request body comes from buildAuthParams.
 */
package app.cart

import app.api.AuthApi
import app.data.BaseRepository
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Registration, verification and the signed-in user's profile; the view models and the request
 * lambdas call [authApi] through it.
 */
class AuthRepository(val authApi: AuthApi) : BaseRepository() {

    /** Sends a verification code to [authModel]'s mobile or e-mail; emits [authModel]. */
    fun login(authModel: AuthModel): Flow<Any> = cacheFirstFetchWrapper {
        // The auth type's enum name, lowercased, picks the endpoint: TabType.Mobile becomes
        // "mobile".
        authApi.sendVerification(authModel.authType.name.lowercase(), buildAuthParams(authModel, null))
        // The response is discarded and the same AuthModel is emitted, so the next screen keeps
        // what was typed.
        authModel
    }

    /** Sends [authModel]'s mobile or e-mail a new code; emits [authModel]. */
    fun resendVerification(authModel: AuthModel): Flow<Any> = cacheFirstFetchWrapper {
        authApi.resendVerification(buildAuthParams(authModel, null))
        authModel
    }

    /** Checks [authModel]'s code (AuthTypeRequest): the customer's login, or isNewUser. */
    fun verify(authModel: AuthModel): Flow<Any> = cacheFirstFetchWrapper { loginOf(AuthTypeRequest(this, authModel)()) }

    /** Registers the verified [authModel] as [firstName] [lastName]; emits the new customer's login. */
    fun register(authModel: AuthModel, firstName: String, lastName: String): Flow<Any> = cacheFirstFetchWrapper {
        loginOf(authApi.register(buildAuthParams(authModel, hashMapOf("first_name" to firstName, "last_name" to lastName))))
    }

    /** Signs in with a social provider's account ([account]: its token, e-mail and names). */
    fun loginWithSocial(socialType: String, account: HashMap<String, Any>): Flow<Any> = cacheFirstFetchWrapper {
        loginOf(authApi.verify(socialType, account))
    }

    /** The signed-in customer's profile (auth/user). */
    fun getUser(): Flow<Any> = cacheFirstFetchWrapper {
        // Only the "data" member is parsed, and a missing member gives null.
        Gson().fromJson(authApi.getUser().get("data"), User::class.java)
    }

    /** Saves the customer's profile ([parts]: names, e-mail, birthday, gender, picture); emits the profile the store kept. */
    fun updateProfile(parts: MutableList<MultipartBody.Part>): Flow<Any> = cacheFirstFetchWrapper {
        Gson().fromJson(authApi.updateProfile(parts).get("data"), User::class.java)
    }

    /** Changes the customer's mobile or e-mail ([body]); emits the profile the store kept. */
    fun updateContacts(body: HashMap<String, Any>): Flow<Any> = cacheFirstFetchWrapper {
        Gson().fromJson(authApi.updateContacts(body).get("data"), User::class.java)
    }

    /** Deletes the signed-in customer's account; emits the store's answer. */
    fun deleteAccount(): Flow<Any> = cacheFirstFetchWrapper { authApi.deleteAccount() }

    /**
     * The cast throws ClassCastException if the answer is not a JsonObject.
     */
    private fun loginOf(response: Any?): LoginModel =
        Gson().fromJson((response as JsonObject).get("data"), LoginModel::class.java)

    companion object {
        /**
         * The body of an auth call: the mobile and its country code, the e-mail and the code that
         * [authModel] holds, and [extra].
         */
        fun buildAuthParams(authModel: AuthModel, extra: Map<String, Any>?): HashMap<String, Any> {
            // Null fields are left out rather than sent as null, and country_code takes countryKey
            // when it is set, otherwise countryCode.
            val params = HashMap<String, Any>()
            authModel.mobile?.let { params["mobile"] = it }
            (authModel.countryKey ?: authModel.countryCode)?.let { params["country_code"] = it }
            authModel.email?.let { params["email"] = it }
            authModel.code?.let { params["code"] = it }
            // extra is merged last, so its keys replace any auth field of the same name.
            extra?.let { params.putAll(it) }
            return params
        }
    }
}
