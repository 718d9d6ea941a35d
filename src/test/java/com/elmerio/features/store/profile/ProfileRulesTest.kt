/*
 * Checks the stub store's rules for profile updates, contact updates and account deletion through
 * raw HTTP calls, then walks the app's e-mail update screen against the same server. The call
 * helper adds a bearer token when one is given and returns the status with the body. field expects
 * the error body to name exactly one refused field. The first test signs in by mobile to get a
 * token, and its assertions must run in order because the contact update and the deletion change
 * the customer that later calls see.
 */
package com.elmerio.features.store.profile

import com.elmerio.AppRun
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the profile rests on: what the store refuses in a profile or a contact update, that a
 * deleted account's token no longer signs in, and the contact update's screens (the app's check,
 * the store keeping the new e-mail, the profile showing it).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    /**
     * The app run whose stub server both tests talk to; it is stopped after each test.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * A body makes the request a POST with a JSON content type; with a null body the connection
     * stays a GET.
     */
    private fun call(path: String, body: String?, token: String?): Pair<Int, String> {
        val connection = URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws when inputStream is read on an error status, so replies of 400
        // and above are read from errorStream.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().readText()
    }

    /**
     * single throws unless exactly one field is named, so each refused update below must fail on
     * one field only.
     */
    private fun field(reply: Pair<Int, String>) =
        JsonParser.parseString(reply.second).asJsonObject["error"].asJsonObject["fields"].asJsonObject.keySet().single()

    @Test
    fun theStoreRefusesAnIncompleteOrTakenProfileAndADeletedAccountsTokenNoLongerSignsIn() {
        // The server records the code it would send; verificationCode reads it back by the full
        // number, country code followed by mobile.
        call("auth/mobile/send_verification", """{"mobile": "501234567", "country_code": "966"}""", null)
        val code = run.server.verificationCode("+966501234567")
        val login = call("auth/mobile/verify", """{"mobile": "501234567", "country_code": "966", "code": "$code"}""", null)
        val token = JsonParser.parseString(login.second).asJsonObject["data"].asJsonObject["accessToken"].asString
        // Creates a second customer holding an e-mail, so that address is already taken for the
        // checks below.
        call("auth/google/verify", """{"token": "g", "email": "other@example.com"}""", null)

        // Both required names as a JSON fragment, spliced into request bodies that each change one
        // field.
        val names = """"first_name": "Sara", "last_name": "Haddad""""
        // Without a token the update is refused as unauthenticated, before any field is checked.
        assertEquals(401, call("profile/update", "{$names}", null).first)
        call("profile/update", """{"last_name": "Haddad"}""", token).let { assertEquals(422, it.first); assertEquals("first_name", field(it)) }
        call("profile/update", """{"first_name": "Sara"}""", token).let { assertEquals(422, it.first); assertEquals("last_name", field(it)) }
        call("profile/update", """{$names, "email": "sara@"}""", token).let { assertEquals(422, it.first); assertEquals("email", field(it)) }
        // This e-mail differs from the taken one only in letter case and is still refused on the
        // email field, so the check ignores case.
        call("profile/update", """{$names, "email": "Other@example.com"}""", token).let { assertEquals(422, it.first); assertEquals("email", field(it)) }
        call("profile/update", """{$names, "gender": "other"}""", token).let { assertEquals(422, it.first); assertEquals("gender", field(it)) }
        // A contact update to an e-mail another customer holds is refused as well.
        assertEquals(422, call("profile/contacts/update", """{"email": "other@example.com"}""", token).first)

        // A new mobile becomes the customer's; the account's deletion ends its token.
        assertEquals(200, call("profile/contacts/update", """{"mobile": "0551112222", "country_code": "966"}""", token).first)
        // The old number no longer finds a customer, and the new number finds the same record with
        // its first name.
        assertNull(run.server.customer("+966501234567"))
        assertEquals("Sara", run.server.customer("+966551112222")!!["firstName"].asString)
        assertEquals(200, call("customers/delete_account", "{}", token).first)
        // After deletion the token is refused at auth/user, and the customer is gone from the
        // server.
        assertEquals(401, call("auth/user", null, token).first)
        assertNull(run.server.customer("+966551112222"))
    }

    @Test
    fun theEmailUpdateIsCheckedByTheAppKeptByTheStoreAndShownInTheProfile() {
        val account = AccountScreen(run, run.launchToStore())
        // Switches to bottom tab index 4, where the settings screen is read next.
        account.tab(4)
        // Signs in from the guest settings screen; the next call waits for settings to show the
        // signed-in customer's name.
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val profile = account.openProfile(account.settingsShowing("Sara Haddad"), "Sara Haddad")
        val words = profile.languageWords
        // The button bound as updatePassword opens the update screen, whose title is checked
        // against the profile's update_email word.
        profile.binding!!.updatePassword.performClick()
        run.settle { account.shown<UpdateUserInfoFragment>() != null }
        val update = account.shown<UpdateUserInfoFragment>()!!.binding!!
        assertEquals(words.pages.profile["update_email"], update.pageTitle.text.toString())

        // An address with no domain is refused by the app itself, and the toast shows it.
        update.emailInput.input.setText("sara.new@")
        update.sendButton.performClick()
        assertEquals(words.mobileApp.strings["incorrect_email"], account.toast())
        update.emailInput.input.setText("sara.new@example.com")
        update.sendButton.performClick()
        // Done when the edit host has closed and the profile shows the new e-mail.
        run.settle { account.shown<HostEditProfileFragment>() == null && account.shown<ProfileFragment>()?.binding?.email?.text.toString() == "sara.new@example.com" }
        // The store finds the customer by the new e-mail, with the first name unchanged.
        assertEquals("Sara", run.server.customer("sara.new@example.com")!!["firstName"].asString)
        assertEquals("sara.new@example.com", account.shown<ProfileFragment>()!!.binding!!.email.text.toString())
    }
}
