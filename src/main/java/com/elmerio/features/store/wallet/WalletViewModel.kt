/*
 * Loads the wallet for WalletFragment, which must set walletApi before calling loadWallet. Only
 * the response's "data" member is parsed with Gson into Wallet and posted as WalletItem.
 */
package com.elmerio.features.store.wallet

import app.download.FileDownloadTask
import app.settings.callbacks.WalletItem
import app.wallet.WalletApi
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Wallet
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * The view model of the wallet screen, built by ViewModelProviderFactory (index 43); the screen
 * hands it the wallet's service ([walletApi]).
 */
class WalletViewModel(
    val fileDownloadTask: FileDownloadTask,
) : BaseViewModel() {

    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var walletApi: WalletApi

    /** Loads the wallet (wallet) and hands it to the screen as a [WalletItem]. */
    fun loadWallet() {
        // Each call starts a new request. The response is treated as a JsonObject, and only its
        // "data" member is parsed.
        launchWithCallbacks(flow { emit(walletApi.getWallet()) }, onSuccess = {
            val data = (it as com.google.gson.JsonObject).get("data")
            handleDelegate(WalletItem(Gson().fromJson(data, Wallet::class.java)))
        })
    }
}
