/*
 * Returns the gifting sheet to its first step by jumping both motion layouts, without a
 * transition, to their end states and setting the stepper to STEP_1.
 */
package app.gifting

import app.databinding.GiftingBinding
import com.elmerio.R
import gifting.GiftingStep

/** The gifting sheet's back button (ViewCallbackLambda kind 2): back to the gift's step. */
internal fun giftingStepBack(this_: GiftingBinding) {
    this_.motionLayout.jumpToState(R.id.endLayout)
    this_.stepperMotionLayout.jumpToState(R.id.secondEndLayout)
    this_.stepper.setCurrentStep(GiftingStep.STEP_1)
}
