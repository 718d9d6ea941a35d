/*
 * A two-state flag; only PAID stops the sheet's dismiss callbacks.
 */
package com.elmerio.features.store.paymentSheetFragment

/** Where the payment sheet stands: DEFAULT until the checkout page reports the order paid (PAID). */
enum class Modes {
    DEFAULT,
    PAID,
}
