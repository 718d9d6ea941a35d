/*
 * Renders the same preselected "Option A" dropdown as ComposableSingletonsDropDownQuestionLambda3,
 * but passes a copy of its SurveyUiColors with ColorConstants.previewColor swapped in. The 0L and
 * null arguments are fillers that the mask leaves unapplied.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import com.appsflyer.internal.h_2
import graphics.ColorConstants
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl

internal object ComposableSingletonsDropDownQuestionLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                // Returning here also avoids building the copied SurveyUiColors below, which only
                // a non-skipped call needs.
                return
            }
        }
        // Default colors with only the third color replaced (mask 27)
        DropDownQuestion(null, dropDownQuestionModel, Answer.SingleAnswer("Option A"), ComposableSingletonsDropDownQuestionLambda4Lambda1, SurveyUiColors.`copy_qa9m3tE$default`(h_2.i(null, null, 3, null), 0L, 0L, ColorConstants.previewColor, 0L, null, 27, null), null, composer, 3136, 33)
    }
}
