/*
 * A dismissable sheet that confirms account deletion. The delete button runs the caller's
 * onDismissCallback and then closes the sheet, while cancel only closes it. The layout is inflated
 * with the injected LanguageWords, and onViewReady then wires the two buttons.
 */
package com.elmerio.features.store.profile.subControllers

import app.databinding.AbstractDeleteAccountBinding

import app.filters.setOnClick

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountSheetFragment : Hilt_DeleteAccountSheetFragment<AbstractDeleteAccountBinding,EmptyViewModel>() {
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<EmptyViewModel>()

    /**
     * Set by the caller before the sheet is shown; if it is null, delete only closes the sheet.
     */
    var onDismissCallback: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onViewReady() {
        binding?.apply {
            btnDelete.setOnClickListener {
                // The callback fires before dismiss(), so the caller acts first and the sheet
                // closes afterwards.
                onDismissCallback?.invoke()
               dismiss()
            }
            btnCancel.setOnClick {
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractDeleteAccountBinding {
        val deleteBinding = AbstractDeleteAccountBinding.inflate(inflater, container, false)
        deleteBinding.setLanguageWords(languageWords)
        return deleteBinding
    }

    override fun getViewModel(): EmptyViewModel = viewModel
}
