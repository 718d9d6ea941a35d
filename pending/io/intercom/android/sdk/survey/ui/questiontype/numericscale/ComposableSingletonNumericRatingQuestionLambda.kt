package io.intercom.android.sdk.survey.ui.questiontype.numericscale

import t0.Composer
import t0.ComposerImpl

// Empty composable content: it only skips its group when nothing has changed.
internal object ComposableSingletonNumericRatingQuestionLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits under mask 0xb equal 2 when no argument changed and the group may be skipped.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            // Skipping is allowed only when the composer reports it, otherwise the empty body
            // runs.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
