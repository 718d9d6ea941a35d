/*
 * Drives the app from launch against the stub store server through the blogs flow, and checks what
 * each screen shows. The server's tab layout is set before launch, so the store screen is built
 * with the blogs tab. Every step waits in run.settle for the next fragment and its data before
 * reading its views. Texts are filtered down to the three known article titles, so other labels on
 * screen can't disturb the order checks.
 */
package com.elmerio.features.store.blogs

import android.view.View
import android.view.ViewGroup
import com.elmerio.AppRun
import com.elmerio.R
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.settings.AccountScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Blogs, from the program's start against the store server: the store's blogs tab lists
 * the blog's articles, newest first, and its tags; a tag lists its own articles, and an article
 * opens with its content.
 */
@RunWith(RobolectricTestRunner::class)
class BlogsTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theBlogsTabListsTheArticlesATagItsArticlesAndAnArticleOpensWithItsContent() {
        // Must come before launchToStore, since the store screen takes its tabs from the server's
        // answer when it starts.
        run.server.setTab(2, "blogs")
        val store = AccountScreen(run, run.launchToStore())
        store.tab(1)
        // Keeps only the article titles, in the order the screen's texts come, so the first ones
        // found give the list's order.
        fun names(root: android.view.View) = store.texts(root).filter { it in listOf("غسل الملابس القطنية", "ألوان الموسم", "كيف تعتني بحذائك") }
        // One wait covers three things that can arrive separately: all three articles in the
        // repository, at least one title drawn, and the tag's name shown.
        run.settle { store.shown<BlogsFragment>()?.let { it.repository.itemCount == 3 && names(it.requireView()).isNotEmpty() && "العناية" in store.texts(it.requireView()) } == true }
        val blogs = store.shown<BlogsFragment>()!!
        // Three articles, newest first (the screen shows the first ones).
        assertEquals(3, blogs.repository.itemCount)
        assertEquals(listOf("غسل الملابس القطنية", "ألوان الموسم"), names(blogs.requireView()).take(2))
        // Each tag's name has room on both sides in its row, apart from the next tag's.
        val tags = blogs.binding!!.tagsList
        // A title with a left above 0 and a right below the row's width leaves a gap on both
        // sides, so its text can't run into the neighbouring tag.
        assertTrue((0 until tags.childCount).map { tags.getChildAt(it) as ViewGroup }.all { row -> row.findViewById<View>(R.id.title)!!.let { it.left > 0 && it.right < row.width } })

        store.tap(blogs.requireView(), "العناية")
        run.settle { store.shown<BlogsByTagFragment>()?.let { names(it.requireView()).size == 2 } == true }
        val tag = store.shown<BlogsByTagFragment>()!!
        assertEquals(listOf("غسل الملابس القطنية", "كيف تعتني بحذائك"), names(tag.requireView()))

        store.tap(tag.requireView(), "كيف تعتني بحذائك")
        // The article counts as open only once its web view has been handed HTML, which
        // Robolectric's shadow records as the last loadDataWithBaseURL call.
        run.settle { store.shown<BlogArticleFragment>()?.binding?.let { shadowOf(it.webView).lastLoadDataWithBaseURL != null } == true }
        val article = store.shown<BlogArticleFragment>()!!.binding!!
        assertEquals("كيف تعتني بحذائك", article.title.text.toString())
        assertTrue(shadowOf(article.webView).lastLoadDataWithBaseURL.data.contains("<p>نظف الحذاء بقطعة قماش ناعمة.</p>"))
    }
}
