/*
 * Keeps the product section's layout and adds a separate title callback that takes a category id,
 * type and title.
 */
package app.home

import android.view.ViewGroup

/**
 * A home section of categories: its title (a tap on it, CategoryClickListener, gives the section's
 * category id, type and title to [clickListener]) over its categories' cards.
 */
class CategoryHolder(parent: ViewGroup) : SettingsSectionHolder(parent) {
    var clickListener: ((String?, String?, String?) -> Unit)? = null
}
