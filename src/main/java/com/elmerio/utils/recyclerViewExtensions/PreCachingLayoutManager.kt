/*
 * Extends LinearLayoutManager so that off-screen items are bound early, by overriding how much
 * extra layout space it asks for.
 */
package com.elmerio.utils.recyclerViewExtensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager that lays out one extra list extent before and after the visible
 * area, so the neighbouring rows or pages are bound before they scroll in.
 */
open class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The extent is the content width or height along the scroll axis, without padding.
        val extent = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight
        else height - paddingTop - paddingBottom
        // Index 0 is the space before the start and index 1 the space after the end. For example,
        // a horizontal list 1080 px wide with 16 px padding on each side reserves 1048 px each
        // way.
        extraLayoutSpace[0] = extent
        extraLayoutSpace[1] = extent
    }
}
