/*
 * Draws a three-step progress card for rating an order, with labels for store, shipping and
 * products filled in once when the view is built. Callers set the internal fields
 * `orderDetailsRating` and `totalSteps`, then call `updateStatus`. `updateStatus` gives each step
 * a `StepState`, and `applyStepStyle` turns that state into label color, font weight and point
 * styling. `updateStatus` also advances `currentStepNumber` based on flags in
 * `orderDetailsRating`, so those fields must be set before it runs.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil as BindingInflater
import com.elmerio.R
import app.databinding.RatingStepperBinding as IconListBinding3
import app.storage.LanguageWordsLoader
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveDimension
import app.ui.viewholders.BaseCardView
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import id.RatingStatus
import id.StepState

class StepperView(context: Context, attributeSet: AttributeSet) : BaseCardView(context, attributeSet) {
    /**
     * Loaded while the view is being built. Property initializers run in declaration order before
     * the `init` block, so this is ready when `init` reads the labels.
     */
    var languageWords: LanguageWords = LanguageWordsLoader(context).load()
    internal var currentStep: RatingStatus = RatingStatus.RateStore
    internal var orderDetailsRating = OrderDetailsRating()
    /**
     * Starts at 1 and is only ever incremented, by `updateStatus`. Nothing here resets it, so
     * calling `updateStatus` again with the same status can raise it again.
     */
    internal var currentStepNumber = 1
    /**
     * Read only in the `RateProduct` branch, to decide whether an extra increment applies.
     */
    internal var totalSteps = 3

    var binding: IconListBinding3
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so the bound views become children of this card.
        binding = BindingInflater.inflate(inflater, R.layout.d_icon_list_3, this, true, null) as IconListBinding3
        // Takes the full parent width, with height wrapping the three steps.
        layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        binding.tvFirstName.text = languageWords.pages.rating["store"]
        binding.tvSecondName.text = languageWords.pages.rating["shipping"]
        binding.tvThirdName.text = languageWords.pages.rating["products"]
    }

    // Styles one step's label and point according to the step's state
    fun applyStepStyle(
        state: StepState,
        nameView: ElmerioTextView,
        pointView: ElmerioIcons,
    ) {
        when (state) {
            StepState.Competed -> {
                // For a finished step, the label is grey and the point gets a `main_color` ring
                // with a `main_color` glyph at 26sp. This is the only state that sets the point's
                // text. The other two states change only its size and color, so any text already
                // on it stays.
                nameView.setTextColor(resolveDimension(this@StepperView,R.color.grey_text_color))
                pointView.background = ViewFactory.createGradientDrawable(
                    strokeWidth = 1.5f.dpToPixels(),
                    strokeColor = resolveDimension(this@StepperView,R.color.main_color),
                    gradientAngle = 180f.applyDimension(DimensionUnit.DP),
                    solidColorRes = resolveDimension(this@StepperView,R.color.ElmerioGrayLight)
                )
                pointView.text = "\uEB80"
                pointView.textSize = 26f
                pointView.setTextColor(resolveDimension(this@StepperView,R.color.main_color))
                nameView.typeface = ViewFactory.resolveTypeface(context,variant = FontTypeface.MEDIUM)
            }

            StepState.OnProgress -> {
                // For the active step, `themeColor` is used for the label, the ring and the
                // point's text. The label is medium weight, like a finished step.
                nameView.setTextColor(themeColor)
                pointView.background = ViewFactory.createGradientDrawable(
                    strokeWidth = 1.5f.dpToPixels(),
                    strokeColor = themeColor,
                    gradientAngle = 180f.applyDimension(DimensionUnit.DP),
                    solidColorRes = resolveDimension(this@StepperView,R.color.ElmerioGrayLight)
                )
                pointView.textSize = 16f
                pointView.setTextColor(themeColor)
                nameView.typeface = ViewFactory.resolveTypeface(context,variant = FontTypeface.MEDIUM)

            }

            StepState.NotCompeted -> {
                // For a step not reached yet, the label is grey, the ring uses the gray border
                // color and the font is normal weight. Normal weight is what sets it apart from
                // the other two states.
                nameView.setTextColor(resolveDimension(this@StepperView,R.color.ElmerioGray))
                pointView.background = ViewFactory.createGradientDrawable(
                    strokeWidth = 1.5f.dpToPixels(),
                    strokeColor = resolveDimension(this@StepperView,R.color.GrayBorderColor),
                    gradientAngle = 180f.applyDimension(DimensionUnit.DP),
                    solidColorRes = resolveDimension(this@StepperView,R.color.ElmerioGrayLight)
                )
                pointView.textSize = 16f
                pointView.setTextColor(resolveDimension(this@StepperView,R.color.ElmerioGrayDark))
                nameView.typeface = ViewFactory.resolveTypeface(context,variant = FontTypeface.NORMAL)

            }
        }
    }

    fun updateStatus(status: RatingStatus) {
        // Recorded before any styling, so the field matches the status even when a branch styles
        // only some steps.
        currentStep = status
        when (status) {
            // The first step is in progress and the other two are not reached.
            RatingStatus.RateStore -> {
                applyStepStyle(
                    StepState.OnProgress,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyStepStyle(
                    StepState.NotCompeted,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyStepStyle(
                    StepState.NotCompeted,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }

            // Only the first two steps are restyled here. The third keeps whatever style an
            // earlier call gave it.
            RatingStatus.RateShipping -> {
                applyStepStyle(
                    StepState.Competed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyStepStyle(
                    StepState.OnProgress,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                // With testimonials enabled, the counter moves from 1 to 2 when shipping becomes
                // the active step.
                if (orderDetailsRating.testimonialsEnabled) {
                    currentStepNumber++
                }
            }
            RatingStatus.RateProduct -> {
                applyStepStyle(
                    StepState.Competed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyStepStyle(
                    StepState.Competed,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyStepStyle(
                    StepState.OnProgress,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
                // Covers arriving at products without the shipping increment. With testimonials
                // enabled, `totalSteps` 3 and the counter at 1, this line makes it 2 and the next
                // check makes it 3. If it came through `RateShipping` already at 2, this is
                // skipped and the next check gives 3.
                if(orderDetailsRating.testimonialsEnabled && currentStepNumber==1 && totalSteps==3)
                      currentStepNumber++
                if (orderDetailsRating.shippingEnabled || orderDetailsRating.testimonialsEnabled)
                    currentStepNumber++

            }
            // Marks all three steps finished and leaves the counter unchanged.
            RatingStatus.CompletedRating -> {
                applyStepStyle(
                    StepState.Competed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyStepStyle(
                    StepState.Competed,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyStepStyle(
                    StepState.Competed,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
        }
    }


}
