package com.elmerio.features.store.wallet

import com.elmerio.AppRun
import com.elmerio.features.store.settings.AccountScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15's wallet from the program's start: the signed-in customer's wallet shows the store's balance and movements. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val run = AppRun()

    @After
    fun stopServer() = run.server.stop()

    @Test
    fun theWalletShowsTheBalanceAndTheMovementsFromTheStore() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val settings = account.settingsShowing("Sara Haddad")
        val container = account.views(settings.requireView()).first { it.id == com.elmerio.R.id.walletContainer }
        container.performClick()
        run.settle { account.shown<WalletFragment>()?.binding?.recyclerView?.childCount == 3 }
        val wallet = account.shown<WalletFragment>()!!
        val texts = account.texts(wallet.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("85.50") })
        assertTrue(texts.toString(), texts.any { it.startsWith("-14.50") } && texts.any { it.startsWith("+50.00") } && "#4102" in texts)
    }
}
