package app.cart

import app.api.AddressApi
import app.cache.CacheStore
import app.cache.CacheType
import app.data.BaseRepository
import app.data.CacheFirstBlock
import com.google.gson.JsonObject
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
     * The saved addresses, read from the cache while it is valid unless forceRefresh is true.
     */
    fun getMyAddress(forceRefresh: Boolean? = null) = flow(
        CacheFirstBlock<JsonObject>(
            cacheStore,
            forceRefresh,
            CacheType.MyAddress,
            0L,
            JsonObject::class.java
        ) { addressApi.getAddresses() }
    )
}
