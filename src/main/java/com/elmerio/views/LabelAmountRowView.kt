/*
 * Lays out two text views in a horizontal row, and the caller fills both in directly.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.views.widgets.ElmerioTextView

/** A row of a label and an amount (the order's total weight), as the order details screen fills it. */
class LabelAmountRowView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Width 0 with weight 1 gives the label all the spare width, which pushes the amount to the
     * row's end.
     */
    val nameLabel = ElmerioTextView(context, null).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val amountLabel = ElmerioTextView(context, null).also { addView(it) }
}
