package com.elmerio.features.hostRestaurantFragment

import androidx.core.os.bundleOf
import com.elmerio.bases.BaseFragment

/** Opens [destination] (the shell again) with [resId], the screen the restaurant's graph is to show, as its argument. */
internal fun BaseFragment<*, *>.navigateTo(destination: Int, resId: Int) =
    navigateTo(destination, bundleOf("resId" to resId))
