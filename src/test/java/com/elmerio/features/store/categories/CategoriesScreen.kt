/*
 * Reaches the categories screen the way a user does, and offers view helpers that other tests
 * share. It starts the app and waits for the home list. It then reads the home page component from
 * the server to learn the categories section's title, taps that title, and waits for the
 * categories fragment and its single design child to resume. Lookups read the live view tree
 * depth-first, and server reads take the `data` member of the JSON response.
 */
package com.elmerio.features.store.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmerio.AppRun
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.URL

/** The categories screen as a user reaches it: the title of the home page's categories section. */
class CategoriesScreen(private val run: AppRun) {

    /**
     * Makes a blocking GET on the server's base URL plus `path` and returns the response object's
     * `data` member.
     */
    fun get(path: String): JsonElement =
        JsonParser.parseString(URL(run.server.baseUrl() + path).readText()).asJsonObject["data"]

    /**
     * Returns the view followed by all its descendants in depth-first pre-order.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The shown texts under [root]. */
    fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Taps the shown text [text] under [root]: the nearest view, from the text up, that takes taps. */
    fun tap(root: View, text: String) {
        // `first` throws if no shown TextView has exactly this text, and the first match in tree
        // order wins.
        var view: View? = views(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
        // Walks up the parents until it finds a view with a click listener. If none has one,
        // `view` ends up null and the `!!` below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Starts the app and taps the title of the home page's categories section. */
    fun open(): CategoriesFragment {
        val activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // Finds the homepage section whose type is "categories" and uses its settings title as the
        // text to tap.
        val section = get("component/homepage").asJsonArray.map { it.asJsonObject }.first { it["type"].asString == "categories" }
        tap(home!!.binding!!.recyclerView, section["settings"].asJsonObject["title"].asString)
        var categories: CategoriesFragment? = null
        run.settle {
            categories = run.screens(activity).filterIsInstance<CategoriesFragment>().firstOrNull()
            // `singleOrNull` is null when there are zero or several children, so the wait also
            // requires exactly one resumed design fragment.
            categories?.isResumed == true && categories?.childFragmentManager?.fragments?.singleOrNull()?.isResumed == true
        }
        return categories!!
    }
}
