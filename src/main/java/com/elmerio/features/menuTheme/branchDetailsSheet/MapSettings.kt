package com.elmerio.features.menuTheme.branchDetailsSheet

import com.google.android.gms.maps.UiSettings

/** The map's settings under the shrunken name of their delegate. */
internal val UiSettings.a: UiSettings get() = this

/** UiSettings.setScrollGesturesEnabled under its shrunken name. */
internal fun UiSettings.r0(enabled: Boolean) = setScrollGesturesEnabled(enabled)
