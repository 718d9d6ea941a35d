/*
 * Collects view helpers: margin and size animation, layout-param builders, unit conversion,
 * locale-dependent corner radii, ConstraintSet edits, MotionLayout transitions and theme colors.
 * Unit conversion goes through applyDimension with the system display metrics, while
 * scaleByDensity uses the view's own context. The color getters read AppThemeConfig on every
 * access.
 */
@file:JvmName("ViewExtensionsKt")

package app.filters

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView

import java.util.Locale

// Only margins that are given are changed
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Views whose params aren't MarginLayoutParams are left untouched, and no layout is requested.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        if (left != null) params.leftMargin = left
        if (top != null) params.topMargin = top
        if (right != null) params.rightMargin = right
        if (bottom != null) params.bottomMargin = bottom
        requestLayout()
    }
}

// Function to update height
fun LinearLayoutCompat.animateHeight(newHeight: Int = 0, isExpanding: Boolean = false) {
    // Needs an attached parent to read a width. Measuring at that exact width with unspecified
    // height yields the content's full height, which is the target when expanding.
    val parentView = parent as View

    measure(
        View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    // Expanding ignores newHeight: content measuring 480 px animates from the current height to
    // 480 over 200 ms. Collapsing goes to newHeight, which is 0 by default.
    val createHeight = if (isExpanding) measuredHeight else newHeight

    val heightAnimator = ValueAnimator.ofInt(layoutParams.height, createHeight).setDuration(200)

    heightAnimator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue
        if (value is Int) {
            // Writing into layoutParams on each frame and requesting layout is what actually
            // resizes the view.
            layoutParams.height = value
            requestLayout()
        }
    }

    val animatorSet = AnimatorSet()
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.play(heightAnimator)
    animatorSet.start()
}


// Function to update width
fun View.animateWidth(newWidth: Int) {
    val widthAnimator = ValueAnimator.ofInt(layoutParams.width, newWidth).setDuration(200)

    widthAnimator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue
        if (value is Int) {
            layoutParams.width = value
            requestLayout()
        }
    }

    val animatorSet = AnimatorSet()
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.play(widthAnimator)
    animatorSet.start()
}

fun View.setRoundedBackground(
    size: Int,
    borderColor: Int,
    cornerRadii: FloatArray = localizedCornerRadii(0f, 0f, 0f, 0f),
    shape: Int = GradientDrawable.OVAL
) {
    val gradientDrawable = GradientDrawable()

    // Both values go to setStroke as its dash width and dash gap, so the 1 dp border is drawn as
    // 30-unit dashes and gaps.
    val innerRadiusPx = pxToPixels(30f)
    val thicknessPx = pxToPixels(30f)

    gradientDrawable.shape = shape

    // Corner radii only matter for rectangles; the default oval ignores them.
    if(shape == GradientDrawable.RECTANGLE)
        gradientDrawable.cornerRadii = cornerRadii

    gradientDrawable.setSize(size, size)
    gradientDrawable.setStroke(dpToPixels(1f), borderColor, innerRadiusPx.toFloat(), thicknessPx.toFloat())
    gradientDrawable.setColor(Color.WHITE)

    this.background = gradientDrawable
}

/**
 * Resolves attr as a color resource and returns a color int; an id that isn't a color makes
 * getColor throw.
 */
fun View.resolveDimension(attr: Int): Int =
    ContextCompat.getColor(context, attr)
/**
 * Null or empty falls back to white. Any other string must be in a form Color.parseColor accepts,
 * such as "#RRGGBB", or it throws IllegalArgumentException.
 */
fun parseColorOrWhite(value: String?): Int =
    android.graphics.Color.parseColor(
        value?.takeIf { it.isNotEmpty() } ?: "#FFFFFF"
    )
fun View.resolveDrawable(resId: Int?): Drawable? =
    ContextCompat.getDrawable(context, resId!!)
/**
 * Builds the 8-value array that GradientDrawable.cornerRadii expects, an x and y radius per
 * corner. The corner each argument lands on depends on the default locale's language at call time.
 */
