/*
 * Gives bottom sheet dialogs three OnShowListener variants that set BottomSheetBehavior options
 * once the dialog shows. All three find the behavior through sheetBehavior, so a dialog of any
 * other kind is left alone.
 */
package common

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The behavior is read in onShow, while the dialog is showing, and not when the listener is built.
 */
internal fun sheetBehavior(dialog: DialogInterface): BottomSheetBehavior<FrameLayout>? =
    (dialog as? BottomSheetDialog)?.behavior

/**
 * Applied when a bottom sheet shows: [hideProgress] lets the sheet be dragged away,
 * [forceProductReview] skips the collapsed state, and [isSetStateExpanded] opens it fully.
 */
class LongPairItem(
    val hideProgress: Boolean,
    val forceProductReview: Boolean,
    val isSetStateExpanded: Boolean,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val behavior = sheetBehavior(dialog) ?: return
        // The three flags map in order to isHideable, skipCollapsed and the expanded state; when
        // isSetStateExpanded is false the state is left unchanged.
        behavior.isHideable = hideProgress
        behavior.skipCollapsed = forceProductReview
        if (isSetStateExpanded) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** Opens the sheet fully when it shows, if [isSetStateExpanded]. */
class ExpandOnShowListener(val isSetStateExpanded: Boolean) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (isSetStateExpanded) sheetBehavior(dialog)?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** Applied when a bottom sheet shows: whether it can be dragged away, and its peek height if > 0. */
class ApplyOnShowListener(val hideProgress: Boolean, val peekHeight: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val behavior = sheetBehavior(dialog) ?: return
        behavior.isHideable = hideProgress
        // A peekHeight of zero or less leaves the behavior's own peek height in place.
        if (peekHeight > 0) behavior.peekHeight = peekHeight
    }
}
