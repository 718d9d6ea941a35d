/*
 * Builds the installment sheet's single row in code. The Installment is read from the fragment
 * arguments once, on first use. onViewReady then adds a horizontal row to the sheet's items list,
 * holding the provider logo in a fixed 56 by 32 dp box and the title beside it. Without the
 * argument the row is still built, and null is passed to both the logo loader and the text.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.databinding.SheetContainerBinding
import app.filters.dpToPixels
import app.filters.loadImage
import com.elmerio.bases.EmptyViewModel
import com.elmerio.bases.HiltBottomSheetFragment
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint

/**
 * An installment offer of the product page ("installments" argument,
 * ProductDetails.ServicesBlocks.Installment): its provider's logo and what it offers.
 */
@AndroidEntryPoint
class InstallmentsBottomSheetFragment : HiltBottomSheetFragment<SheetContainerBinding, EmptyViewModel>() {

    /**
     * The JvmName keeps this getter from clashing with the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    /**
     * Lazy, so the arguments are read on first use, after the fragment has them. The untyped
     * getParcelable is deprecated, hence the suppression.
     */
    private val installment: ProductDetails.ServicesBlocks.Installment? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable("installments")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetContainerBinding =
        SheetContainerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.apply {
            closeIcon.setOnClickListener { dismiss() }
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // dpToPixels turns density-independent sizes into pixels, so the 12 dp vertical
                // padding looks the same on every screen.
                setPadding(0, dpToPixels(12f), 0, dpToPixels(12f))
            }
            // The logo box has a fixed 56 by 32 dp size, so the title starts at the same place
            // whatever the image's own size.
            row.addView(ImageView(requireContext()).apply { loadImage(installment?.logo) }, LinearLayout.LayoutParams(dpToPixels(56f), dpToPixels(32f)))
            // No explicit layout params are given, so the text view takes the row's default size
            // for a horizontal LinearLayout child.
            row.addView(ElmerioTextView(requireContext(), null).apply {
                text = installment?.title
                setPadding(dpToPixels(12f), 0, dpToPixels(12f), 0)
            })
            // The row is added each time the view is created. Each new view starts with an empty
            // items list, so there is one row per sheet.
            items.addView(row)
        }
    }
}
