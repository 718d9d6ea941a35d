/*
 * These constants carry no wire names, so a parsed value would have to spell a constant exactly.
 */
package com.elmerio.models.appArchitecture.enums

/** The weight a text is drawn in, in the app's font. */
enum class FontTypeface {
    NORMAL,
    MEDIUM,
    BOLD,
}
