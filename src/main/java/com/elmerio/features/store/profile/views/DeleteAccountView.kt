/*
 * A full-width card row that inflates the delete-account layout. At runtime it fills its label
 * from the customers page words under "delete_customer". It also gives its icon a glyph from the
 * bundled remixicon font, drawn in the colour #F77479.
 */
package com.elmerio.features.store.profile.views

import app.ui.viewholders.BaseCardView

import app.filters.LayoutSize
import app.filters.createSize
import app.filters.parseColorOrWhite

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

import javax.inject.Inject

class DeleteAccountView(
    context: Context, attrs: AttributeSet?
) : BaseCardView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    init {
        View.inflate(context, R.layout.layout_delete_account_item, this)
        layoutParams = createSize(widthValue = LayoutSize.FILL, heightValue = LayoutSize.WRAP)
        // The layout editor preview has no injected languageWords, so the text, glyph and font are
        // set only when the view is not in edit mode.
        if (!isInEditMode) {
            findViewById<ElmerioTextView>(R.id.tvDeleteAccount)!!.text = languageWords.pages.customers["delete_customer"]

            val icon = findViewById<ElmerioIcons>(R.id.iconDeleteAccount)!!
            icon.text = "\uec2a"
            // The font asset is loaded again each time this view is constructed.
            val typeface = Typeface.createFromAsset(context.assets,  "fonts/remixicon.ttf")
            icon.typeface = Typeface.create(typeface, Typeface.NORMAL)
            icon.setTextColor(parseColorOrWhite("#F77479"))
        }
    }
}
