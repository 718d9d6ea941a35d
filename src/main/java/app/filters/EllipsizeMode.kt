/*
 * Maps ellipsis positions to TextView's TruncateAt; only END exists here.
 */
package app.filters

import android.text.TextUtils

/** Where a text cut by [FontHelper.applyEllipsize] gets its ellipsis. */
enum class EllipsizeMode(val truncateAt: TextUtils.TruncateAt) {
    END(TextUtils.TruncateAt.END),
}
