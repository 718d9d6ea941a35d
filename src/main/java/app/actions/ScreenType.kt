package app.actions

/** The kinds of screen a ScreenChangedAction names to its host. */
enum class ScreenType {
    NONE,
    DEFAULT,
    MENU,
    PRODUCT_DETAILS,
    ADD_NEW_ADDRESS,
}
