/*
 * Shows a bottom sheet asking the user to confirm deleting search history. `onViewReady` builds
 * the title and message from the injected language words and wires both buttons. Cancel only
 * closes the sheet, while confirm runs the caller-supplied `dismissAction` first and then closes.
 * The screen holds no state of its own beyond an empty view model.
 */
package com.elmerio.features.store.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.AlertDeleteSearchBinding
import app.filters.FontHelper
import app.filters.setOnClick
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import javax.inject.Inject

class AlertDeleteSearchHistorySheetFragment :
    Hilt_AlertDeleteSearchHistorySheetFragment<AlertDeleteSearchBinding, EmptyViewModel>() {

    @get:JvmName("viewModelDelegate") private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Set by the caller before the user confirms. If it is left null, confirm only closes the
     * sheet.
     */
    var dismissAction: (() -> Unit)? = null

    @Inject lateinit var languageWords: LanguageWords

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AlertDeleteSearchBinding {
        return AlertDeleteSearchBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        // If the binding is null, nothing is filled in and neither button gets a handler.
        binding?.apply {
            tvEmptyStateTitle.apply {
                text =
                    "${languageWords.pages.checkout["delete"]} ${languageWords.mobileApp.strings["search_history"]}"
                FontHelper.applyTypeface(this, FontTypeface.BOLD)
            }

            // Both `as String` casts throw if their entry is missing. The `:field` placeholder in
            // the confirm message is replaced with the search history word.
            val message = (languageWords.common.messages["delete_confirm"] as String).replace(":field",languageWords.mobileApp.strings["search_history"] as String)
            messageView.text=message
            btnConfirm.text = languageWords.common.elements["confirm"]
            btnCancel.text = languageWords.common.elements["cancel"]

            btnCancel.setOnClick { dismiss() }
            btnConfirm.setOnClick {
                // Runs before the sheet closes, so the caller's action still runs while the
                // fragment is attached.
                dismissAction?.invoke()
                dismiss()
            }
        }
    }
}
