/*
 * Shows a row of filter chips in a RecyclerView plus a filter button with a count badge, and
 * reports taps through two callbacks. setFilters stores the list that both callbacks receive and
 * that applyFilterState edits, while setFilteredProducts hands a list straight to the adapter
 * without storing it. applyFilterState restyles the button and badge, marks stored items as
 * selected by matching labels, and then pushes the stored list to the adapter. The two pill
 * backgrounds are built once and swapped on each state change.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.ui.viewholders.BaseCardView
import com.elmerio.R
import com.elmerio.models.BaseModel
import app.databinding.FiltersViewBinding
import com.elmerio.utils.SpacingItemDecoration
import filters.FiltersAdapter
import app.storage.LanguageWordsLoader
import app.filters.DimensionUnit
import app.filters.lightenColor as adjustColorBrightness
import app.filters.applyDimension
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.themeColor

class FiltersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs){

    val binding: FiltersViewBinding = FiltersViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * setHasStableIds must run before the adapter has observers, which is why it is set here,
     * before setupInitialViews attaches the adapter to the RecyclerView.
     */
    private val adapter = FiltersAdapter().apply { setHasStableIds(true) }
    private val languageWords = LanguageWordsLoader(context, 1).loadLanguageWords()
    private var filters = ArrayList<BaseModel.Filter>()

    private val selectedBackground: GradientDrawable = createGradientDrawable(
        fillColor = adjustColorBrightness(0.9f, themeColor),
        cornerRadius = applyDimension(50f, DimensionUnit.DP),
        strokeWidth = dpToPixels(1f),
        strokeColor = themeColor
    )

    private val unselectedBackground: GradientDrawable = createGradientDrawable(
        fillColor = context.getColor(R.color.gray_100),
        cornerRadius = applyDimension(50f, DimensionUnit.DP)
    )

    internal var onFilterClick: ((ArrayList<BaseModel.Filter>, BaseModel.Filter) -> Unit)? = null
    internal var onFiltersClick: ((ArrayList<BaseModel.Filter>) -> Unit)? = null

    fun setFilters(filters: ArrayList<BaseModel.Filter>) {
        // Relabels only the first Category filter with the localized word, inside the caller's own
        // object. applyFilterState later matches filters by label, so later lists must carry this
        // same label.
        filters.find { it.key == BaseModel.Filter.FilterKey.Category }?.run {
            label = languageWords.pages.blogCategories.run {  this["categories"] }
        }
        this.filters = filters
    }

    fun setFilteredProducts(filters: ArrayList<BaseModel.Filter>) {
        adapter.updateItems(filters)
    }

    /**
     * Property initializers and this block run in source order, so binding, adapter, languageWords
     * and both backgrounds already exist here. Moving this block above them would make it read
     * fields that are not yet set.
     */
    init {
        setupInitialViews()
    }

    private fun setupInitialViews() {
        binding.filtersContainer.isVisible = false
        binding.filterButton.run {
            setTitle(languageWords.common.filters["filter"])
            setIcon("\uec9d")
            // Passes the stored list itself rather than a copy, so the receiver sees the
            // isSelected changes made by applyFilterState.
            setOnClickListener { onFiltersClick?.invoke(filters) }
        }

        binding.filterCountBadge.background = createGradientDrawable(
            fillColor = themeColor,
            cornerRadius = applyDimension(50f, DimensionUnit.DP)
        )

        adapter.run {
            itemCallback = {
                onFilterClick?.invoke(filters, it)
            }
            onDataChanged = {
            }
        }

        binding.filtersRecycler.run {
            adapter = this@FiltersView.adapter
            addItemDecoration(SpacingItemDecoration(dpToPixels(9f)))
        }
    }

    fun applyFilterState(
        filterList: ArrayList<BaseModel.Filter>?,
        isFilterSelected: Boolean,
        selectedState: Boolean,
        filterCount: Int
    ) {
        binding.run {
            filterCountBadge.run {
                text = filterCount.toString()
                // The badge is shown only while a filter is selected, but the count is written
                // even when it stays hidden.
                isVisible = isFilterSelected
            }
            filterButton.run {
                setTitleColor(if (isFilterSelected) themeColor else context.getColor(R.color.gray_600))
                setIconColor(if (isFilterSelected) themeColor else context.getColor(R.color.gray_600))
                background = if (isFilterSelected) selectedBackground else unselectedBackground
            }
        }

        filterList?.let {
            // Clears every flag first, so items absent from filterList end up unselected. When
            // selectedState is false, all items end up unselected.
            filters.forEach { it.isSelected = false }

            it.forEach { modifiedFilter ->
                val index = filters.indexOfFirst { modifiedFilter.label == it.label }
                filters.getOrNull(index)?.apply {
                    isSelected = selectedState
                }
            }

            // The adapter is refreshed only when filterList is non-null. A null list restyles the
            // button and badge but leaves the items and the adapter as they were.
            adapter.updateItems(filters)
        }
    }
}
