/*
 * Renders DropDownQuestion with the shared dropDownQuestionModel, no current answer and a callback
 * that ignores selections, unless the composer lets the whole group be skipped.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import com.appsflyer.internal.h_2
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

internal object ComposableSingletonsDropDownQuestionLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                // Returning here keeps DropDownQuestion from being called during a skipped
                // recomposition.
                return
            }
        }
        DropDownQuestion(null, dropDownQuestionModel, null, ComposableSingletonsDropDownQuestionLambda2Lambda1, h_2.i(null, null, 3, null), null, composer, 3136, 37)
    }
}