fun localizedCornerRadii(
    start: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float,
    bottomStart: Float = 0f,
): FloatArray {
    val isEn = Locale.getDefault().language == "en"
    // Trace: localizedCornerRadii(8f, bottomEnd = 0f) rounds the top-right corner when the
    // language is "en" and the top-left corner otherwise.
    return if (isEn) floatArrayOf(
        // TL   TR        BR        BL
        topEnd, topEnd, start, start, bottomStart, bottomStart, bottomEnd, bottomEnd
    ) else floatArrayOf(
        // TL TR         BR        BL
        start, start, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart
    )
}
/**
 * In this builder and the three after it, a LayoutSize other than NONE wins. Otherwise the fixed
 * size applies, so width NONE with fixedWidth 120 gives 120.
 */
fun createLayoutParams(
    widthValue: LayoutSize = LayoutSize.NONE,
    heightValue: LayoutSize = LayoutSize.NONE,
    fixedWidth: Int = 0,
    fixedHeight: Int = 0
): ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(
        if (widthValue != LayoutSize.NONE) widthValue.value else fixedWidth,
        if (heightValue != LayoutSize.NONE) heightValue.value else fixedHeight,
    )
}

fun createFrameLayoutParams(
    widthValue: LayoutSize = LayoutSize.NONE,
    heightValue: LayoutSize = LayoutSize.NONE,
    fixedWidth: Int = 0,
    fixedHeight: Int = 0,
    gravity: Int = 0
): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(
        if (widthValue != LayoutSize.NONE) widthValue.value else fixedWidth,
        if (heightValue != LayoutSize.NONE) heightValue.value else fixedHeight,
        gravity
    )
}

fun createLinearLayoutParams(
    widthValue: LayoutSize = LayoutSize.NONE,
    heightValue: LayoutSize = LayoutSize.NONE,
    fixedWidth: Int = 0,
    fixedHeight: Int = 0,
    weight: Float = 0f
): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(
        if (widthValue != LayoutSize.NONE) widthValue.value else fixedWidth,
        if (heightValue != LayoutSize.NONE) heightValue.value else fixedHeight,
        weight
    )
}

fun createRelativeLayoutParams(
    widthValue: LayoutSize,
    heightValue: LayoutSize
): RelativeLayout.LayoutParams {
    // Has no fixed-size fallback: NONE becomes 0.
    return RelativeLayout.LayoutParams(
        if (widthValue != LayoutSize.NONE) widthValue.value else 0,
        if (heightValue != LayoutSize.NONE) heightValue.value else 0
    )
}

fun createSize(
    widthValue: LayoutSize = LayoutSize.NONE,
    heightValue: LayoutSize = LayoutSize.NONE,
    fixedWidth: Int = 0,
    fixedHeight: Int = 0
): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
        if (widthValue != LayoutSize.NONE) widthValue.value else fixedWidth,
        if (heightValue != LayoutSize.NONE) heightValue.value else fixedHeight
    )
}

/**
 * The Float result is truncated toward zero, so a conversion giving 3.94 returns 3.
 */
fun dpToPixels(dp: Float): Int {
    return applyDimension(dp, DimensionUnit.DP).toInt()
}

/** This many dp in pixels, as a property (the categories list's paddings). */
val Float.dpToPixels: Int
    get() = dpToPixels(this)

/** The same, in the call form (the search, wishlist and brands screens). */
@JvmName("dpToPixelsOf")
fun Float.dpToPixels(): Int = dpToPixels(this)

/** This many sp in pixels (the home page's list spacing). */
fun Float.spToPx(): Int {
    return applyDimension(this, DimensionUnit.SP).toInt()
}

fun pxToPixels(px: Float): Int {
    return applyDimension(px, DimensionUnit.PX).toInt()
}

fun applyDimension(value: Float, unit: DimensionUnit): Float {
    // Uses the system-wide display metrics rather than a context's, so per-context overrides of
    // density or font scale don't apply.
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(unit.value, value, metrics)
}

