/*
 * Checks the sign-in rules both through the app and directly against the stub server. The first
 * two tests start an AppRun and reach the login sheet in one of two ways. One posts a ResetSignIn
 * action as a fragment result. The other forces auth on the server before launch. Both then drive
 * the sheet through SignInScreen and read the outcome from the server's records and the app's user
 * session. The third test skips the app and sends raw HTTP to the server's auth endpoints,
 * checking the status codes and the JSON data returned. Every test stops its run afterwards.
 */
package com.elmerio.features.authentication

import android.view.View
import androidx.core.os.bundleOf
import app.actions.ResetSignIn
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules sign-in rests on: an e-mail no customer has registers (names required) and the
 * sign-up success sheet shows; a store that makes its customers sign in starts on the login host,
 * whose guest login goes on without an account; social login passes the
 * provider's account on to the store; the server refuses what it must.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    /**
     * JUnit makes one instance per test method, so each test has its own run and server.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * The store must be up before the action is posted. The "action" result carrying ResetSignIn
     * is what opens the login sheet, and the screen is returned only once sheet() finds it.
     */
    private fun openSheet(): SignInScreen {
        val activity = run.launchToStore()
        activity.supportFragmentManager.setFragmentResult("action", bundleOf("action" to ResetSignIn))
        return SignInScreen(run, activity).also { screen -> run.settle { screen.sheet() != null } }
    }

    /**
     * Read through the app's component on each call, so every call sees the current signed-in
     * state.
     */
    private fun session(screen: SignInScreen) = (screen.activity.applicationContext as AppComponentHolder).component.userSession()

    @Test
    fun aNewEmailRegistersWithItsNamesAndTheSignUpSheetShows() {
        val screen = openSheet()
        // Not an e-mail address, so the app shows the incomplete-fields hint and stays on the
        // login screen.
        screen.submit(1, "not-an-email")
        assertEquals(View.VISIBLE, screen.login().binding!!.incompleteFieldsHint.visibility)

        // Typed in mixed case, but the code and customer are then looked up under the lower-case
        // address.
        screen.submit(1, "New.Buyer@example.com")
        screen.code()
        // The code is read from the server rather than fixed, so the test follows whatever code
        // the server issued.
        screen.typeCode(run.server.verificationCode("new.buyer@example.com")!!)
        run.settle { screen.screen<RegisterNewUserFragment>() != null }
        val form = screen.screen<RegisterNewUserFragment>()!!.binding!!
        // Submitting with no names shows the error view, and the server creates no customer.
        form.registerButton.performClick()
        assertEquals(View.VISIBLE, form.errorView.visibility)
        assertNull(run.server.customer("new.buyer@example.com"))

        // After an e-mail login the form asks for a mobile number as well.
        form.firstNameInput.setText("Nour")
        form.lastNameInput.setText("Salem")
        // Typed with its leading zero; the session then holds the number without it, "0551234567"
        // becoming "551234567".
        form.phoneView.phoneNum = "0551234567"
        form.registerButton.performClick()
        // The success sheet appears only after registration, so the test polls for it.
        run.settle { screen.screen<SignupSuccessBottomSheetFragment>() != null }
        val success = screen.screen<SignupSuccessBottomSheetFragment>()!!
        // The collected texts are the failure message, so a miss shows what the sheet did display.
        assertTrue(run.texts(success.requireView()).toString(), "أهلًا بك في المتجر!" in run.texts(success.requireView()))
        assertEquals("Salem", run.server.customer("new.buyer@example.com")!!["lastName"].asString)
        assertEquals("Nour", session(screen).currentUser()!!.firstName)
        assertEquals("551234567", session(screen).currentUser()!!.phone!!.number)

        // Confirming the success sheet also closes the login sheet, so sheet() turns null.
        success.binding!!.signupConfirm.performClick()
        run.settle { screen.sheet() == null }
        assertNull(screen.sheet())
    }

    @Test
    fun guestLoginGoesOnWithoutAnAccountAndSocialLoginSendsTheDevicesAccount() {
        // The store makes its customers sign in: the start opens the login host, whose login
        // screen offers a guest's way on into the store.
        run.server.setAuthForced(true)
        // run.launch rather than launchToStore, because with auth forced the start lands on the
        // login host, which login() waits for.
        val screen = SignInScreen(run, run.launch())
        // forcedView is the login screen's guest entry, checked as visible below before it is
        // tapped.
        val guest = screen.login().binding!!.forcedView
        assertTrue(run.screens(screen.activity).any { it is HostLoginFragment && it.isResumed })
        assertEquals(View.VISIBLE, guest.visibility)
        guest.performClick()
        run.settle { run.screens(screen.activity).any { it is RalbeZaFragment && it.isResumed } }
        // Once the guest goes on, the login host is gone and the session stays signed out.
        assertFalse(run.screens(screen.activity).any { it is HostLoginFragment })
        assertFalse(session(screen).isLoggedIn())

        // Posting ResetSignIn again opens the login sheet from inside the store.
        screen.activity.supportFragmentManager.setFragmentResult("action", bundleOf("action" to ResetSignIn))
        run.settle { screen.sheet() != null }
        screen.login().binding!!.googleButton.performClick()
        run.settle { session(screen).isLoggedIn() }
        // The e-mail of this account is what both the server's new customer and the session's user
        // must carry.
        val account = GoogleSignIn.DEVICE_ACCOUNT
        assertNotNull(run.server.customer(account.email))
        assertEquals(account.email, session(screen).currentUser()!!.email)
        run.settle { screen.sheet() == null }
        assertNull(screen.sheet())
    }

    @Test
    fun theServerRefusesAWrongCodeAMissingNameAndAnUnknownToken() {
        // An empty body means a GET; any other body is sent by POST as JSON. Status codes under
        // 400 are read from inputStream and others from errorStream, because HttpURLConnection
        // throws on inputStream for error statuses.
        fun post(path: String, body: String, token: String? = null): Pair<Int, String> {
            val connection = URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = if (body.isEmpty()) "GET" else "POST"
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body.isNotEmpty()) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return connection.responseCode to stream.bufferedReader().readText()
        }
        // No code was ever sent for this mobile number, so verifying it is refused with 422.
        assertEquals(422, post("auth/mobile/verify", """{"mobile": "501234567", "country_code": "+966", "code": "1234"}""").first)
        post("auth/email/send_verification", """{"email": "a@example.com"}""")
        // The wrong code always differs from the real one: "0000", or "1111" when the real code is
        // "0000".
        val wrong = run.server.verificationCode("a@example.com").let { if (it == "0000") "1111" else "0000" }
        assertEquals(422, post("auth/email/verify", """{"email": "a@example.com", "code": "$wrong"}""").first)
        val verified = post("auth/email/verify", """{"email": "a@example.com", "code": "${run.server.verificationCode("a@example.com")}"}""")
        // The first verification of an unknown e-mail reports isNewUser as true; the raw body
        // serves as the failure message.
        assertTrue(verified.second, JsonParser.parseString(verified.second).asJsonObject["data"].asJsonObject["isNewUser"].asBoolean)
        // A registration without first_name is refused.
        assertEquals(422, post("auth/register", """{"email": "a@example.com", "last_name": "B"}""").first)
        // Both names are present, but this e-mail was never verified, so the server refuses it.
        assertEquals(422, post("auth/register", """{"email": "other@example.com", "first_name": "A", "last_name": "B"}""").first)
        val registered = post("auth/register", """{"email": "a@example.com", "first_name": "A", "last_name": "B"}""")
        val token = JsonParser.parseString(registered.second).asJsonObject["data"].asJsonObject["accessToken"].asString
        // An unknown bearer token gets 401, while the token from registration returns the profile
        // with the first name that was sent.
        assertEquals(401, post("auth/user", "", "unknown").first)
        assertEquals("A", JsonParser.parseString(post("auth/user", "", token).second).asJsonObject["data"].asJsonObject["firstName"].asString)
    }
}
