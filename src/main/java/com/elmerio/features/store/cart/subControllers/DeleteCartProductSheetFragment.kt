/*
 * Asks the user to confirm deleting a cart item in a bottom sheet. The title, confirm and cancel
 * texts are looked up in the language words. Confirm runs the caller's onConfirm callback and then
 * closes the sheet, while cancel only closes it.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DeleteCartProductBinding
import app.filters.setOnClick
import javax.inject.Inject

@AndroidEntryPoint
class DeleteCartProductSheetFragment : Hilt_DeleteCartProductSheetFragment<DeleteCartProductBinding, EmptyViewModel>() {

    /**
     * Set by the caller; if it stays null, confirm simply closes the sheet.
     */
    var onConfirm: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = sheetViewModel

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DeleteCartProductBinding {
        return DeleteCartProductBinding.inflate(inflater, container, false).apply {
            // The binding gets the same language words, for use by the layout's own expressions.
            this.languageWords = this@DeleteCartProductSheetFragment.languageWords
        }
    }

    override fun onViewReady() {
        binding?.apply {
            // If a key is missing, the lookup gives null, and the nullable cast passes it on, so
            // the TextView shows empty text instead of throwing.
            title.text = languageWords.common.messages["delete_confirm"] as CharSequence?
            button.text = languageWords.common.elements["confirm"] as CharSequence?
            btnCancel.text = languageWords.common.elements["cancel"] as CharSequence?
            button.setOnClickListener {
                // The callback runs before dismiss, so the caller acts while the sheet is still
                // attached.
                onConfirm?.invoke()
                dismiss()
            }
            // Cancel never calls onConfirm.
            btnCancel.setOnClick { dismiss() }
        }
    }
}
