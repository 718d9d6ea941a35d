/*
 * Gives the branches sheet the names it calls. Reading and saving the store scope map straight
 * onto getSelected and setSelected, and showProgress drives the button's loading state.
 */
package com.elmerio.features.ralbeZaFragment.branches

import app.storage.StoreScopeShared
import com.elmerio.models.StoreScope
import com.elmerio.views.widgets.ElmerioButtonView

/* The names the branches sheet calls, for what exists under other names. */

/** The scope the customer browses in. */
fun StoreScopeShared.getScope() = getSelected()

/** Keeps [scope] as the one the customer browses in (the sheet's confirm, ClickDispatcher kind 7). */
fun StoreScopeShared.saveScope(scope: StoreScope) = setSelected(scope)

/** The button shows its spinner while [visibleProgress]; the sheet makes it clickable again. */
fun ElmerioButtonView.showProgress(visibleProgress: Boolean, clickable: Boolean) {
    // With hideContent set, the label is hidden while the spinner shows.
    setLoading(visibleProgress, hideContent = true)
    isClickable = clickable
}
