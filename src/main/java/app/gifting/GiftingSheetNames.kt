/*
 * Gives the gifting sheet's code its own names for members of GiftingBinding, GiftingStepper,
 * PhoneNumberView, ContentAdapter, the sheet fragments and LanguagePrefs. Each extension only
 * forwards to the member it names, so reading or setting one reads or sets that member directly.
 * The ContentAdapter accessors cast the adapter's untyped items and callbacks to the picture
 * list's types, so they fit only while the adapter is the pictures' variant.
 * createGradientDrawable passes on defaults of no stroke width, a white stroke, square corners and
 * a fill of 0 (transparent).
 */
package app.gifting

import android.widget.EditText
import app.base.state.ArticlesResult
import app.databinding.GiftingBinding
import app.listeners.ContentAdapter
import app.storage.LanguagePrefs
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.views.PhoneNumberView
import gifting.GiftingStep

/*
 * The names the gifting sheet's code gives what GiftingBinding, the stepper and the sheet have
 * under other names.
 */

/** The stepper's motion layout: in its second state the next button sends the gift order. */
val GiftingBinding.stepperMotionLayout get() = secondMotionLayout

/**
 * Reads the binding's stepper view itself each time; nothing is wrapped or copied.
 */
internal val GiftingBinding.stepIndicator get() = stepper

/** The back button to the gift's step. */
val GiftingBinding.btnBackStep get() = iconTextView

/**
 * Reading throws NullPointerException while the binding's words is still null, so words must be
 * set, here or directly, before any reader runs.
 */
var GiftingBinding.languageWords: LanguageWords
    get() = words!!
    set(value) { words = value }

/**
 * setStep and setCurrentStep both call updateStep with the same step, so either name moves the
 * stepper the same way.
 */
internal fun GiftingStepper.setStep(step: GiftingStep) = updateStep(step)

/**
 * The name giftingStepBack uses when it returns the stepper to STEP_1.
 */
internal fun GiftingStepper.setCurrentStep(step: GiftingStep) = updateStep(step)

/** The number's check: a valid number of the chosen country. */
val PhoneNumberView.phoneValidator get() = this

/** The delivery date typed, as "yyyy-MM-dd hh:mm am". */
val EditText.date: String get() = text.toString()

/*
 * The pictures' list (ContentAdapter's variant 1) under the sheet's names: its pictures, the
 * callback of a picture chosen (AttachmentClickListener) and that of a picture removed.
 */
@Suppress("UNCHECKED_CAST")
val ContentAdapter.values get() = items as ArrayList<ImageModel>

/**
 * The picked-picture callback, stored in the adapter's titles; setting null clears it.
 */
@Suppress("UNCHECKED_CAST")
var ContentAdapter.labels: ((ImageModel) -> Unit)?
    get() = titles as ((ImageModel) -> Unit)?
    set(value) { titles = value }

/**
 * The removed-picture callback, stored in extra; removeAttachment invokes it before dropping the
 * row.
 */
@Suppress("UNCHECKED_CAST")
var ContentAdapter.subtitles: (() -> Unit)?
    get() = extra as (() -> Unit)?
    set(value) { extra = value }

/** The card text when none is typed: the one chosen from the store's texts. */
val GiftingSystemSheetFragment.defaultMessage get() = selectedTitle

/** The gift's picture: one of the store's or one uploaded. */
val GiftingSystemSheetFragment.imageUrl get() = selectedSubtitle

/** Shows [event] (an error's message) as the activity shows the app's errors. */
fun BaseBottomSheetFragment<*, *>.onEvent(event: ArticlesResult) = sendActionToActivity(event)

/**
 * Closes the sheet through its own dismiss.
 */
fun BaseBottomSheetFragment<*, *>.dismissSheet() = dismiss()

/** Opens the sheet expanded, its content scrolling. */
fun BaseBottomSheetFragment<*, *>.applyOnShowListener(scrollableContent: Boolean) {
    // With scrollableContent false nothing is done, so the sheet keeps its default opening state.
    if (scrollableContent) BaseBottomSheetFragment.expandOnShow(this)
}

/** The chosen language (getLanguage). */
val LanguagePrefs.language get() = getLanguage()

/** app.filters.createGradientDrawable under the names the stepper and the messages' sheet give its parameters. */
fun createGradientDrawable(strokeWidth: Int = 0, stroke: Int = Color.WHITE, radius: Float = 0f, color: Int = 0): GradientDrawable =
    app.filters.ViewFactory.createGradientDrawable(strokeWidth = strokeWidth, strokeColor = stroke, cornerRadius = radius, fillColor = color)
