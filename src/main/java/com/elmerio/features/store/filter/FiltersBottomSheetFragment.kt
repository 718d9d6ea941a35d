/*
 * Builds the filter bottom sheet. When the view is ready, it routes the adapter's change callback
 * to SelectedFilterUpdater and fills the title, summary and reset texts from LanguageWords maps.
 * It also styles the reset button in the theme colour and gives the argument filters to
 * FilterAdapter. Each of the three buttons gets a FilterClickListener on this fragment, told apart
 * by the index 0, 1 or 2, so those listeners work through the fragment's own fields.
 */
package com.elmerio.features.store.filter

import app.databinding.FragmentFiltersBinding
import app.filters.ViewFactory
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.themeColor
import filters.FilterAdapter
import app.storefilter.FilterClickListener
import app.storefilter.FilterListArgumentProvider
import app.storefilter.SelectedFilterUpdater
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject

/**
 * Bottom sheet listing filters; it sends the chosen filters through the activity-scoped shared
 * view model (FilterClickListener), and a single filter's reset through callback. FilterSheetLauncher
 * shows it with the filters as "filter_list" and the single-filter mode as "isSingleSelect".
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class FiltersBottomSheetFragment :
    Hilt_FiltersBottomSheetFragment<FragmentFiltersBinding, EmptyViewModel>() {

    @get:JvmName("viewModelDelegate") private val viewModel: EmptyViewModel by viewModels()

    /**
     * Read on first use through FilterListArgumentProvider. When it is null, nothing is submitted
     * and the single-select title is empty.
     */
    internal val filterItems by lazy(FilterListArgumentProvider(this))
    /**
     * requireArguments throws if the fragment has no arguments, while a missing key reads as
     * false, which means the multi-filter mode.
     */
    internal val isSingleSelect by lazy { requireArguments().getBoolean("isSingleSelect") }

    internal val filtersAdapter = FilterAdapter()
    /**
     * The sheet's choices: each onFilterChanged adds the changed filter, or updates the entry of
     * its label (SelectedFilterUpdater).
     */
    var selectedItems = arrayListOf<BaseModel.Filter>()

    var callback: ((Any?) -> Unit)? = null

    /**
     * Scoped to the hosting activity, so it outlives this sheet and is the same instance for other
     * fragments of that activity.
     */
    internal val sharedViewModel: FiltersSharedViewModel by activityViewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFiltersBinding =
        FragmentFiltersBinding.inflate(inflater, container, false)

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun onViewReady() {
        // Every change made in the list reaches SelectedFilterUpdater, which edits selectedItems.
        filtersAdapter.onFilterChanged = SelectedFilterUpdater(this)
        expandOnShow(this)

        binding?.apply {
            // In single-select mode the title is the first filter's label, and a null list or
            // label gives an empty title. Otherwise it joins the "filtering" and "results" words
            // with a space.
            title.text = when (isSingleSelect) {
                true -> {
                    filterItems?.get(0)?.label ?: ""
                }
                else -> {
                    "${(languageWords.common.filters as HashMap<*, *>)["filtering"]} " +
                            "${(languageWords.common.filters as HashMap<*, *>)["results"]}"
                }
            }

            summaryView.setText(
                "${(languageWords.common.elements as HashMap<*, *>)["show"]} " +
                        (languageWords.common.filters as HashMap<*, *>)["results"]
            )

            // The cast to CharSequence? lets a missing key leave the button without text.
            resetView.text =
                (languageWords.pages.categories as HashMap<*, *>)["filters_reset"] as CharSequence?

            val cornerRadius = applyDimension(8.0f, DimensionUnit.DP)
            // Built from 1 dp, the theme colour, the 8 dp cornerRadius and -1, which matches the
            // text colour set below.
            resetView.background = ViewFactory.createGradientDrawable(
                dpToPixels(1.0f),
                themeColor,
                cornerRadius,
                -1
            )

            resetView.setTextColor(themeColor)

            filterItems?.let {
                filtersAdapter.submitFilters(it, isSingleSelect)
            }

            binding?.recycler?.apply {
                adapter = filtersAdapter
                // Additions and removals animate over 250 ms.
                itemAnimator = DefaultItemAnimator().apply {
                    addDuration = 250
                    removeDuration = 250
                }
            }
        }

        binding?.apply {
            // Reset, show results (the selections merged into the shared results), and close
            // keeping the shared selections.
            resetView.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 0))
            summaryView.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 1))
            applyView.setOnClickListener(FilterClickListener(this@FiltersBottomSheetFragment, 2))
        }
    }
}
