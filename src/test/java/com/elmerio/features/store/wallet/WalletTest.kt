/*
 * Signs a customer in through the settings, then checks the user block's points and wallet
 * balance, the wallet's rows, and one movement's page against the values the store server returns.
 * Each check first waits with run.settle on the condition it then asserts, and passes the shown
 * texts as the failure message.
 */
package com.elmerio.features.store.wallet

import com.elmerio.AppRun
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.features.store.walletDetails.WalletDetailsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The wallet from the program's start: the account tab shows the signed-in customer's points
 * and wallet balance, the wallet the store's balance and movements, and a movement its page.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theWalletShowsTheBalanceAndTheMovementsFromTheStore() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val settings = account.settingsShowing("Sara Haddad")
        // The user block shows the customer's points and wallet balance from the store.
        fun block() = account.texts(settings.requireView())
        // startsWith accepts whatever follows the balance on screen.
        run.settle { "150" in block() && block().any { it.startsWith("85.5") } }
        assertTrue(block().toString(), "150" in block() && block().any { it.startsWith("85.5") })
        // The wallet container is found by its id anywhere in the settings' view tree, and a click
        // on it opens the wallet.
        val container = account.views(settings.requireView()).first { it.id == com.elmerio.R.id.walletContainer }
        container.performClick()
        // Waits until the wallet list has laid out three child views.
        run.settle { account.shown<WalletFragment>()?.binding?.recyclerView?.childCount == 3 }
        val wallet = account.shown<WalletFragment>()!!
        val texts = account.texts(wallet.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("85.50") })
        // Movement amounts show a sign and two decimals.
        assertTrue(texts.toString(), texts.any { it.startsWith("-14.50") } && texts.any { it.startsWith("+50.00") } && "#4102" in texts)

        // A movement opens its page: its number, amount and order.
        wallet.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.settle { account.shown<WalletDetailsFragment>() != null }
        val details = account.texts(account.shown<WalletDetailsFragment>()!!.requireView())
        assertTrue(details.toString(), "ID #3" in details && "#4102" in details && details.any { it.startsWith("-14.50") })
    }
}
