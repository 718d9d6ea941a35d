/*
 * Helpers for the how-to-earn sheet's text and views. buildTitle drops a missing word or point
 * name before joining with " - ". For example, "Earn points" and "Reviews" give "Earn points -
 * Reviews", and either one alone gives just that one.
 */
package extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.filters.FontHelper
import app.language.getWord
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface

/*
 * What the how-to-earn sheet (HowToEarnPointsSheetFragment) calls on its views and words.
 */

/** The sheet's heading: the title it was opened with, else the store's "how to earn" words for [point]. */
fun buildTitle(point: LoyaltyProgram.Point, title: String, languageWords: LanguageWords): String =
    title.ifEmpty { listOfNotNull(languageWords.getWord("earn_points"), point.name).joinToString(" - ") }

/**
 * Sets the typeface through FontHelper, as a call on the view.
 */
fun TextView.setFontTypeface(fontTypeface: FontTypeface) = FontHelper.applyTypeface(this, fontTypeface)

/** What a reader announces for the view. */
fun View.setLabel(label: String?) {
    // Null clears the label.
    contentDescription = label
}

/** [icon] before the text (at its start). */
fun TextView.setLeadingIcon(icon: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)

/** Runs [action] on this view and each view inside it. */
fun View.traverseChildren(action: (View) -> Unit) {
    action(this)
    // Visits the view first, then each child's subtree in index order, depth first.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).traverseChildren(action)
}
