/*
 * Lists the settings list's row kinds in a fixed order; view types are ordinals, so reordering or
 * inserting entries changes every later row's view type.
 */
package app.quatetra.ui

/**
 * The kinds of rows of the settings list (QuateTraAdapter, under the name its view types take):
 * the adapter's view type is the kind's ordinal.
 */
enum class AnalyticsEvents {
    UserLoginBlock,
    LoginBlock,
    LoginConfirm,
    UserBlock,
    UserAboutSection,
    QuateTraSection,
    StoreFooterButtons,
    StoreContact,
}
