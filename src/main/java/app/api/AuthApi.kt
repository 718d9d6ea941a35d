/*
 * Declares Retrofit suspend calls for registration, verification, token refresh, the user's
 * account and profile updates, each returning the JSON response as a Gson JsonObject.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import com.google.gson.JsonObject
import okhttp3.MultipartBody

interface AuthApi {

    @POST("auth/register")
    suspend fun register(@Body body: HashMap<String, Any>): JsonObject

    /**
     * type is inserted into the path, so sending and verifying hit matching URLs only when both
     * get the same value.
     */
    @POST("auth/{type}/send_verification")
    suspend fun sendVerification(
        @Path("type") type: String,
        @Body body: HashMap<String, Any>
    ): JsonObject

    @POST("auth/{type}/verify")
    suspend fun verify(
        @Path("type") type: String,
        @Body body: HashMap<String, Any>
    ): JsonObject

    @POST("auth/resend_verification")
    suspend fun resendVerification(@Body body: HashMap<String, Any>): JsonObject

    @POST("auth/refresh")
    suspend fun refreshToken(): JsonObject

    @GET("auth/user")
    suspend fun getUser(): JsonObject

    @POST("customers/delete_account")
    suspend fun deleteAccount(): JsonObject

    /**
     * Each MultipartBody.Part in the list becomes one part of the request body.
     */
    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(@Part profileMultipart: MutableList<MultipartBody.Part>): JsonObject

    @POST("profile/contacts/update")
    suspend fun updateContacts(@Body body: HashMap<String, Any>): JsonObject
}
