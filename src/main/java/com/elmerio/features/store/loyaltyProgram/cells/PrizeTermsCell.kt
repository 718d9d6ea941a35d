/*
 * A row of two text views built in code, with no layout file; bind only replaces their texts, so
 * one cell can be rebound to another term.
 */
package com.elmerio.features.store.loyaltyProgram.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A term of a prize (written from its callers, LoyaltyPrizeDetailsFragment and its binding): its
 * title and its amount in a row.
 */
class PrizeTermsCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleView = ElmerioTextView(context, null)
    private val valueView = ElmerioTextView(context, null)

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 gives the title all the width the value leaves, so the value sits
        // at the row's end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView)
    }

    /** The term's [value] under its [title]; [isFirst] is the first of the terms. */
    @Suppress("UNUSED_PARAMETER")
    fun bind(value: String, title: String?, isFirst: Boolean) {
        titleView.text = title
        valueView.text = value
    }
}
