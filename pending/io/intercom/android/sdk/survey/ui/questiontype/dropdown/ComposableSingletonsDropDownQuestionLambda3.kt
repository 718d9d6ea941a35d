/*
 * Renders DropDownQuestion with dropDownQuestionModel and "Option A" preselected as a single
 * answer, plus a do-nothing callback, unless the group is skipped.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import com.appsflyer.internal.h_2
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

internal object ComposableSingletonsDropDownQuestionLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // This call differs from the one in ComposableSingletonsDropDownQuestionLambda2 by passing
        // a SingleAnswer instead of null and by its last argument, 33 rather than 37.
        DropDownQuestion(null, dropDownQuestionModel, Answer.SingleAnswer("Option A"), ComposableSingletonsDropDownQuestionLambda3Lambda1, h_2.i(null, null, 3, null), null, composer, 3136, 33)
    }
}
