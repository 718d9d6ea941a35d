/*
 * Builds a sorting card: a title and icon tinted with the theme color, a sorting section that can
 * be hidden or clicked, and a row of two layout tabs hosted by ArrangeTabView. After inflation,
 * addTabItems creates the tabs and highlights the one that matches the stored layout orientation.
 * The public setters then forward callbacks and selection to the inflated views.
 */
package com.elmerio.views.arrangeSort

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import com.elmerio.R
import com.elmerio.models.LanguageWords
import app.databinding.ArrangeSortBinding
import app.filters.themeColor as mainColor
import app.storage.ProductsLayoutPreferences as ParcelableEntry
import app.storage.LayoutOrientation as ProductCellSwitchMaps
import javax.inject.Inject
import app.ui.viewholders.BaseCardView

class ArrangeSortView constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    val binding: ArrangeSortBinding

    init {
        // attachToRoot true adds the inflated layout as this card's child, so the binding's views
        // exist before the lines below use them.
        binding = ArrangeSortBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // languageWords is injected by BaseCardView's init, which runs before this one.
        binding.titleText.text = languageWords.pages.categories["sorting"]
        binding.titleText.setTextColor(mainColor)

        binding.iconView.setImageResource(R.drawable.layer_75__1_)
        binding.iconView.setColorFilter(mainColor, PorterDuff.Mode.SRC_IN)

        addTabItems()

    }

    private fun addTabItems() {
        // Each index becomes the tab's id and position. selectPosition saves 0 (list) as Vertical
        // and 1 (grid) as Horizontal.
        val tabsResIds = arrayListOf(
            R.drawable.list,
            R.drawable.grid
        )

        binding.arrangeTabs.apply {
            tabsResIds.forEachIndexed { index, drawableResId ->
                addTabItem(index, drawableResId)
            }
            // Highlight the tab matching the stored list type
            val listType = ParcelableEntry(context).getLayoutOrientation()
            // Any stored value other than Vertical highlights the grid tab.
            if (listType == ProductCellSwitchMaps.Vertical) {
                // select() is called on the item directly, not through selectPosition, so this
                // first highlight does not save the orientation, call the listener or move
                // currentPosition from 0.
                items[0].select()
            } else {
                items[1].select()
            }
        }
    }


    fun setSortingHidden(isHidden: Boolean) {
        binding.tabContainer.isGone = isHidden
    }

    /** A tap on the sorting section (its icon and title) calls [onClick]. */
    fun setOnSortingClick(onClick: () -> Unit) {
        binding.tabContainer.setOnClickListener { onClick() }
    }

    fun setTabItemClickListener(tabItem: (Int) -> Unit) {
        // Replaces any earlier listener, and the listener fires only when selectPosition changes
        // to a different tab.
        binding.arrangeTabs.argTabItemClick = { position -> tabItem(position) }
    }

    fun selectTab(position: Int) {
        binding.arrangeTabs.selectPosition(position)
    }
}
