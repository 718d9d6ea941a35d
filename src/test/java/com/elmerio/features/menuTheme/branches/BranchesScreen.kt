/*
 * Collects what the address and branch tests need from the menu store's screen. It holds the
 * launched MainActivity and looks fragments up by type among the run's screens. Each user step is
 * a tap followed by run.settle, which polls until the next screen or view is ready.
 * launchMenuStore must be called first, because activity is lateinit and every other member reads
 * it. The place search is played through a separate Robolectric AutocompleteActivity, whose result
 * is handed back to the main activity.
 */
package com.elmerio.features.menuTheme.branches

import adapters.BranchesAdapter
import adapters.LocationsAdapter
import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.filters.AppComponentHolder
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.views.CustomToast
import com.google.android.libraries.places.widget.AutocompleteActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the addresses and branches tests look at and tap: the menu store's branches screen, the address map and its sheets. */
class BranchesScreen(val run: AppRun) {

    lateinit var activity: MainActivity

    /**
     * A getter, so it reads the current activity's application on each use.
     */
    val component get() = (activity.applicationContext as AppComponentHolder).component

    /** Starts the app on the store whose theme is the menu, past the intro, until its branches screen lists the branches. */
    fun launchMenuStore(): BranchesFragment {
        // The theme is set before launch, so the start opens the menu shell.
        run.server.setTheme("menu")
        activity = run.launch()
        run.settle { shown<IntroFragment>() != null }
        shown<IntroFragment>()!!.binding!!.skipButton.performClick()
        // The branches come from the server, so the test waits until the adapter has items.
        run.settle { (branches()?.binding?.branchesRecycler?.adapter?.itemCount ?: 0) > 0 }
        return branches()!!
    }

    /**
     * Only a resumed fragment with a view counts, so a fragment that is covered or torn down is
     * not returned.
     */
    inline fun <reified T : Fragment> shown(): T? = run.screens(activity).filterIsInstance<T>().firstOrNull { it.view != null && it.isResumed }

    fun branches(): BranchesFragment? = shown()

    fun branchesAdapter() = branches()!!.binding!!.branchesRecycler.adapter as BranchesAdapter

    fun locationsAdapter() = branches()!!.binding!!.locationsRecycler.adapter as LocationsAdapter

    /** The names of the customer's addresses the screen lists. */
    fun addressNames() = (branches()?.binding?.locationsRecycler?.adapter as LocationsAdapter?)?.locations?.filterNotNull()?.map { it.name }

    /** The row at [position] of [recycler] once it is laid out. */
    fun row(recycler: RecyclerView, position: Int): View {
        // Rows exist only after layout, so the view holder is null until then.
        run.settle { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the addresses' last row (add an address, or sign in first). */
    fun tapAddRow() {
        val recycler = branches()!!.binding!!.locationsRecycler
        // The last row's index is itemCount - 1; with 2 rows, that is index 1.
        row(recycler, locationsAdapter().itemCount - 1).performClick()
    }

    /**
     * Granted on the application's shadow, so later checks find both location permissions.
     */
    fun grantLocation() = shadowOf(activity.application).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** The address map once its map is ready. */
    fun map(): AddNewAddressFragment {
        run.settle { shown<AddNewAddressFragment>() != null }
        return shown<AddNewAddressFragment>()!!
    }

    /** Searches the places for [query] as the customer would, picks the first found, and hands it back to the map. */
    fun searchPlace(map: AddNewAddressFragment, query: String) {
        map.requireView().findViewById<View>(R.id.search_place)!!.performClick()
        // The search tap starts an activity for a result, so the test polls until Robolectric has
        // recorded it.
        run.settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Unlike peek, this consumes the recorded start.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Built from the same intent the map sent, so the autocomplete activity sees the map's
        // request.
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, started.intent).setup().get()
        places.findViewById<EditText>(android.R.id.input)!!.setText(query)
        places.findViewById<LinearLayout>(android.R.id.list)!!.getChildAt(0).performClick()
        // The places activity's result code and intent are delivered back to the main activity
        // under the started intent.
        shadowOf(activity).receiveResult(started.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        run.settle { true }
    }

    /** Confirms the map's place and types [name] in the name sheet, then keeps it. */
    fun confirmAndName(map: AddNewAddressFragment, name: String) {
        // Confirming the place opens the name sheet, which is polled until its binding exists.
        map.binding!!.actionButton.performClick()
        run.settle { shown<AddAddressNameSheetFragment>()?.binding != null }
        val sheet = shown<AddAddressNameSheetFragment>()!!
        sheet.binding!!.simpleInputFieldEditText.setText(name)
        sheet.binding!!.btnSelectLocation.performClick()
    }

    /** The message of the toast shown last, once one shows; the toast is then closed. */
    fun toast(): String? {
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast?
        toast?.dismissNow()
        return toast?.arguments?.getString("message")
    }
}
