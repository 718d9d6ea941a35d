/*
 * Edits a cart note in a bottom sheet. The caller sets noteText, noteId, attachments and
 * onNoteSaved before showing the sheet. The views are set up in onViewCreated: the field is
 * prefilled and focused. Save passes the edited text together with the original values to the
 * callback and then dismisses. Close dismisses without calling the callback.
 */
package com.elmerio.features.store.cart.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WriteNoteBinding
import app.filters.setOnClick
import javax.inject.Inject

@AndroidEntryPoint
class WriteNoteSheetFragment : Hilt_WriteNoteSheetFragment<WriteNoteBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    var noteLimit: Int = 0

    var noteId: Long = 0L

    /**
     * This text is the note's starting value. It prefills the field and is passed back unchanged
     * as the second callback argument.
     */
    var noteText: String = ""

    var attachments: ArrayList<String> = arrayListOf()

    /**
     * The callback arguments are the new text, the original text, the note id and the attachments.
     */
    var onNoteSaved: ((String, String, Long, ArrayList<String>?) -> Unit)? = null

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call comes first, before the binding is used below.
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            etNote.setText(noteText)
            title.text = languageWords.pages.products["add_note"] as CharSequence?
            btnSendNote.text = languageWords.common.elements["save"] as CharSequence?

            btnSendNote.setOnClick {
                // Example: with noteText "abc", typing "abcd" gives the call invoke("abcd", "abc",
                // noteId, attachments). If the text is unchanged, both strings are equal.
                onNoteSaved?.invoke(etNote.text.toString(), noteText, noteId, attachments)
                dismiss()
            }

            // Focus is requested right away, which differs from AddCouponSheetFragment, where the
            // focus request is launched from the lifecycle scope.
            etNote.requestFocus()

            close.setOnClickListener { dismiss() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WriteNoteBinding {
        return WriteNoteBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@WriteNoteSheetFragment.languageWords
        }
    }
}
