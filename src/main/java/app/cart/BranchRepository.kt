package app.cart

import app.api.AddressApi
import app.cache.CacheStore
import app.cache.CacheType
import app.data.BaseRepository
import app.data.CacheFirstBlock
import branchactions.BranchesLoaded
import branchactions.LocationsFetched
import com.elmerio.models.Branch
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The store's branches and the user's saved addresses. Responses are emitted as the API's JSON
 * objects; the saved addresses are kept under [CacheType.MyAddress].
 */
class BranchRepository(
    val addressApi: AddressApi,
    val cacheStore: CacheStore?
) : BaseRepository() {

    /**
     * The branches, fetched anew on every collection.
     */
    fun getBranches() = cacheFirstFetchWrapper { addressApi.getBranches() }

    /**
     * The saved addresses, fresh from the store; with forceRefresh false, read from the cache
     * while it is valid.
     */
    fun getMyAddress(forceRefresh: Boolean? = true) = flow(
        CacheFirstBlock<JsonObject>(
            cacheStore,
            forceRefresh,
            CacheType.MyAddress,
            0L,
            JsonObject::class.java
        ) { addressApi.getAddresses() }
    )

    /**
     * Whether the customer's addresses can be read: they are read (from the cache while it is
     * valid unless [forceRefresh]) and true is answered; a guest's, which the store refuses, answer
     * false.
     */
    fun load(forceRefresh: Boolean) = flow { emit(runCatching { getMyAddress(forceRefresh).first() }.isSuccess) }

    /** The branches the store answered, as the branches screen lists them. */
    fun handleBranchesResponse(result: JsonObject) = BranchesLoaded(branchesOf(result))

    /** The customer's addresses the store answered, as the branches screen lists them. */
    fun refreshCartAfterAddressChange(result: JsonObject) = LocationsFetched(branchesOf(result))

    /** The branches or addresses of an answer's data. */
    fun branchesOf(json: JsonObject): ArrayList<Branch> =
        Gson().fromJson(json.get("data"), object : TypeToken<ArrayList<Branch>>() {}.type) ?: arrayListOf()
}
