/*
 * Checks the branches sheet the home page opens when the store manages stock by branch. Stock
 * management is set on the stub server before launch, and the sheet's rows are compared with the
 * server's scopes. A confirmed choice is then read back both from the app's StoreScopeShared and
 * from the server's record for the cart.
 */
package com.elmerio.features.ralbeZaFragment.branches

import android.widget.TextView
import app.filters.AppComponentHolder
import app.storage.StoreScopeShared
import com.elmerio.AppRun
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's branches sheet, from the program's start on the store with tabs whose merchant
 * turned stock management on (branches chosen in a popup): with no branch chosen yet the home page
 * asks for one with the store's open branches, and the customer's choice is kept, on the device and
 * by the store for the device's cart.
 */
@RunWith(RobolectricTestRunner::class)
class BranchesSheetTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theHomePagesBranchesSheetShowsTheStoresScopesAndKeepsTheChoice() {
        // Set before launch so the home page finds branch stock management on at start.
        run.server.setStockManagement("branch")
        val activity = run.launchToStore()
        // Only a sheet with a live binding counts, so a dismissed one yields null.
        fun sheet() = run.screens(activity).filterIsInstance<BranchesSheetFragment>().firstOrNull { it.binding != null }
        run.settle { (sheet()?.binding?.rvBranches?.adapter?.itemCount ?: 0) > 0 }

        // Scopes sit under data.scopes in the server's reply; the rows must match their names in
        // order.
        val scopes = JsonParser.parseString(URL(run.server.baseUrl() + "scopes").readText()).asJsonObject["data"].asJsonObject["scopes"].asJsonArray
        val names = scopes.map { it.asJsonObject["name"].asString }
        val rows = sheet()!!.binding!!.rvBranches
        // Waits until every scope has a row laid out as a direct child of the list.
        run.settle { rows.childCount == names.size }
        assertEquals(names, (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Its button says the store's word, its close button the app's Arabic text.
        run.settle { sheet()!!.binding!!.btnConfirm.text.isNotEmpty() }
        assertEquals("تأكيد", sheet()!!.binding!!.btnConfirm.text.toString())
        assertEquals("إغلاق", sheet()!!.binding!!.actionIcon.text.toString())
        // Only one sheet: the home page must not open it twice.
        assertEquals(1, run.screens(activity).count { it is BranchesSheetFragment })
        val carts = (activity.application as AppComponentHolder).component.cartCounter()
        // The cart must exist before the choice, since the server records the scope against it.
        run.settle { carts.getCartId() != 0 }
        // The second row, index 1, so both the kept name and the server's scope are checked
        // against scopes[1].
        rows.getChildAt(1).performClick()
        sheet()!!.binding!!.btnConfirm.performClick()
        run.settle { sheet() == null }
        // Read from the component's StoreScopeShared instance, whose getSelected gives the
        // confirmed scope.
        val kept = ((activity.application as AppComponentHolder).component.instanceOf(StoreScopeShared::class.java) as StoreScopeShared).getSelected()
        assertEquals(names[1], kept?.name)
        // The store has the choice too, for the device's cart.
        assertEquals(scopes[1].asJsonObject["id"].asLong, run.server.cartScope(carts.getCartId() as Long) as Long?)
    }
}
