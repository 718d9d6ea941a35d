package app.api

import retrofit2.http.PUT
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import com.google.gson.JsonObject as p_2

/**
 * Addresses are keyed by a Long location id in the path.
 */
interface AddressApi {

    @f_2("branches")
    suspend fun getBranches(): p_2

    @f_2("address")
    suspend fun getAddresses(): p_2

    @o_2("address/location")
    suspend fun addAddress(@a_2 body: HashMap<String, Any>): p_2

    /**
     * The soft query flag is sent as an Int, not a Boolean.
     */
    @PUT("address/location/{location_id}")
    suspend fun updateAddress(
        @s_2("location_id") id: Long,
        @t_2("soft") soft: Int,
        @a_2 body: HashMap<String, Any>
    ): p_2

    /**
     * Deletion uses address/{location_id}, while the update path above adds a location segment.
     */
    @b_2("address/{location_id}")
    suspend fun deleteAddress(@s_2("location_id") id: Long): p_2

    @o_2("cart/{cart}/assign-shipping")
    suspend fun assignShipping(
        @s_2("cart") cartId: Any,
        @a_2 body: HashMap<String, Any>
    ): p_2
}
