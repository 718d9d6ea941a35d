/*
 * Seeds the server's wishlist with two products, then checks that the wishlist tab lists the same
 * names in the server's order, that the visible heart on a card removes that product from the
 * server and the list, and that tapping the card left navigates to the product details
 * destination. wishlist() reads the server directly, so each assertion compares the screen with
 * the server's state at that moment.
 */
package com.elmerio.features.store.wishList

import android.view.View
import androidx.navigation.fragment.findNavController
import app.product.cell.ProductCellView2
import app.storage.UserSession
import app.ui.click.WishListAdapter
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.User
import com.google.gson.JsonParser
import com.like.LikeButton
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wishlist, from the program's start against the store server: the wishlist tab lists
 * the server's wishlist, the heart takes a product off it, and a tap opens the product's page.
 */
@RunWith(RobolectricTestRunner::class)
class WishListTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Names of the server's favorites, in the server's order; this request carries no
     * Authorization header.
     */
    private fun wishlist(): List<String> =
        JsonParser.parseString(URL(run.server.baseUrl() + "products/favorites").readText()).asJsonObject["data"].asJsonArray
            .map { it.asJsonObject["product"].asJsonObject["name"].asString }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theWishlistTabListsTheServersWishlistTakesAProductOffAndOpensOne() {
        // The user is saved before launch, so the app starts signed in and the tab loads the
        // wishlist.
        UserSession(RuntimeEnvironment.getApplication()).saveUser(User(id = 1, firstName = "Sara"))
        // Each POST to products/favorites/{id} adds one product; reading responseCode is what
        // sends the request.
        for (id in listOf(108, 105)) {
            (URL(run.server.baseUrl() + "products/favorites/$id").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        }
        val activity = run.launchToStore()
        run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.selectedItemId = R.id.wishlist_page
        var screen: WishListFragment? = null
        run.settle {
            screen = run.screens(activity).filterIsInstance<WishListFragment>().firstOrNull()
            (screen?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        val list = screen!!.binding!!.recyclerView
        // Names on the list, in adapter order.
        fun shown() = (list.adapter as WishListAdapter).items.map { it.product!!.name }
        assertEquals(wishlist(), shown())
        assertEquals(2, shown().size)

        // The heart of the first card takes it off the server's wishlist and the list.
        run.settle { views(list).any { it is ProductCellView2 } }
        val first = shown().first()
        // The card is found by its texts containing the first product's name, not by its position,
        // and only its visible LikeButton is tapped.
        views(views(list).filterIsInstance<ProductCellView2>().first { first in run.texts(it) })
            .filterIsInstance<LikeButton>().first { it.visibility == View.VISIBLE }.performClick()
        run.settle { shown().size == 1 }
        assertEquals(wishlist(), shown())
        // Exactly one product is left on the server's wishlist.
        assertEquals(1, wishlist().size)

        // A tap on the card left opens its product page.
        run.settle { views(list).filterIsInstance<ProductCellView2>().size == 1 }
        views(list).filterIsInstance<ProductCellView2>().single().performClick()
        // Navigation is checked through the current destination of the fragment's NavController.
        run.settle { screen!!.findNavController().currentDestination?.id == R.id.productDetailsBottomSheet }
        assertEquals(R.id.productDetailsBottomSheet, screen!!.findNavController().currentDestination?.id)
    }
}
