package app.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Path as s_2
import com.google.gson.JsonObject as p_2
import okhttp3.MultipartBody

/**
 * Every call returns a raw Gson tree, so each caller parses fields itself.
 */
interface AuthApi {

    @o_2("auth/register")
    suspend fun register(@a_2 body: HashMap<String, Any>): p_2

    /**
     * The type path segment selects the verification channel for both the send and verify calls.
     */
    @o_2("auth/{type}/send_verification")
    suspend fun sendVerification(
        @s_2("type") type: String,
        @a_2 body: HashMap<String, Any>
    ): p_2

    @o_2("auth/{type}/verify")
    suspend fun verify(
        @s_2("type") type: String,
        @a_2 body: HashMap<String, Any>
    ): p_2

    @o_2("auth/resend_verification")
    suspend fun resendVerification(@a_2 body: HashMap<String, Any>): p_2

    /**
     * The refresh call sends no body, so any token it needs must come from request headers added
     * elsewhere.
     */
    @o_2("auth/refresh")
    suspend fun refreshToken(): p_2

    @f_2("auth/user")
    suspend fun getUser(): p_2

    @o_2("customers/delete_account")
    suspend fun deleteAccount(): p_2

    /**
     * Multipart request, so every profile field travels as its own part.
     */
    @l_2
    @o_2("profile/update")
    suspend fun updateProfile(@q_2 profileMultipart: MutableList<MultipartBody.Part>): p_2

    @o_2("profile/contacts/update")
    suspend fun updateContacts(@a_2 body: HashMap<String, Any>): p_2
}
