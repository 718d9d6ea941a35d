package app.filters

/** The icon fonts shipped in the assets' fonts/ folder. */
enum class IconFontType {
    /** The store's own icons, fonts/sallaicons.ttf. */
    ELMERIO_ICONS,

    /** Remix Icon, fonts/remixicon.ttf. */
    REMIX_ICONS,
}
