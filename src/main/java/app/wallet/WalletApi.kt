/*
 * Retrofit service with one suspending GET of "wallet" that returns the raw JSON object.
 */
package app.wallet

import com.google.gson.JsonObject
import retrofit2.http.GET

/** The signed-in customer's wallet: its balance and movements (com.elmerio.models.Wallet). */
interface WalletApi {
    @GET("wallet")
    suspend fun getWallet(): JsonObject
}
