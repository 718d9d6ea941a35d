/*
 * Declares Retrofit suspend calls for branches, saved addresses and a cart's shipping assignment,
 * each returning the raw JSON body as a Gson JsonObject.
 */
package app.api

import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface AddressApi {

    @GET("branches")
    suspend fun getBranches(): JsonObject

    @GET("address")
    suspend fun getAddresses(): JsonObject

    @POST("address/location")
    suspend fun addAddress(@Body body: HashMap<String, Any>): JsonObject

    @PUT("address/location/{location_id}")
    suspend fun updateAddress(
        @Path("location_id") id: Long,
        @Query("soft") soft: Int,
        @Body body: HashMap<String, Any>
    ): JsonObject

    /**
     * Deletion uses address/{id}, not the address/location/{id} path used to add and update.
     */
    @DELETE("address/{location_id}")
    suspend fun deleteAddress(@Path("location_id") id: Long): JsonObject

    /**
     * cartId is typed Any; Retrofit writes its string form into the path.
     */
    @POST("cart/{cart}/assign-shipping")
    suspend fun assignShipping(
        @Path("cart") cartId: Any,
        @Body body: HashMap<String, Any>
    ): JsonObject
}
