/*
 * Builds drawables, asset typefaces, themed radio buttons and table dividers in code, and colors
 * table rows. styleTableRow uses createGradientDrawable for its fill and reads the table's current
 * child count for its color and corners, so rows are styled one at a time as the table grows. The
 * short overloads and extensions at the end only forward to the full versions.
 */
package app.filters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.models.appArchitecture.enums.FontType
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.R

object ViewFactory {

/**
 * Draws a size×size square outline. A fillColor of 0 leaves the fill unset, so fully transparent
 * black cannot be chosen as a fill. For example, (2, Color.RED, 4f) gives a 20×20 red frame, 2px
 * wide, with 4px corners.
 */
@JvmOverloads
fun createStrokedDrawable(
    strokeWidth: Int,
    strokeColor: Int,
    cornerRadius: Float,
    size: Int = 20,
    fillColor: Int = 0
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(strokeWidth, strokeColor)
        setSize(size, size)
        setCornerRadius(cornerRadius)
        if (fillColor != 0) setColor(ColorStateList.valueOf(fillColor))
    }
}

var defaultFontName: String? = null
fun resolveTypeface(
    context: Context,
    fontName: String = AppThemeConfig.fontName,
    fontTypeface: FontTypeface = FontTypeface.NORMAL
): Typeface {
    // Family for the default font type, replaced by the family found in fontName
    val fontTypeClass = FontType.Default
    var fontFamily = when (fontTypeClass) {
        FontType.Default -> "PingARLT"
        FontType.Apple -> "Gulf"
        FontType.Dubai -> "DubaiW23"
        FontType.Estedad -> "Estedad"
        FontType.Amazon -> "Samim"
    }

    when {
        // The first known family name found in fontName wins, checked in this order, and no match
        // falls back to PingARLT. For example, "DubaiW23-Bold" gives DubaiW23.
        fontName.contains("PingARLT") -> fontFamily = "PingARLT"
        fontName.contains("Gulf") -> fontFamily = "Gulf"
        fontName.contains("DubaiW23") -> fontFamily = "DubaiW23"
        fontName.contains("Estedad") -> fontFamily = "Estedad"
        fontName.contains("Samim") -> fontFamily = "Samim"
        else -> fontFamily = "PingARLT"
    }

    // All three weights are read on every call, and the one matching fontTypeface is returned.
    // createFromAsset throws when a file is missing from assets.
    val normalTypeface =
        Typeface.createFromAsset(context.assets, "fonts/$fontFamily-Regular.ttf")
    val mediumTypeface = Typeface.createFromAsset(context.assets, "fonts/$fontFamily-Medium.ttf")
    val boldTypeface = Typeface.createFromAsset(context.assets, "fonts/$fontFamily-Bold.ttf")

    return when (fontTypeface) {
        FontTypeface.NORMAL -> normalTypeface
        FontTypeface.MEDIUM -> mediumTypeface
        FontTypeface.BOLD -> boldTypeface
    }
}

/**
 * fontName is a whole file name under assets/fonts, extension included.
 */
fun createTypefaceFromAsset(context: Context, fontName: String): Typeface {
    val rawTypeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
    return Typeface.create(rawTypeface, Typeface.NORMAL)
}

/** A rounded drawable of [radius] filled with [startColor] (or [backgroundColor]), as the menu theme's screens name it. */
fun createGradientDrawable(radius: Float, startColor: Int = 0, backgroundColor: Int = startColor): GradientDrawable =
    createGradientDrawable(cornerRadius = radius, fillColor = backgroundColor)

/**
 * Unlike createStrokedDrawable, this sets no size, so the drawable takes its view's bounds. A
 * stroke width of 0 draws no border.
 */
@JvmOverloads
fun createGradientDrawable(
    strokeWidth: Int = 0,
    strokeColor: Int = Color.WHITE,
    cornerRadius: Float = 0f,
    fillColor: Int = 0
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(strokeWidth, strokeColor)
        setCornerRadius(cornerRadius)
        if (fillColor != 0) setColor(ColorStateList.valueOf(fillColor))
    }
}


