/*
 * Builds a horizontal row from a title text view, a spacer view and an icon view, all configured
 * from the textWithIconStyle attributes when inflated. Init sets sizes, colors and fonts, picks
 * the row gravity, and adds the three children in title-first or icon-first order. It then sets
 * the spacer's start margin as the gap. After inflation, the internal setters and the ellipsize
 * helpers change only the title or icon child.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import app.filters.EllipsizeMode
import app.filters.FontHelper
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.IconFontType
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioTextWithIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    /**
     * Built with null attributes, so it gets no XML values from this row's layout; the outer init
     * styles it afterwards.
     */
    private val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
        includeFontPadding = false
        layoutParams = createLinearLayoutParams(
            widthValue = LayoutSize.WRAP,
            heightValue = LayoutSize.WRAP
        )
    }

    /**
     * Has zero weight, so the gap comes only from the left margin set in init, not from
     * stretching.
     */
    private val spaceView: View = View(context).apply {
        layoutParams = createLinearLayoutParams(
            weight = 0f
        )
    }

    private val iconView: ElmerioIcons = ElmerioIcons(context, null).apply {
        gravity = Gravity.CENTER
        includeFontPadding = false
        layoutParams = createLinearLayoutParams(
            widthValue = LayoutSize.WRAP,
            heightValue = LayoutSize.WRAP
        )
    }

    // The rating screen sets it as a property (RatingDetailsFragment's step button).
    internal var title: String?
        get() {
            // Never null: TextView stores a null text as empty, so a null title reads back as an
            // empty string.
            return titleView.text.toString()
        }
        /**
         * Renamed on the JVM so this setter's signature does not clash with the setTitle function.
         */
        @JvmName("assignTitle") set(value) = setTitle(value)

    internal fun setTitle(value: String?) {
        titleView.text = value
    }

    init {
        val withThemeStyle =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textWithIconStyle, 0, 0)

        titleView.textSize = withThemeStyle.getFloat(14, 14F)
        // The icon size comes from index 13 when it is non-zero, else from the title size; with
        // neither set, both are 14.
        iconView.textSize = withThemeStyle.getFloat(13, 0F).takeIf { it != 0F }
            ?: withThemeStyle.getFloat(14, 14F)
        titleView.text = withThemeStyle.getString(11)
        val hasBoldStyle = withThemeStyle.getBoolean(8, false)
        if (hasBoldStyle) {
            FontHelper.applyTypeface(titleView, FontTypeface.BOLD)
        } else {
            FontHelper.applyDefaultTypeface(titleView)
        }

        // Main style wins over the theme flag; explicit colors are read only when both are off.
        val isMain = withThemeStyle.getBoolean(2, false)
        if (isMain) {
            FontHelper.applyTextStyle(titleView)
            FontHelper.applyTextStyle(iconView)
        } else {
            val isTheme = withThemeStyle.getBoolean(1, false)
            if (isTheme) {
                titleView.setTextColor(themeColor)
                iconView.setTextColor(themeColor)
            } else {
                val themeValue =
                    withThemeStyle.getColor(12, Color.BLACK)
                titleView.setTextColor(themeValue)
                // The icon color at index 6 defaults to the title color, which defaults to black.
                iconView.setTextColor(
                    withThemeStyle.getColor(
                        6,
                        themeValue
                    )
                )
            }
        }

        val fontKey = withThemeStyle.getString(4)
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        titleView.typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)
        iconView.text = withThemeStyle.getString(5)

        orientation = HORIZONTAL
        val gravityValue = withThemeStyle.getInteger(15, -1)
        // Values 0, 1 and 2 at index 15 map to start, center and end. When it is unset (-1), index
        // 9 chooses center-vertical start, else center.
        gravity = when (gravityValue) {
            0 -> {
                Gravity.START
            }

            1 -> {
                Gravity.CENTER
            }

            2 -> {
                Gravity.END
            }

            else -> {
                if (withThemeStyle.getBoolean(9, false)) {
                    Gravity.CENTER_VERTICAL or Gravity.START
                } else {
                    Gravity.CENTER
                }
            }
        }
        // Index 7 puts the icon before the title; the spacer is always between them.
        if (withThemeStyle.getBoolean(7, false)) {
            addView(iconView)
            addView(spaceView)
            addView(titleView)
        } else {
            addView(titleView)
            addView(spaceView)
            addView(iconView)
        }

        // Read in dp and converted to pixels; the cast assumes the params from
        // createLinearLayoutParams support margins.
        val spaceWidth = dpToPixels(withThemeStyle.getFloat(0, 0f))
        val spaceParams = (spaceView.layoutParams as ViewGroup.MarginLayoutParams)

        spaceParams.setMargins(
            spaceWidth,
            0,
            0,
            0
        )
        spaceView.layoutParams = spaceParams
        val isUnderline = withThemeStyle.getBoolean(10, false)
        if (isUnderline)
            // Assignment replaces the title's other paint flags with underline alone.
            titleView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        val iconFontType = withThemeStyle.getString(3)
        // Only "remix" selects the remix font; other or missing values select sallaicons.
        val iconTypeface = if (iconFontType == "remix") {
            ViewFactory.createTypefaceFromAsset(context, "remixicon.ttf")
        } else {
            ViewFactory.createTypefaceFromAsset(context, "sallaicons.ttf")
        }
        iconView.typeface = iconTypeface
    }


    internal fun setSpannableTitle(text: SpannableString) {
        titleView.setText(text)
    }

    internal fun setIcon(icon: String?) {
        iconView.setText(icon)
    }

    internal fun setIconColor(@ColorInt iconColor: Int) {
        iconView.setTextColor(iconColor)
    }

    companion object {
        /** The same as [setTitleEllipsizeEnd], with the view as argument (the options list's place row). */
        @JvmStatic
        fun applyEndEllipsize(view: ElmerioTextWithIconView) = view.setTitleEllipsizeEnd()

        @JvmStatic
        fun ElmerioTextWithIconView.setTitleEllipsizeEnd() {
            FontHelper.applyEllipsize(
                titleView,
                nLines = -1,
                maxLines = 1,
                ellipsize = EllipsizeMode.END
            )
        }
    }

    /** Keeps the title to one line, cut with [ellipsize] (the home toolbar's location title). */
    fun setEllipsize(ellipsize: EllipsizeMode) {
        FontHelper.applyEllipsize(titleView, nLines = -1, maxLines = 1, ellipsize = ellipsize)
    }

    fun setIconFontType(type: IconFontType) {
        val newTypeface = when (type) {
            IconFontType.ELMERIO_ICONS -> Typeface.create(Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL)
            IconFontType.REMIX_ICONS -> Typeface.create(Typeface.createFromAsset(context.assets, "fonts/remixicon.ttf"), Typeface.NORMAL)
        }
        iconView.typeface = newTypeface
    }

    internal fun setTitleTypeface(fontStyle: Int) {
        // Only 1 gives bold; every other value, including 0, gives normal, and medium is never
        // chosen here.
        val resolvedFontType = when (fontStyle) {
            1 -> FontTypeface.BOLD
            else -> FontTypeface.NORMAL
        }
        FontHelper.applyTypeface(titleView, resolvedFontType)
    }

    internal fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }
}
