/*
 * Shows a confirmation sheet with two buttons. The plain button only dismisses the sheet. The
 * cancel button calls whatever callback the caller stored in onCancelConfirmed.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.CancelOrderBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.filters.setOnClick
import javax.inject.Inject

@AndroidEntryPoint
class CancelOrderSheetFragment : Hilt_CancelOrderSheetFragment<CancelOrderBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * The caller assigns this before the cancel button is tapped; while it is null the tap does
     * nothing. Confirming does not dismiss the sheet here, so the callback must close it if that
     * is wanted.
     */
    var onCancelConfirmed: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CancelOrderBinding =
        CancelOrderBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun onViewReady() {
        binding?.apply {
            button.setOnClickListener { dismiss() }
            btnCancel.setOnClick { onCancelConfirmed?.invoke() }
        }
    }

    override fun getViewModel() = emptyViewModel
    private val emptyViewModel by viewModels<EmptyViewModel>()
}
