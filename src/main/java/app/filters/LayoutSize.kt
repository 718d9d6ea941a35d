/*
 * Maps each size choice to the ViewGroup constant the builders pass on, so FILL gives -1 and WRAP
 * gives -2.
 */
package app.filters

import android.view.ViewGroup

/**
 * A width or height for the layout-params builders in ViewExtensionsKt. FILL and WRAP stand for
 * MATCH_PARENT and WRAP_CONTENT; NONE means no size is chosen here, so the builder takes the
 * fixed pixel size passed beside it instead (NONE's own value is never used as a size).
 */
enum class LayoutSize(val value: Int) {
    FILL(ViewGroup.LayoutParams.MATCH_PARENT),
    WRAP(ViewGroup.LayoutParams.WRAP_CONTENT),
    NONE(0),
}