fun Context.findActivity(): Activity? {
    // Activity is tested first because it is itself a ContextWrapper. Other wrappers are unwrapped
    // recursively until an Activity or a non-wrapper context is reached, and the latter gives
    // null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun ConstraintLayout.playLayoutAnimation(context: Context, show: Boolean) {
    val animId =
        if (show) R.anim.login_button_slide_left else R.anim.login_button_back_to_right
    val animation = AnimationUtils.loadAnimation(context, animId)
    // The listener is attached after startAnimation, but the animation only runs from a later draw
    // pass, so it still receives the start and end events.
    this.startAnimation(animation)
    animation.setAnimationListener(AnimationEndListener(this, 1))
}
fun ConstraintLayout.playLayoutSlide(context: Context, show: Boolean) {
    val animId =
        if (show) R.anim.slide_to_right else R.anim.slide_from_right
    val animation = AnimationUtils.loadAnimation(context, animId)
    this.startAnimation(animation)
    animation.setAnimationListener(AnimationEndListener(this, 2))
}
fun setConstraintSides(
    mainConstraintLayout: ConstraintLayout,
    sound: Int,
    sideOne: Int,
    anchorOne: Int,
    sideTwo: Int,
    anchorTwo: Int
) {
    // clone copies the layout's current constraints, so only this connection changes; it throws if
    // any child lacks an id.
    val set = ConstraintSet()
    set.clone(mainConstraintLayout)
    // Follows connect(startID, startSide, endID, endSide, margin): sound is the view and anchorOne
    // its side, sideOne is the target id and sideTwo its side, and anchorTwo is the margin.
    set.connect(sound, anchorOne, sideOne, sideTwo, anchorTwo)
    set.applyTo(mainConstraintLayout)
}
fun setConstraintBias(
    mainConstraintLayout: ConstraintLayout,
    id: Int,
    bias: Float,
    side: Int
) {
    ConstraintSet().apply {
        clone(mainConstraintLayout)
        // side is stored as the start margin alongside the horizontal bias, and both take effect
        // only through applyTo.
        getConstraint(id).layout.horizontalBias = bias
        getConstraint(id).layout.startMargin = side
        applyTo(mainConstraintLayout)
    }
}

/**
 * Gives the darkened primary when isColorDark is set and the raw app color otherwise, so it
 * reflects the latest applyAppData.
 */
val themeColor: Int
    get() = when {
        AppThemeConfig.isColorDark -> AppThemeConfig.primaryColor
        else -> AppThemeConfig.appColor
    }


/**
 * Shares its name with AppThemeConfig.secondaryColor but returns white whenever isColorDark is
 * false.
 */
val secondaryColor: Int
    get() = if (AppThemeConfig.isColorDark) {
        AppThemeConfig.secondaryColor
    } else {
        Color.WHITE
    }

fun View.scaleByDensity(value: Float): Float {
    // Uses the view's context density with no rounding: 10f at density 3 gives 30f.
    return value * context.resources.displayMetrics.density
}


fun MotionLayout.transitionToState(newState: Int) {
    // Does nothing when already in newState. Otherwise it builds a transition from the current
    // state and plays it over 350 ms.
    if (newState != currentState) {
        setTransition(currentState, newState)
        setTransitionDuration(350)
        transitionToEnd()
    }
}
fun ElmerioTextView.setStartPadding(value: Int) {
    val top = paddingTop
    val left = paddingLeft
    val bottom = paddingBottom

    // Trace with left padding 8 and value 16: when isLanguageSupported is true the padding becomes
    // left 16, right 8; when false, it becomes left 8, right 16.
    if (isLanguageSupported()) {
        setPadding(value, top, left, bottom)
    } else {
        setPadding(left, top, value, bottom)
    }
}

/** Shows [text] in a short snackbar at the bottom of this view's window. */
fun View.snackBar(text: String) = com.google.android.material.snackbar.Snackbar.make(this, text, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()

/** Collapses the view ([isExpanding] false) or opens it to its content's height, as the ads call it. */
fun LinearLayoutCompat.animateHeight(isExpanding: Boolean) = animateHeight(0, isExpanding)
