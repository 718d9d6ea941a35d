/*
 * Builds tab bar views in code. createTextView configures an ElmerioTextView from its arguments.
 * setTabSpacing treats the TabLayout's first child as the strip holding the tab views and sets
 * each tab's margins.
 */
package app.views

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import app.filters.FontHelper
import app.filters.LayoutSize
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout

/** Views built in code for tab bars: a tab's text label, and the spacing between tabs. */
object ViewBuilders {

    /**
     * A text label of [maxLines] lines in [fontTypeface], [textSize] sp and [textColorValue],
     * padded by [paddingVertical] and [paddingHorizontal] pixels, cut at [truncateAt].
     */
    fun createTextView(
        context: Context?,
        text: String,
        id: Int,
        gravity: Int = Gravity.CENTER,
        truncateAt: TextUtils.TruncateAt? = null,
        maxLines: Int = 1,
        textColorValue: Int,
        paddingVertical: Int = 0,
        paddingHorizontal: Int = 0,
        fontTypeface: FontTypeface = FontTypeface.NORMAL,
        textSize: Float = 14f,
        width: LayoutSize = LayoutSize.WRAP,
        height: LayoutSize = LayoutSize.WRAP,
    ): ElmerioTextView = ElmerioTextView(requireNotNull(context), null).apply {
        // requireNotNull in the expression above throws IllegalArgumentException for a null
        // context.
        this.id = id
        this.text = text
        this.gravity = gravity
        this.maxLines = maxLines
        ellipsize = truncateAt
        setTextColor(textColorValue)
        // Vertical padding goes on top and bottom and horizontal padding on both sides, in raw
        // pixels.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // COMPLEX_UNIT_SP scales the size with the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        FontHelper.applyTypeface(this, fontTypeface)
        // Plain ViewGroup params carry no margins; the parent converts them when the view is
        // added.
        layoutParams = ViewGroup.LayoutParams(width.value, height.value)
    }

    /** Sets the start and end margin of each of [tabLayout]'s tabs to [spacing] pixels. */
    fun setTabSpacing(tabLayout: TabLayout, spacing: Int) {
        // Nothing changes when the first child is missing or is not a ViewGroup.
        val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (index in 0 until strip.childCount) {
            val params = strip.getChildAt(index).layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            params.marginStart = spacing
            params.marginEnd = spacing
        }
        // Margins changed on params in place take effect only after a new layout pass.
        tabLayout.requestLayout()
    }
}
