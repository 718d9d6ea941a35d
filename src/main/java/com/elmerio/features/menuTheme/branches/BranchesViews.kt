package com.elmerio.features.menuTheme.branches

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.views.pagerIndicator.PagerIndicator

/** The indicator follows [recycler]'s [size] pages (PagerIndicator.updateIndicator). */
internal fun PagerIndicator.attach(recycler: RecyclerView, size: Int, isAutoPlay: Boolean) =
    updateIndicator(recycler, size, isAutoPlay)
