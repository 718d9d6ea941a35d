/*
 * Shows a comments list and routes each result into it. onViewReady fills the adapter with an
 * empty list plus the language, direction and reporting settings. It then wires the comment, like
 * and refresh handlers, starts loadStateCollector and asks for the first load through
 * refreshComments. Results come back through handleAction, which hands the product or page result
 * to its loader in lifecycleScope and stops the refresh spinner after every action. itemId and
 * isProduct are read lazily on first use, so the arguments must be set before the view is ready.
 */
package com.elmerio.features.store.allComments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CommentsAdapter
import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.databinding.LottieListBinding
import app.storage.LanguagePrefs
import app.storage.UserSession
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import comments.AllCommentsCallback
import comments.GetPageCommentsSuccess
import comments.GetProductCommentsSuccess
import comments.loadPageComments
import comments.loadProductComments
import comments.loadStateCollector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * All the comments of a product ("itemId", with "is_product") or of a store page (written from its
 * callers, the comments package): the product page's "read more" and "display all" open it. A page of
 * comments comes through ResultHandler and the loaders; each comment can be liked, or reported by
 * a signed-in customer (AllCommentsCallback); pulling the list down loads it again.
 */
@AndroidEntryPoint
class AllCommentsFragment : Hilt_AllCommentsFragment<LottieListBinding, AllCommentsViewModel>() {

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSettings: AppSetting

    @Inject
    lateinit var currentLang: LanguagePrefs

    /**
     * Created with the fragment, so it outlives the view; onViewReady attaches it to each new
     * list.
     */
    val adapter = CommentsAdapter()

    /**
     * A missing bundle gives 0, and a missing key also gives 0, which is Bundle.getLong's default.
     */
    private val itemId by lazy { arguments?.getLong("itemId") ?: 0L }
    /**
     * Falls back to a product list when the flag or the whole bundle is missing.
     */
    private val isProduct by lazy { arguments?.getBoolean("is_product", true) ?: true }

    @get:JvmName("viewModelDelegate")
    val viewModel: AllCommentsViewModel by viewModels()

    override fun getViewModel(): AllCommentsViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LottieListBinding =
        LottieListBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // A null reporting setting is passed to the adapter as false.
        adapter.setData(emptyList(), languageWords, currentLang.getLanguage().rtl, appSettings.isFeedbackReportingEnabled ?: false)
        adapter.onCommentClick = AllCommentsCallback(this, 3)
        // A customer who is not logged in gets ResetSignIn instead of a like. After any like, the
        // view model reloads product comments using itemId, even when this list shows a page.
        adapter.onLikeClick = { commentId, _ ->
            if (userShared.isLoggedIn()) viewModel.likeComment(commentId, itemId) else sendActionToActivity(ResetSignIn)
        }
        loadStateCollector(this)
        binding?.apply {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            refreshLayout.setOnRefreshListener { refreshComments() }
        }
        refreshComments()
    }

    /** Loads the comments again (after a report, or a pull). */
    fun refreshComments() {
        // A page id is sent as the text of itemId; for example, 42 becomes "42".
        if (isProduct) viewModel.getPagedProductComments(itemId) else viewModel.getPagedPageComments(itemId.toString())
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        // On a page's list, a product result can only come from likeComment's product reload. Such
        // a result is answered by loading the page's comments again instead of showing the product
        // result.
        when (action) {
            is GetProductCommentsSuccess -> if (isProduct) lifecycleScope.launch { loadProductComments(this@AllCommentsFragment, action) } else refreshComments()
            is GetPageCommentsSuccess -> lifecycleScope.launch { loadPageComments(this@AllCommentsFragment, action) }
        }
        // Runs after every action, including ones this screen ignores, so any result ends a pull.
        binding?.refreshLayout?.isRefreshing = false
    }
}
