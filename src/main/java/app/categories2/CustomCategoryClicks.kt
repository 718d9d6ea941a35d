/*
 * Handles taps in the custom categories design. Banners and cards pass the tapped category's
 * settings to the holder's onItemClick. Grid headers flip the category's isOpened flag, then set
 * the separator, the title glyph and the child list to match it.
 */
package app.categories2

import android.view.View
import app.filters.codePointToString
import com.elmerio.models.CustomCategoriesModel

/*
 * The taps on the sections of the custom categories design (ClickDispatcher kinds 1 to 3): a
 * banner, a grid section's header, which opens or closes a collapsible grid, and a category card.
 */

internal fun onBannerClick(item: CustomCategoriesModel.CustomCategory, holder: BannerViewHolder) {
    // A category without settings is ignored here, so onItemClick is never called with
    // null.
    if (item.settings != null) holder.onItemClick?.invoke(item.settings)
}

/**
 * For example, a closed collapsible item gets isOpened true, a visible separator and its settings'
 * items; a second tap reverses all three.
 */
internal fun onGridSectionClick(item: CustomCategoriesModel.CustomCategory, holder: GridCategoryViewHolder) {
    // Only collapsible categories toggle. Any other click just hides the separator and
    // leaves the title and list as they are.
    if (item.settings?.collapsible == true) {
        if (item.isOpened){
            // close it
            item.isOpened = false
            // The separator is hidden on close and on every tap of a section that cannot collapse,
            // so it shows only for an open collapsible section.
            holder.binding.viewSeparatorHorizontal.visibility = View.GONE
            // The title shows the collapsed glyph, and submitting an empty list
            // removes the child rows. isOpened is flipped first, so the next click
            // takes the open branch.
            holder.binding.titleText.text = codePointToString(59982)
            holder.adapter.submitList(arrayListOf())

        } else {
            // open it
            item.isOpened = true
            holder.binding.viewSeparatorHorizontal.visibility = View.VISIBLE
            holder.binding.titleText.text = codePointToString(60024)
            // Opening with missing items submits an empty list, so the section shows
            // as open with no rows and doesn't fail.
            holder.adapter.submitList(item.settings?.items?: arrayListOf())
        }
    } else
        holder.binding.viewSeparatorHorizontal.visibility = View.GONE
}

/**
 * Behaves like onBannerClick: a category with null settings is skipped, and the callback gets
 * non-null settings only.
 */
internal fun onCategoryCardClick(item: CustomCategoriesModel.CustomCategory, holder: ItemViewHolder) {
    item.settings?.let { holder.onItemClick?.invoke(it) }
}
