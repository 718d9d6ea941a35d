/*
 * Shows a three-marker progress card for the gifting flow. Construction inflates the shared
 * icon-and-text layout, sizes the card to full width and wrapped height, and fills the three
 * labels once from the injected word tables. Each call to updateStep records the new step and then
 * restyles each label-and-marker pair through applyStepStyle. That method sets the label colour,
 * the marker text and a rounded marker background. Until updateStep is first called, the markers
 * keep whatever the layout gives them, because construction never styles them.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import app.databinding.BaseIconTextBinding
import app.ui.viewholders.BaseCardView
import app.filters.LayoutSize
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.gifting.createGradientDrawable
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveDimension
import gifting.GiftingStep
import gifting.GiftingStepState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A custom UI component that visualizes the progress of the gifting process (Step 1 vs Step 2).
 * It renders the step indicators (circles) and labels using base widgets.
 *
 * @param context The context for view creation.
 * @param attributeSet XML attributes passed to the view.
 */
internal class GiftingStepper(
    context: Context,
    attributeSet: AttributeSet
) : BaseCardView(context, attributeSet, 7) {

    // Binding

    var binding: BaseIconTextBinding

    // Core Types

    @javax.inject.Inject
    lateinit var languageWords: LanguageWords

    // Step state

    internal var currentStep: GiftingStep = GiftingStep.STEP_1
        /**
         * Only updateStep writes this, and applyStepStyle reads it to choose the in-progress
         * digit.
         */
        private set
    internal val totalSteps = 2

    init {
        binding = BaseIconTextBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = createSize(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )

        // The labels are set only here, so later changes to languageWords do not reach an already
        // built stepper.
        binding.tvFirstName.text = languageWords.blocks.buyAsGift["gift_details"]
        binding.tvSecondName.text = languageWords.blocks.buyAsGift["receiver_details"]
        binding.tvThirdName.text = languageWords.pages.checkout["payment_way"]
    }


    /**
     * Updates the UI to reflect the specific step style (Completed, In-Progress, or Upcoming).
     */
    fun applyStepStyle(state: GiftingStepState, view: ElmerioTextView, icons: ElmerioIcons) {
        // Every branch rebuilds the background with a 180dp corner radius, which rounds the
        // marker. The Competed and OnProgress branches fill it with the theme colour. The
        // NotCompeted branch draws a 1dp stroke_primary outline over a white fill.
        when (state) {
            GiftingStepState.Competed -> {
                view.setTextColor(resolveDimension(R.color.text_secondary))
                // This fixed glyph string replaces the marker's digit. The marker's text colour is
                // not set here, so it keeps its previous colour.
                icons.text = "\ueb7b"
                icons.background = createGradientDrawable(radius = applyDimension(180f, DimensionUnit.DP), color = themeColor)
            }

            GiftingStepState.OnProgress -> {
                view.setTextColor(themeColor)
                icons.setTextColor(resolveDimension(R.color.bg_solid_white))
                // The digit comes from currentStep, not from which marker is passed in. With
                // STEP_1 the first marker shows "1", and with any other step the marker shows "2".
                // This works because updateStep marks in progress only the marker for the current
                // step, after storing that step.
                icons.text = if (currentStep == GiftingStep.STEP_1) "1" else "2"
                icons.background = createGradientDrawable(radius = applyDimension(180f, DimensionUnit.DP), color = themeColor)
            }

            // This branch leaves icons.text untouched, so the marker keeps the text it already
            // had.
            GiftingStepState.NotCompeted -> {
                view.setTextColor(resolveDimension(R.color.text_tertiary))
                icons.setTextColor(resolveDimension(R.color.text_tertiary))
                icons.background = createGradientDrawable(strokeWidth = dpToPixels(1f), stroke = resolveDimension(R.color.stroke_primary), radius = applyDimension(180f, DimensionUnit.DP), color = resolveDimension(R.color.bg_solid_white))
            }
        }
    }

    fun updateStep(status: GiftingStep) {
        // This must happen before the applyStepStyle calls, because the OnProgress branch reads
        // currentStep to pick its digit.
        currentStep = status
        // The branch depends on enum declaration order. Ordinal 0 puts the first marker in
        // progress, and ordinal 1 completes the first marker and puts the second in progress. Any
        // other ordinal still updates currentStep but leaves every marker as it was. The third
        // marker is upcoming in both handled cases.
        val i = status.ordinal
        if (i == 0){
            applyStepStyle(GiftingStepState.OnProgress, binding.tvFirstName, binding.firstPointView)
            applyStepStyle(GiftingStepState.NotCompeted, binding.tvSecondName, binding.secondPointView)
            applyStepStyle(GiftingStepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)
        } else  if (i == 1){
            applyStepStyle(GiftingStepState.Competed, binding.tvFirstName, binding.firstPointView)
            applyStepStyle(GiftingStepState.OnProgress, binding.tvSecondName, binding.secondPointView)
            applyStepStyle(GiftingStepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)
        }
    }

}
