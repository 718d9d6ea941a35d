/*
 * Runs the profile screens end to end: signs in from settings, opens the profile, and checks each
 * step against the stub server's record for one fixed mobile number. All edits go through the same
 * form binding in order, so a refused save leaves the fields as typed for the next step. A second
 * launch on the same run reads back what was saved, and the account is deleted last because the
 * record is gone after that.
 */
package com.elmerio.features.store.profile

import com.elmerio.AppRun
import com.elmerio.models.User
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.features.store.settings.AccountScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile, from the program's start against the store server: the signed-in
 * customer's profile refuses an empty name and a wrong e-mail by the app's own check, takes the
 * gender from its sheet, is saved on the store and shows again after a second launch; deleting the
 * account removes it on the store and signs the app out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Reads the stored customer by the signed-in mobile number; null once the account has been
     * deleted.
     */
    private fun customer() = run.server.customer("+966501234567")

    @Test
    fun theProfileIsCheckedSavedOnTheStoreAndShownAgainAndDeletingTheAccountSignsOut() {
        val account = AccountScreen(run, run.launchToStore())
        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val profile = account.openProfile(account.settingsShowing("Sara Haddad"), "Sara Haddad")
        val form = profile.binding!!
        val words = profile.languageWords
        // Checks that the form is filled from the signed-in customer before any edit.
        assertEquals("Haddad", form.lastName.text.toString())

        // The app's own check: an empty required name, then a wrong e-mail, are refused unsent.
        form.firstName.setText("")
        form.saveButton.performClick()
        // The toast is compared with the language file's required_fields message, not with a fixed
        // string.
        assertEquals(words.common.messages["required_fields"], account.toast())
        form.firstName.setText("Sarah")
        form.email.setText("sarah@")
        form.saveButton.performClick()
        assertEquals(words.mobileApp.strings["incorrect_email"], account.toast())
        // The server still holds the original first name, so neither refused save reached it.
        assertEquals("Sara", customer()!!["firstName"].asString)

        // The gender sheet sets the gender; the form is saved on the store.
        account.tap(form.root, words.pages.profile["gender"]!!)
        run.settle { account.shown<SelectGenderSheetFragment>() != null }
        account.shown<SelectGenderSheetFragment>()!!.binding!!.rbFemale.performClick()
        run.settle { account.shown<SelectGenderSheetFragment>() == null }
        assertTrue(form.rbFemale.isChecked)
        form.email.setText("sarah@example.com")
        form.saveButton.performClick()
        // Waits for the server to hold the new first name, then checks that gender and e-mail were
        // saved by the same save.
        run.settle { customer()!!["firstName"].asString == "Sarah" }
        assertEquals("female", customer()!!["gender"].asString)
        assertEquals("sarah@example.com", customer()!!["email"].asString)

        // A second launch shows the saved profile.
        val again = AccountScreen(run, run.launch())
        again.tab(4)
        val shown = again.openProfile(again.settingsShowing("Sarah Haddad"), "Sarah Haddad").binding!!
        assertEquals("Sarah", shown.firstName.text.toString())
        assertTrue(shown.rbFemale.isChecked)

        // A gender tapped on the form itself is the one saved.
        shown.rbMale.performClick()
        shown.saveButton.performClick()
        // The app takes the store's answer (it keeps the customer it sends back) before the next step.
        run.settle { customer()!!["gender"].asString == "male" && again.session.currentUser()?.gender == User.GenderType.Male }
        assertEquals("male", customer()!!["gender"].asString)

        // Deleting the account removes it on the store and signs the app out.
        again.tap(shown.root, words.pages.customers["delete_customer"]!!)
        // The deletion sheet is opened from the profile's delete_customer label, and its button
        // confirms.
        run.settle { again.shown<DeleteAccountSheetFragment>() != null }
        again.shown<DeleteAccountSheetFragment>()!!.binding!!.btnDelete.performClick()
        // Waits until the session is signed out; the server record is then gone and settings show
        // the guest greeting again.
        run.settle { !again.session.isLoggedIn() }
        assertNull(customer())
        assertFalse(again.session.isLoggedIn())
        again.settingsShowing("أهلًا بك يا زائر")
    }
}
