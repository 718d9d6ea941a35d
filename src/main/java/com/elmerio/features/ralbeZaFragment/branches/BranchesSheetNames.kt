package com.elmerio.features.ralbeZaFragment.branches

import app.storage.StoreScopeShared
import com.elmerio.views.widgets.ElmerioButtonView

/* The names the branches sheet calls, for what exists under other names. */

/** The scope the customer browses in. */
fun StoreScopeShared.getScope() = getSelected()

/** The button waits (not clickable) while [visibleProgress]; the sheet makes it clickable again. */
fun ElmerioButtonView.showProgress(visibleProgress: Boolean, clickable: Boolean) {
    isEnabled = clickable && !visibleProgress
}
