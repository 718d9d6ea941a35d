/*
 * Shows a view that already belongs to another parent inside this sheet's frame. The caller sets
 * customView before the sheet's view is ready. The sheet then detaches that view from its old
 * parent and attaches it to the frame at full width. The sheet keeps no other state, and its
 * EmptyViewModel only fills the base class's slot.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.databinding.SheetContainerBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * What a web view of the product page shows outside itself (its custom view, such as a video
 * played full screen): [customView], in the sheet's frame. The web view's chrome client closes
 * the sheet when the custom view goes (MoreProductDetailsSheetFragment).
 */
@AndroidEntryPoint
class CustomViewFromWebViewSheetFragment : HiltBottomSheetFragment<SheetContainerBinding, EmptyViewModel>() {

    /**
     * Must be set before onViewReady runs. A null value leaves the frame empty.
     */
    var customView: View? = null

    /**
     * The JvmName keeps this getter from clashing with the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetContainerBinding =
        SheetContainerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            closeIcon.setOnClickListener { dismiss() }
            customView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                // The width fills the frame, while the height follows the view's own content.
                container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
