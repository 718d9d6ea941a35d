/*
 * Draws a PreviewTopBar with fixed flags, null remaining arguments and the two
 * PreviewTopBarCallback objects as its handlers. A single shared object is enough because the
 * lambda captures no state.
 */
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal object PreviewTopBarLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // It renders when the change bits do not equal 2 or the composer is not skipping;
        // otherwise it reuses the previous output.
        if (changed and 0xb != 2 || !composer.skipping) {
            PreviewTopBar(
                null,
                true,
                true,
                true,
                PreviewTopBarCallback1,
                PreviewTopBarCallback2,
                null,
                null,
                composer,
                224688,
                193,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
