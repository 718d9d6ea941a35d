/*
 * Acts as the answer handler that ComposableSingletonsDropDownQuestionLambda2 hands to
 * DropDownQuestion, so picking an option there changes nothing.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import io.intercom.android.sdk.survey.ui.models.Answer
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsDropDownQuestionLambda2Lambda1 : Lambda<Unit>(1), Function1<Answer, Unit> {

    // Preview callback; selected answers are ignored
    override fun invoke(answer: Answer) {
    }
}
