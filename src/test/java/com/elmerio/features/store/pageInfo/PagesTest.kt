/*
 * Drives the app from launch through the account tab's sheets into a store page, and checks what
 * it shows against the test store server, which the comments helper reads directly over HTTP. Each
 * test builds its own AppRun, waits on it with settle until a polled condition holds, and stops it
 * afterwards. The first test adds a comment as a guest, then signs in through signIn before
 * opening a contact link, so the link opens while a token is held. The second enables comment
 * reports on the server before launching, and signs in before it navigates.
 */
package com.elmerio.features.store.pageInfo

import app.databinding.FragmentExternalLinksWebViewBinding
import com.elmerio.AppRun
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.externalLinks.ExternalLinksWebViewFragment
import com.elmerio.features.store.settings.AccountScreen
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import app.filters.AppComponentHolder
import androidx.fragment.app.FragmentActivity
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pages, from the program's start against the store server: the account tab's pages row
 * opens a store page with its content and comments, a comment added there is kept by the store and
 * shown; a contact link opens in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets a fresh AppRun.
     */
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Reads the page's comments straight from the server rather than from the app, returning each
     * comment's content in the server's order. After the guest comment below, it yields the
     * existing comment and then the new one.
     */
    private fun comments(id: String) =
        JsonParser.parseString(URL(run.server.baseUrl() + "store/pages/$id/comments").readText()).asJsonObject["data"].asJsonArray.map { it.asJsonObject["content"].asString }

    @Test
    fun aPageShowsItsContentAndKeepsACommentAndAContactLinkOpensInTheWebView() {
        val account = AccountScreen(run, run.launchToStore())
        account.tab(4)
        // Waits until the account tab shows the guest greeting, so no customer is signed in at
        // this point.
        val settings = account.settingsShowing("أهلًا بك يا زائر")
        // The row's label is taken from the app's own language words rather than a fixed string.
        account.tap(settings.requireView(), settings.languageWords.common.titles["profile_pages"]!!)
        // The options sheet fills its rows asynchronously, so the tap waits until the privacy
        // row's text is present.
        run.settle { account.shown<SettingsOptionsSheetFragment>()?.let { "سياسة الخصوصية" in account.texts(it.requireView()) } == true }
        account.tap(account.shown<SettingsOptionsSheetFragment>()!!.requireView(), "سياسة الخصوصية")

        var page: PageInfoFragment? = null
        // Polls until the web view has been given the page HTML and the comments list has at least
        // one row. Checking only one of these could let the assertions run before the other has
        // loaded.
        run.settle {
            page = run.screens(account.activity).filterIsInstance<PageInfoFragment>().firstOrNull()
            page?.binding?.let { shadowOf(it.webView).lastLoadDataWithBaseURL != null && (it.commentsList.adapter?.itemCount ?: 0) > 0 } == true
        }
        val binding = page!!.binding!!
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains("<p>نحفظ بياناتك لتوصيل طلباتك فقط.</p>"))
        // The app must show exactly as many comments as the server holds for the privacy page.
        assertEquals(comments("privacy").size, binding.commentsList.adapter!!.itemCount)
        assertEquals("إعادة المحاولة", binding.retryButton.text.toString())

        // A comment sent is kept by the store and shown with the others.
        val field = binding.sendCommentCell
        account.views(field).filterIsInstance<android.widget.EditText>().single().setText("Very helpful")
        account.tap(field, "إرسال")
        // The server starts with one comment here, so two rows means the sent comment was added
        // and the list redrawn.
        run.settle { binding.commentsList.adapter!!.itemCount == 2 }
        assertEquals(listOf("Clear and short.", "Very helpful"), comments("privacy"))
        // The new comment is shown under the guest name because no customer is signed in yet.
        assertEquals(listOf("Sara" to "Clear and short.", "زائر" to "Very helpful"), (binding.commentsList.adapter as adapters.CommentsAdapter).comments.map { it.name to it.content })

        // A contact link opens in the web view; a signed-in customer's token is not sent to it.
        signIn(account.activity)
        // Closes the page and returns to the settings screen.
        account.activity.onBackPressedDispatcher.onBackPressed()
        val again = account.settingsShowing(settings.languageWords.blocks.footer["social"]!!)
        account.tap(again.requireView(), again.languageWords.blocks.footer["social"]!!)
        run.settle { account.shown<SettingsOptionsSheetFragment>()?.let { "واتساب" in account.texts(it.requireView()) } == true }
        account.tap(account.shown<SettingsOptionsSheetFragment>()!!.requireView(), "واتساب")
        var link: ExternalLinksWebViewFragment? = null
        run.settle {
            link = run.screens(account.activity).filterIsInstance<ExternalLinksWebViewFragment>().firstOrNull()
            (link?.binding as? FragmentExternalLinksWebViewBinding)?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val web = shadowOf((link!!.binding as FragmentExternalLinksWebViewBinding).webView)
        assertEquals("https://wa.me/966500000000", web.lastLoadedUrl)
        // The header map is passed as the failure message, so a failing run shows what was sent.
        assertTrue(web.lastAdditionalHttpHeaders.toString(), "Authorization" !in web.lastAdditionalHttpHeaders)
    }

    /**
     * Sara signs in on the store and the app keeps her token, as the sign-in screens do (while the
     * store takes reports, its sign-in asks for its terms too).
     */
    private fun signIn(activity: FragmentActivity) {
        // Posts a JSON body and parses the JSON reply. HttpURLConnection throws when the input
        // stream is read on an error status, so a refused request fails the test here.
        fun post(path: String, body: String) = (URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        post("auth/email/send_verification", """{"email":"sara@example.com"}""")
        // The verification code is taken from the test server, not from any mailbox.
        val code = run.server.verificationCode("sara@example.com")
        val token = post("auth/email/verify", """{"email":"sara@example.com","code":"$code"}""").getAsJsonObject("data")["accessToken"].asString
        // The token and user are put into the session directly, as the sign-in screens would after
        // verifying, without going through their UI.
        AppComponentHolder.from(activity).component.userSession().run {
            setLoginModel(LoginModel(accessToken = token))
            saveUser(User(id = 1, firstName = "Sara"))
        }
    }

    @Test
    fun aSignedInCustomerReportsAPageCommentAndItLeavesThePage() {
        // The store takes reports of comments.
        run.server.setFeedbackReportingEnabled(true)
        // The app launches only after reports are enabled, so it reads that store setting at
        // start.
        val account = AccountScreen(run, run.launchToStore())
        // Signs in before the page is opened, so the comments are shown to a signed-in customer.
        signIn(account.activity)
        account.tab(4)
        val settings = account.settingsShowing("الصفحات")
        account.tap(settings.requireView(), "الصفحات")
        run.settle { account.shown<SettingsOptionsSheetFragment>()?.let { "سياسة الخصوصية" in account.texts(it.requireView()) } == true }
        account.tap(account.shown<SettingsOptionsSheetFragment>()!!.requireView(), "سياسة الخصوصية")
        var page: PageInfoFragment? = null
        run.settle {
            page = run.screens(account.activity).filterIsInstance<PageInfoFragment>().firstOrNull()
            (page?.binding?.commentsList?.adapter?.itemCount ?: 0) > 0
        }
        val list = page!!.binding!!.commentsList
        // The first comment's row as the list shows it, below the page's web view.
        run.settle { list.scrollToPosition(0); list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as adapters.CommentsAdapter.CommentHolder
        // The row must be laid out with a real height and a visible report text, not merely bound.
        assertTrue(row.itemView.height > 0 && row.reportText.isShown)
        row.reportText.performClick()
        var report: ReportCommentSheetFragment? = null
        run.settle {
            report = page!!.childFragmentManager.fragments.filterIsInstance<ReportCommentSheetFragment>().firstOrNull()
            report?.binding != null
        }
        report!!.binding!!.button.performClick()
        // Waits until the server holds one report and the app has dropped the comment from its
        // list.
        run.settle { run.server.commentReports().size() == 1 && list.adapter!!.itemCount == 0 }
        // The server still lists the reported comment first, so its id shows which comment the
        // report named.
        val reported = JsonParser.parseString(URL(run.server.baseUrl() + "store/pages/privacy/comments").readText())
            .asJsonObject["data"].asJsonArray[0].asJsonObject["id"].asLong
        assertEquals(reported, run.server.commentReports()[0].asJsonObject["comment_id"].asLong)
        // Checked again after settling, so the emptied list is the final state and not a passing
        // moment.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
