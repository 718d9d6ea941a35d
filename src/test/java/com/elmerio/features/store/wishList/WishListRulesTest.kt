/*
 * Checks the wishlist tab's empty state for a guest and for a signed-in customer with an empty
 * wishlist, through its texts and its button. The tab is switched by setting the bottom
 * navigation's selected item id. The customer is saved to UserSession while the tab is showing, so
 * the test leaves the tab and comes back to make the fragment show again.
 */
package com.elmerio.features.store.wishList

import app.storage.UserSession
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wishlist's empty states: a guest is asked to sign in (and nothing is fetched); a customer
 * with an empty wishlist is sent back to shopping, the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class WishListRulesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun aGuestIsAskedToSignInAndAnEmptyWishlistLeadsBackToShopping() {
        val activity = run.launchToStore()
        val tabs = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView
        tabs.selectedItemId = R.id.wishlist_page
        var screen: WishListFragment? = null
        run.settle {
            screen = run.screens(activity).filterIsInstance<WishListFragment>().firstOrNull()
            screen?.binding?.wishlistEmptyState?.isShown == true
        }
        val empty = screen!!.binding!!.wishlistEmptyState
        assertEquals(listOf("لا توجد منتجات في المفضلة", "قائمة المفضلة فارغة", "تسجيل الدخول"), run.texts(empty))
        // The guest's list has no rows.
        assertEquals(0, screen!!.binding!!.recyclerView.adapter!!.itemCount)

        // Signed in, the tab shown again fetches the (empty) wishlist, and its button leads home.
        UserSession(RuntimeEnvironment.getApplication()).saveUser(User(id = 1, firstName = "Sara"))
        tabs.selectedItemId = R.id.home_page
        // Waits until the wishlist fragment is no longer resumed before it is selected again.
        run.settle { !screen!!.isResumed }
        tabs.selectedItemId = R.id.wishlist_page
        run.settle { "متابعة التسوق" in run.texts(empty) }
        assertEquals(listOf("لا توجد منتجات في المفضلة", "تظهر هنا المنتجات التي تعجبك", "متابعة التسوق"), run.texts(empty))
        // The empty state's action button selects the home tab.
        empty.binding.btnAction.performClick()
        run.settle { tabs.selectedItemId == R.id.home_page }
        assertTrue(tabs.selectedItemId == R.id.home_page)
    }
}
