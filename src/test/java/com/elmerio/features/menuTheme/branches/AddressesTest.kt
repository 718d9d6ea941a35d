package com.elmerio.features.menuTheme.branches

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.authentication.SignInScreen
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Addresses and branches, from the program's start on the store whose theme is the menu:
 * the splash opens the restaurant shell at its branches screen with the store's branches, a
 * branch's details (with its place on the map) and the contact sheet show the store's data; a guest
 * signs in from the addresses' row; an address is picked on the map through the place search and
 * named (a nameless one is refused by the app), then listed, edited (from its row and from its
 * sheet) and removed on the store.
 */
@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    private val run = AppRun()
    private val screen = BranchesScreen(run)
    private val sara = "+966501234567"

    @After
    fun stop() = run.stop()

    @Test
    fun anAddressPickedOnTheMapIsNamedListedEditedAndRemoved() {
        screen.launchMenuStore()
        assertEquals(listOf("فرع العليا", "فرع الملقا"), screen.branchesAdapter().branches.map { it.name })

        // A branch's details link stands apart from its name; its sheet shows its contacts and
        // working hours from the store.
        val branch = screen.row(screen.branches()!!.binding!!.branchesRecycler, 0) as ViewGroup
        assertTrue(branch.getChildAt(0).right < branch.getChildAt(1).left)
        branch.getChildAt(1).performClick()
        run.settle { screen.shown<BranchDetailsSheetFragment>()?.binding?.workingHoursRecycler?.childCount ?: 0 > 1 }
        val details = screen.shown<BranchDetailsSheetFragment>()!!
        val shown = run.texts(details.requireView())
        for (text in listOf("966500000001", "+966500000011", "+966110000001", "السبت - الخميس: 09:00 - 23:00", "الجمعة: 16:00 - 23:30")) {
            assertTrue(text, text in shown)
        }
        // Its map shows the branch's place with its marker.
        var markers: List<Marker>? = null
        (details.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { markers = it.markers }
        run.settle { markers?.isNotEmpty() == true }
        val place = markers!!.single().position
        assertEquals(24.6951, place.latitude, 1e-9)
        assertEquals(46.6853, place.longitude, 1e-9)
        details.dismissNow()

        // The contact sheet lists the store's contact links.
        screen.branches()!!.requireView().findViewById<View>(R.id.contact_restaurant)!!.performClick()
        run.settle { screen.shown<ContactRestaurantBottomSheetFragment>()?.binding?.recyclerView?.childCount ?: 0 > 0 }
        val contact = screen.shown<ContactRestaurantBottomSheetFragment>()!!
        val links = contact.binding!!.recyclerView
        assertEquals(listOf("واتساب", "البريد الإلكتروني"), (0 until links.childCount).map { (links.getChildAt(it) as TextView).text.toString() })
        contact.dismissNow()

        // A guest's add row asks for sign-in first.
        screen.tapAddRow()
        val signIn = SignInScreen(run, screen.activity)
        run.settle { signIn.sheet() != null }
        signIn.submit(0, "0501234567")
        signIn.code()
        signIn.typeCode(run.server.verificationCode(sara)!!)
        run.settle { screen.locationsAdapter().isLoggedIn && signIn.sheet() == null }

        // The place search moves the map to the place; a name is required before the store is asked.
        screen.grantLocation()
        screen.tapAddRow()
        var map: AddNewAddressFragment = screen.map()
        screen.searchPlace(map, "kingdom")
        screen.confirmAndName(map, "  ")
        assertEquals(screen.component.languageWords().getValue("required_fields"), screen.toast())
        assertEquals(0, run.server.addresses(sara).size())
        screen.confirmAndName(map, "البيت")
        run.settle { screen.addressNames() == listOf("البيت") }
        val kept = run.server.addresses(sara).single().asJsonObject
        assertEquals("البيت", kept.get("name").asString)
        assertEquals(24.7114, kept.get("lat").asDouble, 1e-9)
        assertEquals(46.6744, kept.get("lng").asDouble, 1e-9)

        // Tapping the address edits it: a new name at the same place.
        screen.row(screen.branches()!!.binding!!.locationsRecycler, 0).performClick()
        map = screen.map()
        screen.confirmAndName(map, "العمل")
        run.settle { screen.addressNames() == listOf("العمل") }
        val edited = run.server.addresses(sara).single().asJsonObject
        assertEquals(kept.get("id"), edited.get("id"))
        assertEquals("العمل", edited.get("name").asString)
        assertEquals(24.7114, edited.get("lat").asDouble, 1e-9)

        // Its menu's sheet edits it on the map, then removes it on the store.
        fun sheet(): EditOrRemoverBranchBottomSheetFragment {
            (screen.row(screen.branches()!!.binding!!.locationsRecycler, 0) as android.view.ViewGroup).getChildAt(1).performClick()
            run.settle { screen.shown<EditOrRemoverBranchBottomSheetFragment>()?.binding != null }
            return screen.shown<EditOrRemoverBranchBottomSheetFragment>()!!
        }
        sheet().binding!!.edit.performClick()
        screen.confirmAndName(screen.map(), "المكتب")
        run.settle { screen.addressNames() == listOf("المكتب") }
        assertEquals("المكتب", run.server.addresses(sara).single().asJsonObject.get("name").asString)
        sheet().binding!!.remove.performClick()
        run.settle { screen.addressNames()?.isEmpty() == true }
        assertEquals(0, run.server.addresses(sara).size())
        assertEquals(emptyList<String>(), screen.addressNames())
        assertNull(screen.shown<EditOrRemoverBranchBottomSheetFragment>())

        // The name sheet showing, the app rotated: the sheet comes back.
        screen.tapAddRow()
        screen.map().binding!!.actionButton.performClick()
        run.settle { screen.shown<AddAddressNameSheetFragment>()?.binding != null }
        val rotated = run.recreate()
        run.settle { run.screens(rotated).any { it is AddAddressNameSheetFragment && it.isResumed } }
        assertTrue(run.screens(rotated).any { it is AddAddressNameSheetFragment && it.isResumed })
    }
}
