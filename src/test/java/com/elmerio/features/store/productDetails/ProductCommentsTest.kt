/*
 * Walks a signed-in customer's product page against the test server, comparing each view with what
 * the server returns for product 108 at that moment. The first launch signs in through settings;
 * then comment reporting is enabled, and a second launch starts the app again so it reads that
 * setting. The product page is a RecyclerView. Position 2 holds the details row with its tabs and
 * comment form, position 9 the reviews row, and position 10 the send-comment cell. The reviews
 * row's view-more button opens the all-comments sheet, and that sheet's list holders receive the
 * like and the report.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentsAdapter
import app.productdetails.ui.ProductDetailsViewHolder
import com.elmerio.views.SendCommentCell
import order.ProductDetailsViewHolder as ReviewsRow
import com.elmerio.AppRun
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.models.Product
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A product's comments, from the program's start against the store server: the signed-in customer's
 * product page shows the product's comments in its comments tab; an empty comment is refused by
 * the store and a new one is added there and shows, as in the reviews row under the page; its
 * "display all" lists all of them, where a like and a confirmed report reach the store.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCommentsTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Fetches the server's current comments for product 108 in the server's order. The assertions
     * rely on newest first: after sending, index 0 is the new comment.
     */
    private fun comments(): JsonArray =
        JsonParser.parseString(URL(run.server.baseUrl() + "products/108/comments").readText()).asJsonObject["data"].asJsonArray

    /**
     * Collects the view and all its descendants depth-first, each parent before its children, so
     * filtering by type finds nested fields and buttons.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun thePageShowsTheCommentsAndANewOneALikeAndAReportReachTheStore() {
        AccountScreen(run, run.launchToStore()).let { first ->
            first.tab(4)
            first.signInFromSettings(first.settingsShowing("أهلًا بك يا زائر"))
        }
        // The store takes reports of comments; a second launch reads its settings again.
        run.server.setFeedbackReportingEnabled(true)
        // Uses launch rather than launchToStore, so the app starts again with the session kept
        // from the first launch.
        val account = AccountScreen(run, run.launch())
        run.settle { account.shown<HomePageFragment>() != null }
        account.shown<HomePageFragment>()!!.openProductDetails(Product(108))

        // The comments tab shows the newest comments the details carry.
        var page: ProductDetailsFragment? = null
        var row: ProductDetailsViewHolder? = null
        run.settle {
            page = account.shown<ProductDetailsFragment>()
            // Position 2 is the details row. Its holder may be null or of another type until laid
            // out, hence the safe cast inside settle.
            row = page?.binding?.productImagesRV?.findViewHolderForAdapterPosition(2) as? ProductDetailsViewHolder
            row?.commentsAdapter?.comments?.size == 3
        }
        // Picks the tab by its tag; single fails if no tab, or more than one, carries it.
        val tab = row!!.binding.tabLayout.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == "comments" } }
        tab.select()
        run.settle { row!!.binding.commentsContainer.visibility == android.view.View.VISIBLE }
        // The comments tab shows the server's three newest comments, in the same order.
        assertEquals(comments().take(3).map { it.asJsonObject["comment"].asString }, row!!.commentsAdapter.comments.map { it.comment })

        // The form: an empty comment is refused by the store, a written one is added and shows.
        val cell = row!!.binding.commentCell
        assertEquals(View.VISIBLE, cell.visibility)
        val field = views(cell).filterIsInstance<EditText>().single()
        val send = views(cell).filterIsInstance<TextView>().single { it.text.toString() == "إرسال" }
        // A comment of only whitespace is refused at once, so the toast is checked without
        // settling.
        field.setText(" ")
        send.performClick()
        assertEquals("يرجى كتابة التعليق", account.toast())
        field.setText("Smells great")
        send.performClick()
        // The written comment reaches the server, which then holds four.
        run.settle { comments().size() == 4 }
        assertEquals("تمت إضافة تعليقك", account.toast())
        // The new comment carries the signed-in customer's name.
        assertEquals("Sara Haddad", comments()[0].asJsonObject["name"].asString)
        // The holder is looked up again because the list may rebind and replace the one found
        // earlier.
        run.settle { (page!!.binding!!.productImagesRV.findViewHolderForAdapterPosition(2) as? ProductDetailsViewHolder)?.commentsAdapter?.comments?.firstOrNull()?.comment == "Smells great" }

        // The reviews row under the page shows them with the comment form after it; its "display
        // all" lists all the comments, where a like and a confirmed report reach the store.
        val rows = page!!.binding!!.productImagesRV
        rows.scrollToPosition(9)
        var reviews: ReviewsRow? = null
        run.settle {
            reviews = rows.findViewHolderForAdapterPosition(9) as? ReviewsRow
            // Waits until the reviews row shows the new comment and the row after it has been laid
            // out.
            reviews != null && run.texts(reviews!!.itemView).any { "Smells great" in it } && rows.findViewHolderForAdapterPosition(10) != null
        }
        assertTrue(rows.findViewHolderForAdapterPosition(10)!!.itemView is SendCommentCell)
        reviews!!.binding.viewMoreButton.performClick()
        var sheet: AllCommentsFragment? = null
        var list: RecyclerView? = null
        run.settle {
            sheet = account.shown<AllCommentsFragment>()
            list = sheet?.binding?.list
            // The sheet must list all four comments, with the second row laid out for the clicks
            // below.
            sheet?.adapter?.itemCount == 4 && list?.findViewHolderForAdapterPosition(1) != null
        }
        assertEquals(comments().map { it.asJsonObject["comment"].asString }, sheet!!.adapter.comments.map { it.comment })
        (list!!.findViewHolderForAdapterPosition(1) as CommentsAdapter.CommentHolder).likeText.performClick()
        // The like reaches the server, raising the second comment's likes to three, and the sheet
        // marks that comment liked.
        run.settle { comments()[1].asJsonObject["likes"].asInt == 3 && sheet!!.adapter.comments[1].isLiked == true }
        (list!!.findViewHolderForAdapterPosition(1) as CommentsAdapter.CommentHolder).reportText.performClick()
        var report: ReportCommentSheetFragment? = null
        run.settle {
            report = sheet!!.childFragmentManager.fragments.filterIsInstance<ReportCommentSheetFragment>().firstOrNull()
            report?.binding != null
        }
        report!!.binding!!.button.performClick()
        // Confirming sends exactly one report and dismisses the report sheet.
        run.settle { run.server.commentReports().size() == 1 && !report!!.isAdded }
        // The report names the second comment, the one whose report text was clicked.
        assertEquals(comments()[1].asJsonObject["id"].asLong, run.server.commentReports()[0].asJsonObject["comment_id"].asLong)
        assertEquals("تم الإبلاغ عن التعليق", account.toast())
    }
}
