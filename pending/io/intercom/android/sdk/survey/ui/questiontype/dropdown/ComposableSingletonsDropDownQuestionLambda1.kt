/*
 * Serves as a composable body that draws nothing; its only work is skipping its group when the
 * flags and the composer allow it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

internal object ComposableSingletonsDropDownQuestionLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Empty content; only skips the group when nothing changed
        if ((changed and 0xb) == 2) {
            // The cast requires a ComposerImpl, and any other Composer type would throw here.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
