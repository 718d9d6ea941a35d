package com.elmerio.features.authentication.hostLoginSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import dagger.hilt.android.AndroidEntryPoint
import sheetbindings.HostLoginSheetBinding

@AndroidEntryPoint
class HostLoginSheetFragment :
    BaseBottomSheetFragment<HostLoginSheetBinding, EmptyViewModel>() {

    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    var onDismissCallback: (() -> Unit)? = null

    override fun loadHostLoginFragment() {
        applyOnShowListener()
        // Only adds the login screen when the container holds nothing yet, so a repeated call does
        // not stack a second copy.
        if (parentFragmentManager.findFragmentById(R.id.hostLoginViewContainer) == null) {
            childFragmentManager.beginTransaction().apply {
                val fragment = HostLoginFragment()
                // The flags let the hosted login screen know it sits inside a dismissable sheet.
                fragment.arguments = bundleOf("is_cancelable" to true, "is_from_sheet" to true)
                replace(
                    R.id.hostLoginViewContainer,
                    fragment,
                    null
                )
                // Allows the commit after state is saved, so loading late does not throw; the
                // transaction may be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        HostLoginSheetBinding.inflate(inflater, parent,false)
}
