/*
 * Shows the host sign-in flow in a bottom sheet. When the view is ready, it places one
 * HostLoginFragment in its container, with arguments marking it as cancelable and as opened from a
 * sheet. When the sheet is dismissed, it calls onDismissCallback after the base handling.
 */
package com.elmerio.features.authentication.hostLoginSheet

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import dagger.hilt.android.AndroidEntryPoint
import sheetbindings.HostLoginSheetBinding

@AndroidEntryPoint
class HostLoginSheetFragment :
    Hilt_HostLoginSheetFragment<HostLoginSheetBinding, EmptyViewModel>() {

    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = viewModel

    var onDismissCallback: (() -> Unit)? = null

    /** Runs once the customer signed in inside the sheet, before it closes (onHostLoginResult). */
    var onLoggedIn: (() -> Unit)? = null

    fun close() = dismiss()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback also runs when the sheet closes through close(), because dismiss() leads to
        // onDismiss.
        onDismissCallback?.invoke()
    }

    override fun onViewReady() = loadHostLoginFragment()

    fun loadHostLoginFragment() {
        applyOnShowListener(this)
        // The null check stops a repeated call, or a restore after recreation, from stacking a
        // second login fragment on top of the one the child fragment manager already holds.
        if (childFragmentManager.findFragmentById(R.id.hostLoginViewContainer) == null) {
            childFragmentManager.beginTransaction().apply {
                val fragment = HostLoginFragment()
                fragment.arguments = bundleOf("is_cancelable" to true, "is_from_sheet" to true)
                replace(
                    R.id.hostLoginViewContainer,
                    fragment,
                    null
                )
                // Committing while allowing state loss lets the transaction run even after the
                // state was saved, but the transaction is then lost if the activity is recreated.
                commitAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HostLoginSheetBinding.inflate(inflater, container,false)
}
