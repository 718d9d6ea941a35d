/*
 * Two helpers the payment sheet calls as plain functions with the fragment passed in; both act
 * only on that sheet's binding and mode.
 */
package com.elmerio.features.store.paymentSheetFragment

import app.databinding.PaymentSheetBinding

/**
 * The payment sheet's page is loading or not (DispatchLambda kind 2): the same flag drives both
 * the enabled and refreshing state, so the swipe gesture is usable only while refreshing. Nothing
 * happens when the binding is null.
 */
fun showPageLoading(owner: PaymentSheetFragment, isRefreshing: Boolean) {
    (owner.binding as PaymentSheetBinding?)?.swipeRefresh?.isEnabled = isRefreshing
    (owner.binding as PaymentSheetBinding?)?.swipeRefresh?.isRefreshing = isRefreshing
}

/** Closes the payment sheet as its close does (DispatchRunnable kind 7): reset mode, then dismiss. */
fun closePaymentSheet(s: PaymentSheetFragment) {
    // The mode goes back to DEFAULT before dismissing, so onDismiss runs the close callbacks.
    s.currentMode = Modes.DEFAULT
    s.dismissAllowingStateLoss()
}