fun createRadioButton(
    context: Context,
    viewId: Int,
    label: String,
    isChecked: Boolean,
    iconRes: Drawable? = null,
    onClick: () -> Unit
): AppCompatRadioButton {
    // onClick runs on every click, even when the button is already checked. iconRes replaces the
    // default button drawable, which buttonTintList then tints.
    return AppCompatRadioButton(context).apply {
        id = viewId
        FontHelper.applyTypeface(this, FontTypeface.MEDIUM)
        val pad = dpToPixels(8f)
        setPadding(pad, pad, pad, pad)
        setTextColor(resolveDimension(R.color.elmerio_primary_text_color))
        setOnClickListener { onClick() }
        layoutParams = createSize(widthValue = LayoutSize.FILL, heightValue = LayoutSize.WRAP)
        this.isChecked = isChecked
        text = label
        textSize = 14f
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        iconRes?.let { setButtonDrawable(iconRes) }
        buttonTintList = ColorStateList.valueOf(themeColor)
    }
}

/**
 * Creates a horizontal divider (a 1px high view used between table rows)
 */
fun createHorizontalDivider(context: Context): View {
    return View(context).apply {
        // The height is 1 raw pixel, not dp. TableLayout.LayoutParams places the view directly
        // between rows.
        layoutParams = TableLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        setBackgroundColor(context.resolveColor(R.color.elmerio_core_border_color))
    }
}

/**
 * Creates a vertical divider (a 2px wide separator for table cells)
 */
fun createVerticalDivider(context: Context): View {
    return View(context).apply {
        // The width is 2 raw pixels. TableRow.LayoutParams places the view inside a row, between
        // cells.
        layoutParams = TableRow.LayoutParams(
            2,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(context.resolveColor(R.color.elmerio_core_border_color))
    }
}

/**
 * Styles a TableRow depending on whether it's the first, last, or middle row.
 * Applies background and corner radii for top or bottom as needed.
 */
fun styleTableRow(
    row: TableRow,
    rowCount: Int,
    context: Context
,
    dataTable: TableLayout?,
    color1: Int,
    color2: Int,) {

    val cornerRadius = applyDimension(8f, DimensionUnit.DP)

    // childCount equals the row's index only before the row is added, so style the row before
    // addView. Even positions get color1 and odd positions get color2. A null table counts as 0.
    val backgroundDrawable = createGradientDrawable(
        strokeWidth = 0,
        strokeColor = Color.WHITE,
        cornerRadius = cornerRadius,
        fillColor = if ((dataTable?.childCount ?: 0) % 2 != 0) context.resolveColor(color2) else context.resolveColor(
            color1
        )
    )

    // The bottom case is checked first, so with rowCount 1 the only row gets bottom corners only.
    // With rowCount 4, positions 0 to 3 get top, none, none and bottom corners. A null table falls
    // to the middle case.
    when (dataTable?.childCount) {
        // Bottom row
        rowCount - 1 -> {
            backgroundDrawable.cornerRadii = localizedCornerRadii(
                0f, 0f,
                cornerRadius, cornerRadius
            )
        }

        // Top row (header or first data row)
        0 -> {
            backgroundDrawable.cornerRadii = localizedCornerRadii(
                cornerRadius, cornerRadius,
                0f, 0f
            )
        }

        // Middle rows
        else -> {
            backgroundDrawable.cornerRadii = localizedCornerRadii(
                0f, 0f,
                0f, 0f
            )
        }
    }

    row.background = backgroundDrawable
}


/*
 * The forms the how-to-earn sheet (HowToEarnPointsSheetFragment) calls these in: a rounded fill,
 * the branches table's dividers as the context's, and a row's style as the row's.
 */
fun createGradientDrawable(cornerRadius: Float, color: Int): GradientDrawable =
    createGradientDrawable(cornerRadius = cornerRadius, fillColor = color)

/**
 * On the JVM this extension and createHorizontalDivider(Context) have the same signature, so each
 * extension needs its own JVM name.
 */
@JvmName("contextHorizontalDivider")
fun Context.createHorizontalDivider(): View = createHorizontalDivider(this)

@JvmName("contextVerticalDivider")
fun Context.createVerticalDivider(): View = createVerticalDivider(this)

/**
 * The TableRow receiver lines up with styleTableRow's row parameter, which causes the same clash.
 */
@JvmName("rowTableStyle")
fun TableRow.styleTableRow(rowCount: Int, context: Context, dataTable: TableLayout?, color1: Int, color2: Int) =
    styleTableRow(this, rowCount, context, dataTable, color1, color2)

}
