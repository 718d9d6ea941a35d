/*
 * Shows the whole product page inside a bottom sheet. When the sheet's view is ready, it opens
 * expanded and wires the close icon. It then places a ProductDetailsFragment in the sheet's frame
 * and hands it the sheet's own arguments unchanged. The page therefore reads exactly what a caller
 * put in the sheet. The EmptyViewModel holds nothing and only satisfies the base class's view
 * model slot.
 */
package com.elmerio.features.store.productDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SheetContainerBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The product page as a sheet, for the digital cards design and the menu theme (the
 * productDetailsDigitalCardsBottomSheet and quick view destinations): ProductDetailsFragment in
 * its frame, with the same arguments.
 */
@AndroidEntryPoint
class ProductDetailsDigitalCardsSheetFragment : HiltBottomSheetFragment<SheetContainerBinding, EmptyViewModel>() {

    /**
     * The JvmName renames the delegate's getter so it does not clash on the JVM with the
     * getViewModel() override below. Both would otherwise compile to the same signature.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetContainerBinding =
        SheetContainerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // Called before the content is added, so the sheet opens fully expanded and not at its
        // peek height.
        BaseBottomSheetFragment.expandOnShow(this)
        binding?.apply {
            closeIcon.setOnClickListener { dismiss() }
            // The frame gets a fixed id because replace() and findFragmentById both look the page
            // up by its container id.
            container.id = R.id.productDetailsSheetContainer
            // The page is added only while the frame holds none. After a recreation, the child
            // manager restores the old page, and adding it again would stack a second one.
            // commitNow makes the page present before this method returns.
            if (childFragmentManager.findFragmentById(container.id) == null) {
                childFragmentManager.beginTransaction()
                    .replace(container.id, ProductDetailsFragment().apply { arguments = this@ProductDetailsDigitalCardsSheetFragment.arguments })
                    .commitNow()
            }
        }
    }
}
