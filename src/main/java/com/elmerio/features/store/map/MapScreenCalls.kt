/*
 * Holds the map sheet's argument keys and short names for its binding's views, and sets how its
 * bottom sheet opens; nothing here keeps state.
 */
package com.elmerio.features.store.map

import android.view.View
import app.databinding.MapLocationBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
 * The calls the map screen makes by names its binding and base class have under others, written
 * from MapFragment's calls.
 */

/** The argument keys of the map screen (the keys its openers use). */
object Const {
    /**
     * Openers write these bundle keys and the map screen reads them, so both sides must use the
     * same constant.
     */
    const val LOCATION_DATA_BUNDLE_NAME = "location_details"
    const val IS_PREVIEW_BUNDLE_NAME = "is_read_only"
    const val LOCATION_BUNDLE_NAME = "title"
    const val MAP_CONFIRM_ADDRESS_MODE = "is_confirm_address"
}

val MapLocationBinding.titleText get() = titleTextView
val MapLocationBinding.subtitleText get() = subtitleTextView
val MapLocationBinding.firstIcon get() = firstIconButton
val MapLocationBinding.actionButton get() = mainActionButton
val MapLocationBinding.mapFrame get() = mapContainer
val MapLocationBinding.contentLayout get() = rootConstraintLayout
/**
 * This view is looked up by id on every read rather than held by the binding, so it is null when
 * the layout has no searchLayout.
 */
val MapLocationBinding.searchLayout: View? get() = root.findViewById(R.id.searchLayout)

/** The sheet opens expanded, without its half-open state when [isFullScreen]. */
fun MapFragment.setFullScreen(isFullScreen: Boolean) {
    // This replaces any show listener set before it. With no dialog yet it does nothing, and the
    // behavior changes take effect only when the dialog next shows.
    dialog?.setOnShowListener {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = isFullScreen
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/** The sheet opens expanded. */
fun MapFragment.setupBottomSheet() = BaseBottomSheetFragment.expandOnShow(this)

/** The title row shows (the title is the opener's "title" argument). */
fun MapFragment.setTitle() {
    binding?.titleText?.visibility = View.VISIBLE
}
