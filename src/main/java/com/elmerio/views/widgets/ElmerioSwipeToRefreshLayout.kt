/*
 * Sets the refresh spinner to the theme colour once, at construction, so later changes to
 * themeColor do not reach it.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.filters.themeColor

/** Pull-to-refresh layout whose spinner is drawn in the theme colour. */
class ElmerioSwipeToRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(themeColor)
    }
}
