/*
 * Builds its two-row layout in code, then on view ready reads the address from the "branch"
 * argument and wires both rows to one result call. The result is set on the parent fragment
 * manager, so only a listener registered there under the same key receives it. The sheet dismisses
 * itself right after sending, so each choice is delivered once per opening.
 */
package com.elmerio.features.menuTheme.branches

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ViewsOnlyBinding
import app.filters.dpToPixels
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.models.Branch

/**
 * The sheet of a saved address on the branches screen: edit it or remove it. The choice goes back
 * to the branches screen as the "edit_or_remove_location" result (the address, and whether it is
 * to be removed), which runs it.
 */
class EditOrRemoverBranchBottomSheetFragment :
    HiltBottomSheetFragment<EditOrRemoverBranchBottomSheetFragment.Binding, EmptyViewModel>() {

    /**
     * Holds both rows beside the root, so onViewReady can attach their clicks without looking
     * views up.
     */
    class Binding(root: LinearLayout, val edit: TextView, val remove: TextView) : ViewsOnlyBinding(root)

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getViewModel
     * override below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Binding {
        val context = inflater.context
        // 16dp is converted to pixels once and used on all four sides of both rows.
        val padding = dpToPixels(16f)
        val edit = TextView(context).apply { text = getString(R.string.edit_address); setPadding(padding, padding, padding, padding) }
        val remove = TextView(context).apply { text = getString(R.string.remove_address); setPadding(padding, padding, padding, padding) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(remove)
        }
        return Binding(root, edit, remove)
    }

    override fun onViewReady() {
        // Without a "branch" argument no listeners are set, so both rows stay inert.
        val branch = arguments?.getParcelable<Branch>("branch") ?: return
        binding?.edit?.setOnClickListener { choose(branch, false) }
        binding?.remove?.setOnClickListener { choose(branch, true) }
    }

    private fun choose(branch: Branch, remove: Boolean) {
        // A remove flag of false means edit, and the same address goes back either way.
        parentFragmentManager.setFragmentResult("edit_or_remove_location", bundleOf("branch" to branch, "remove" to remove))
        dismiss()
    }
}
