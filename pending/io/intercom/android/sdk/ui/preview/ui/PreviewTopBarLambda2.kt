/*
 * Wraps the ComposableSingletonsPreviewTopBar.lambda_1 content in a Material Surface with null,
 * zero and empty arguments, so the shown top bar code sits on a surface. Recomposition is skipped
 * under the same changed-bits test as its sibling lambda.
 */
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming")
internal object PreviewTopBarLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            Surface(
                null,
                null,
                0L,
                0L,
                null,
                0.0f,
                ComposableSingletonsPreviewTopBar.lambda_1,
                composer,
                1572864,
                63,
            )
        } else {
            // Skipping jumps over this group's stored content, so the Surface from the previous
            // composition stays as it was.
            composer.skipToGroupEnd()
        }
    }
}
