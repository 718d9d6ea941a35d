package com.elmerio.features.store.allComments.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CommentsAdapter
import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.databinding.SheetContainerBinding
import app.productdetails.events.GetProductCommentsEvent
import app.storage.LanguagePrefs
import app.storage.UserSession
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * All the comments of the product of the "itemId" argument (written from its callers: the product
 * page's read-more row): each can be liked, or reported through the report sheet by a signed-in
 * customer (a guest is asked to sign in). [onChanged] runs after a like or a report.
 */
@AndroidEntryPoint
class AllCommentsSheetFragment : HiltBottomSheetFragment<SheetContainerBinding, AllCommentsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var appSettings: AppSetting

    @Inject
    lateinit var currentLang: LanguagePrefs

    var onChanged: (() -> Unit)? = null

    val adapter = CommentsAdapter()

    private val productId by lazy { arguments?.getLong("itemId") ?: 0L }

    @get:JvmName("viewModelDelegate")
    val viewModel: AllCommentsViewModel by viewModels()

    override fun getViewModel(): AllCommentsViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetContainerBinding =
        SheetContainerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            titleText.text = languageWords.blocks.comments["all_comments"]
            closeIcon.setOnClickListener { dismiss() }
            items.addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AllCommentsSheetFragment.adapter
            })
        }
        adapter.onLikeClick = { commentId, _ ->
            if (userShared.isLoggedIn()) getViewModel().likeComment(commentId, productId) else sendActionToActivity(ResetSignIn)
        }
        adapter.onCommentClick = { comment ->
            if (userShared.isLoggedIn()) {
                ReportCommentSheetFragment().apply {
                    arguments = bundleOf("comment_id" to (comment.id ?: 0L))
                    callback = { refreshComments() }
                }.show(childFragmentManager, ReportCommentSheetFragment::class.java.simpleName)
            } else sendActionToActivity(ResetSignIn)
        }
        getViewModel().getProductComments(productId)
    }

    /** Loads the comments again after a change, and tells the page. */
    fun refreshComments() {
        getViewModel().getProductComments(productId)
        onChanged?.invoke()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        if (action is GetProductCommentsEvent) {
            adapter.setData(action.comments, languageWords, currentLang.getLanguage().rtl, appSettings.isFeedbackReportingEnabled ?: false)
        }
    }
}
