/*
 * Checks the home page's blogs section end to end. It adds a blogs section to the server's home
 * data, starts the app, and waits for the home list. It then scrolls to the last section, checks
 * that the two article titles appear in the server's order, and taps one to open its article
 * screen. Lookups, taps and waits all go through `AccountScreen` and `run.settle`.
 */
package com.elmerio.features.store.homePage

import adapters.HomeAdapter
import com.elmerio.AppRun
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.HomePageModel.ComponentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's articles, from the program's start against the store server: a home page whose data
 * carries a blogs section shows the server's articles in it, and a tap opens the article.
 */
@RunWith(RobolectricTestRunner::class)
class HomeArticlesTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theHomePagesBlogsSectionShowsTheServersArticlesAndATapOpensOne() {
        // Has to run before launch, so the home page loads with the section already in it.
        run.server.addHomeBlogsSection("102", "101")
        val store = AccountScreen(run, run.launchToStore())
        // Elvis binds tighter than `>`, so the check reads as `(count ?: 0) > 0`.
        run.settle { store.shown<HomePageFragment>()?.binding?.recyclerView?.adapter?.itemCount ?: 0 > 0 }
        val home = store.shown<HomePageFragment>()!!
        val adapter = home.binding!!.recyclerView.adapter as HomeAdapter
        // The added section comes last in the adapter's items.
        assertEquals(ComponentType.Blogs, adapter.items.last().type)

        // The section, scrolled to, shows the two articles in the server's order.
        home.binding!!.recyclerView.scrollToPosition(adapter.itemCount - 1)
        run.settle { "كيف تعتني بحذائك" in store.texts(home.requireView()) }
        // Filtering keeps the shown order, so this checks the order on screen and not just that
        // the titles are present.
        val names = store.texts(home.requireView()).filter { it in listOf("ألوان الموسم", "كيف تعتني بحذائك") }
        assertEquals(listOf("ألوان الموسم", "كيف تعتني بحذائك"), names)

        store.tap(home.requireView(), "كيف تعتني بحذائك")
        // Waits for the article screen's title to be bound, not just for the screen to exist.
        run.settle { store.shown<BlogArticleFragment>()?.binding?.title?.text?.isNotEmpty() == true }
        assertEquals("كيف تعتني بحذائك", store.shown<BlogArticleFragment>()!!.binding!!.title.text.toString())
    }
}
