/*
 * Keeps the product section's layout and adds a callback that receives only the tapped section's
 * title.
 */
package app.home

import android.view.ViewGroup

/**
 * A home section whose title a tap hands on (SettingsTitleClickListener gives it to
 * [titleClickListener]): the brands, over their cards.
 */
class SettingsTitleHolder(parent: ViewGroup) : SettingsSectionHolder(parent) {
    var titleClickListener: ((String) -> Unit)? = null
}
