/*
 * Shows one page's HTML content in a web view above its comments, with a box for sending a
 * comment. When the view is ready, it wires the comment box, retry and swipe refresh. It then asks
 * the activity-scoped view model for the page and its comments by the "page_id" argument. Results
 * return through handleAction, which either fills the adapter or sets the title and loads the web
 * view. A login result posted in the activity triggers the same refresh.
 */
package com.elmerio.features.store.pageInfo

import app.base.state.ArticlesResult
import app.actions.SetTitleAction
import adapters.CommentsAdapter
import app.events.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.PageInfoBinding
import decorations.SpacingItemDecoration
import app.base.parcel.CommentActionHandler
import app.base.parcel.GetCommentsSuccess
import app.base.parcel.GetPageInfoData
import app.base.parcel.RefreshListener
import app.filters.dpToPixels
import app.filters.loadHtmlContent
import javax.inject.Inject
import app.storage.LanguagePrefs
import app.storage.UserSession

@AndroidEntryPoint
class PageInfoFragment : Hilt_PageInfoFragment<PageInfoBinding, PageViewViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var pageFeedbackHelper: UserSession

    @Inject
    lateinit var languageShared: LanguagePrefs

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * A missing "page_id" gives an empty id, which is still passed to the page and comment
     * requests.
     */
    private val pageId: String by lazy { requireArguments().getString("page_id") ?: "" }

    internal val pageAdapter = CommentsAdapter()
    /**
     * Owned by the activity, so it is shared with other fragments there that request this type,
     * and it outlives this fragment's view.
     */
    private val pageViewModel: PageViewViewModel by viewModels({ requireActivity() })

    override fun getViewModel() = pageViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageInfoBinding =
        PageInfoBinding.inflate(inflater, container, false)

    override fun setupAdapterListener() {
        super.setupAdapterListener()
        pageAdapter.listener = CommentActionHandler(this)
    }

    override fun onViewReady() {
        binding?.apply {
            sendCommentCell.argOnSendFeedbackClicked = { comment ->
                handleCommentSubmission(comment)
            }

            // The sign tap acts only when the session is not logged in.
            sendCommentCell.argOnSignClick = {
                if (!getSessionManager().isLoggedIn()) {
                    navigate(pageId)
                }
            }

            // Only an explicit false hides the comment box; a null setting shows it.
            sendCommentCell.visibility = if (appSetting.isPageFeedbackEnabled != false) View.VISIBLE else View.GONE
            sendCommentCell.updateUserViews()

            commentsList.addItemDecoration(SpacingItemDecoration(spacing = 10f.dpToPixels))
            commentsList.adapter = pageAdapter
            // The connection error view is not in the sources; the retry reloads the page.
            /* retryButton.setOnClickListener { connectionErrorView.reTryConnection() } */
            retryButton.setOnClickListener { RefreshListener(this@PageInfoFragment).onRefresh() }

            swipeRefresh.setOnRefreshListener(RefreshListener(this@PageInfoFragment))

            // Both requests use the same id, and their results arrive later through handleAction.
            pageId.run {
                getViewModel().getPageInfo(this)
                getViewModel().getPageComments(this)
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        // Other result types are left to super. Comment reporting is on only when the setting is
        // true, so null counts as off.
        when (action) {
            is GetCommentsSuccess -> pageAdapter.update(action.comments, languageWords, languageShared.getLanguage().rtl, appSetting.isFeedbackReportingEnabled ?: false)
            is GetPageInfoData -> {
                dispatchAction(SetTitleAction(action.page.name ?: ""), false)
                // After the view is destroyed, binding is null and the content is dropped. A null
                // content loads an empty string.
                binding?.webView?.loadHtmlContent(action.page.content ?: "", languageShared.getLanguage().rtl)
            }
        }
    }

    private fun handleCommentSubmission(comment: String) {
        getViewModel().sendArticleFeedback(pageId, comment)
    }

    /**
     * Logs on every resume, so returning to the page logs it again.
     */
    override fun onResume() {
        super.onResume()
        analyticsEvents.logEvent(
            "PageInfoFragment",
            "\u0627\u0644\u0635\u0641\u062d\u0627\u062a \u0627\u0644\u062a\u0639\u0631\u064a\u0641\u064a\u0629"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the listener ends with the fragment. A later registration under the same key replaces
        // it.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this, RefreshListener(this))
    }
}
