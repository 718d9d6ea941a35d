/*
 * Takes a signed-out customer from a product's heart button to a signed-in session. The test waits
 * for the home page's category tabs and selects tab 3 to get a product list. It then taps the
 * first visible LikeButton in a product cell and enters phone numbers in the login sheet that
 * opens. Codes come from the stub server. Results are read from the app's user session and cart
 * counter and from the server's cart owner. A second launch then checks that the session is kept.
 */
package com.elmerio.features.authentication

import android.view.View
import app.filters.AppComponentHolder
import app.product.cell.ProductCellView2
import com.elmerio.AppRun
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.like.LikeButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in, from the program's start against the store server: a signed-out customer's
 * heart asks for sign-in; a mobile number gets a code, a wrong code shows the server's message,
 * the right one signs the customer in (the token kept, the profile from auth/user, the cart tied
 * to them), and a second launch is still signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun aHeartAsksForSignInAndAMobileCodeSignsTheCustomerIn() {
        val activity = run.launchToStore()
        val screen = SignInScreen(run, activity)
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.searchToolbar?.binding?.categoriesSearchView?.tabCount ?: 0) > 3
        }
        home!!.binding!!.searchToolbar.binding.categoriesSearchView.getTabAt(3)!!.select()
        var cell: ProductCellView2? = null
        run.settle {
            // The product list is a child fragment of the home page that fills after the tab
            // switch, so it is polled until it holds a product cell.
            val products = home!!.childFragmentManager.fragments.filterIsInstance<ProductsCategoryFragment>().firstOrNull()
            cell = products?.view?.let { screen.views(it) }?.filterIsInstance<ProductCellView2>()?.firstOrNull()
            cell != null
        }
        // Only a visible like button is tapped, since a cell may hold more than one.
        screen.views(cell!!).filterIsInstance<LikeButton>().first { it.visibility == View.VISIBLE }.performClick()
        run.settle { screen.sheet() != null }

        // A number that is not one of the country's is refused by the app: no code is sent.
        screen.submit(0, "12")
        assertEquals(View.VISIBLE, screen.login().binding!!.incompleteFieldsHint.visibility)
        // The server keys codes by the country code plus the number, so "12" would be "+96612",
        // and no code exists under it.
        assertNull(run.server.verificationCode("+96612"))

        screen.submit(0, "0501234567")
        run.settle { screen.screen<com.elmerio.features.authentication.verification.VerificationFragment>() != null }
        // "0501234567" is stored without its leading zero, giving "+966" plus "501234567".
        val code = run.server.verificationCode("+966501234567")!!
        // Always differs from the real code: "0000", or "1111" when the real one is "0000".
        screen.typeCode(if (code == "0000") "1111" else "0000")
        assertEquals("رمز التحقق غير صحيح", screen.toast())

        val session = (activity.applicationContext as AppComponentHolder).component.userSession()
        screen.typeCode(code)
        // Both must hold before the checks: the session is signed in and the sheet has closed.
        run.settle { session.isLoggedIn() && screen.sheet() == null }
        assertNull(screen.sheet())
        assertTrue(session.getAccessToken()!!.isNotEmpty())
        assertEquals("Sara", session.currentUser()!!.firstName)
        // The cart's owner is set on the server after sign-in, so it is polled; the signed-in
        // customer's id is 1.
        val cartId = (activity.applicationContext as AppComponentHolder).component.cartCounter().getCartId().toString().toLong()
        run.settle { run.server.cartOwner(cartId) != null }
        assertEquals(1L, run.server.cartOwner(cartId))

        // A second launch is still signed in as the same customer.
        val again = run.launch()
        // The new activity's component reads the session again, and it must give back the same
        // access token.
        val sessionAgain = (again.applicationContext as AppComponentHolder).component.userSession()
        assertTrue(sessionAgain.isLoggedIn())
        assertEquals(session.getAccessToken(), sessionAgain.getAccessToken())
    }
}
