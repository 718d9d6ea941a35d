/*
 * Runs the report confirmation as a bottom sheet. It gets its own AllCommentsViewModel from
 * viewModels, not the list screen's instance. The confirm button calls reportComment with the
 * lazily read id. emptyData is passed on to the activity, and contentState goes through
 * handleAction, where PostReportCommentSuccess hands the id to callback and dismisses the sheet.
 * callback is a plain field set by whoever opens the sheet; a null callback still lets the sheet
 * close.
 */
package com.elmerio.features.store.allComments.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.state.ArticlesResult
import app.databinding.AbstractCommentReportBinding
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import comments.PostReportCommentSuccess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks to confirm the report of the comment of the "comment_id" argument (written from its
 * callers): confirm reports it on the store, whose message shows, then [callback] gets the id and
 * the sheet closes; cancel closes it.
 */
@AndroidEntryPoint
class ReportCommentSheetFragment : HiltBottomSheetFragment<AbstractCommentReportBinding, AllCommentsViewModel>() {

    /**
     * Bound into the layout in createBinding, so it has to be injected before the binding is made.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    /** Gets the reported comment's id. */
    var callback: ((Any) -> Unit)? = null

    /**
     * Kept as the Lazy itself; getViewModel reads value, which builds the view model on first
     * read.
     */
    val viewModelDelegate = viewModels<AllCommentsViewModel>()
    /**
     * Gives 0 when the arguments or the key are missing, and is only read when the confirm button
     * is tapped.
     */
    val commentIdDelegate = lazy { arguments?.getLong("comment_id") ?: 0L }

    override fun getViewModel(): AllCommentsViewModel = viewModelDelegate.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractCommentReportBinding =
        AbstractCommentReportBinding.inflate(inflater, container, false).apply { setLanguageWords(languageWords) }

    override fun onViewReady() {
        binding?.apply {
            // The title text acts as cancel: tapping it closes the sheet without sending a report.
            titleText.setOnClickListener { dismiss() }
            // Each tap starts its own report request.
            button.setOnClickListener { getViewModel().reportComment(commentIdDelegate.value) }
        }
    }

    /** The report's answer: its message shows (MainActivity), PostReportCommentSuccess ends the sheet. */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner removes the observers with the sheet's view, so they
        // are not doubled when the view is made again.
        getViewModel().emptyData.observe(viewLifecycleOwner) { sendActionToActivity(it) }
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun handleAction(action: ArticlesResult) {
        // The base handling runs for every action; only the report's success closes the sheet.
        super.handleAction(action)
        if (action is PostReportCommentSuccess) {
            // The id is handed over before dismiss, while the sheet is still attached.
            callback?.invoke(action.commentId)
            dismiss()
        }
    }
}
