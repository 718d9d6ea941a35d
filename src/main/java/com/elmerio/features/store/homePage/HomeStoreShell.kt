/*
 * Links the home tab to the store shell fragment above it and gives that shell the home tab's list
 * of routes.
 */
package com.elmerio.features.store.homePage

import androidx.fragment.app.Fragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * What the home tab asks of the store shell around it: the shell itself
 * ([baseStoreFragment]), the routes of the home page ([requestHomePage]), and the screen view
 * the tab reports on start ([trackScreen]).
 */

/** The store shell (RalbeZaFragment) that houses this fragment, up its parents; null outside it. */
fun Fragment.baseStoreFragment(): RalbeZaFragment? {
    // Starts at the parent rather than the fragment itself and climbs until it finds a
    // RalbeZaFragment or reaches the top. The cast gives null when none is found.
    var parent = parentFragment
    while (parent != null && parent !is RalbeZaFragment) parent = parent.parentFragment
    return parent as? RalbeZaFragment
}

/** The API routes the home tab loads: its sections, the category tabs and the scopes. */
fun RalbeZaFragment.requestHomePage(): ArrayList<String> = HomePageViewModel.HOME_ROUTES

/**
 * The home tab's screen view for analytics. Firebase Analytics is a stand-in here that sends
 * nothing, so nothing is recorded.
 */
internal fun HomePageFragment.trackScreen(screenName: String) = Unit
