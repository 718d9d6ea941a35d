/*
 * Builds a rounded, outlined card that stacks a title, a message and a login button vertically,
 * with their texts looked up in LanguageWords. The first init block fetches LanguageWords from the
 * singleton component. It must stay above the titleView and messageView properties, because Kotlin
 * runs property initializers and init blocks from top to bottom and those initializers read
 * languageWords as soon as it is set. The second init block then styles the container and adds the
 * three children in order. The title and message start hidden, and callers show them through the
 * public titleView and messageView.
 */
package com.elmerio.features.store.settings.sections

import app.filters.AppComponentHolder
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.FontHelper
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createFrameLayoutParams
import app.filters.dpToPixels
import app.filters.resolveDimension
import app.filters.setMargins

import viewbase.InjectableLinearLayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

import java.util.HashMap
import com.elmerio.R

class LoginView(context: Context, attrs: AttributeSet?) : InjectableLinearLayout(context, attrs, 3) {
    lateinit var languageWords: LanguageWords

    init {
        // The injected flag limits the component lookup to one pass. If the flag were already true
        // here, languageWords would stay unset and the text lookups below would throw
        // UninitializedPropertyAccessException.
        if (!injected) {
            injected = true
            languageWords = (generatedComponent() as AppComponentHolder).singletonComponent.provideLanguageWords()
        }
    }

    val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
        // This throws ClassCastException if strings is not a HashMap, and a missing key gives the
        // view no text.
        text = (languageWords.mobileApp.strings as HashMap<String, String>)["welcome_visitor"]
        setTextColor(context.getColor(R.color.text_primary))
        textSize = 18f
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = FontTypeface.BOLD)
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        val horizontalPadding = dpToPixels(32f)
        dpToPixels(8f)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        layoutParams = createFrameLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, gravity = Gravity.CENTER)
    }

    val messageView: ElmerioTextView = ElmerioTextView(context, null).apply {
        text = (languageWords.pages.customers as HashMap<String, String>)["welcome_visitor_message"]
        setTextColor(context.getColor(R.color.text_unselected))
        textSize = 12f
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = FontTypeface.NORMAL)
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        val horizontalPadding = dpToPixels(32f)
        dpToPixels(8f)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        layoutParams = createFrameLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, gravity = Gravity.CENTER)
    }

    init {
        // The button is a local, so it can only be reached as the third child of this layout.
        val loginButton = ElmerioTextView(context, null).apply {
            text = (languageWords.blocks.header as HashMap<String, String>)["login"]
            FontHelper.applyTextStyle(this)
            includeFontPadding = false
            background = ViewFactory.createGradientDrawable(
                cornerRadius = applyDimension(8f, DimensionUnit.DP),
                fillColor = AppThemeConfig.accentColor
            )
            typeface = ViewFactory.resolveTypeface(context, fontTypeface = FontTypeface.MEDIUM)
            gravity = Gravity.CENTER
            val horizontalPadding = dpToPixels(32f)
            val verticalPadding = dpToPixels(8f)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, gravity = Gravity.CENTER)
        }

        setOrientation(LinearLayout.VERTICAL)
        setLayoutParams(createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, gravity = Gravity.CENTER))
        // The same 12dp value sets the inner padding, the outer left, top and right margins, and
        // the gap above the button.
        val spacing = dpToPixels(12f)
        setPadding(spacing, spacing, spacing, spacing)
        setMargins(spacing, spacing, spacing, 0)
        setGravity(Gravity.CENTER)
        setBackground(
            ViewFactory.createGradientDrawable(
                fillColor = resolveDimension(R.color.surface),
                cornerRadius = applyDimension(12f, DimensionUnit.DP),
                strokeColor = resolveDimension(R.color.stroke_primary),
                strokeWidth = dpToPixels(1f)
            )
        )

        addView(titleView)
        addView(messageView)

        // This reuses the params created above, and the cast throws if createFrameLayoutParams
        // does not return MarginLayoutParams.
        val params = loginButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = spacing
        // With FILL width, the button spans the card's content width minus 65dp on each side,
        // inside the card's 12dp padding.
        params.leftMargin = dpToPixels(65f)
        params.rightMargin = dpToPixels(65f)
        addView(loginButton, params)
    }
}
