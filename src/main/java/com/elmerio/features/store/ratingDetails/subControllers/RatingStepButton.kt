package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elmerio.views.widgets.ElmerioTextWithIconView

/**
 * The rating screen's step button (RatingDetailsFragment's titleView): its title names the next
 * step ("rate the shipping", "send the ratings") and its icon is an arrow the reading way.
 */
class RatingStepButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val label = ElmerioTextWithIconView(context).also { addView(it) }

    var title: String?
        get() = label.title
        set(value) = label.setTitle(value)

    fun setIcon(icon: String?) = label.setIcon(icon)
}
