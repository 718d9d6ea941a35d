package com.elmerio.features.store.filter

import app.databinding.FragmentFiltersBinding
import app.filters.ViewFactory
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.themeColor
import filters.FilterAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject

/**
 * Bottom sheet listing filters; it sends the chosen filters through callback and the on/off state
 * through the activity-scoped shared view model.
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class FiltersBottomSheetFragment :
    Hilt_FiltersBottomSheetFragment<FragmentFiltersBinding, EmptyViewModel>() {

    private val viewModel: EmptyViewModel by viewModels()

    private val filterItems by lazy {
        arguments?.getSerializable("filters") as? ArrayList<BaseModel.Filter>
    }
    /**
     * requireArguments throws when the sheet is shown without arguments, unlike filterItems, which
     * then becomes null.
     */
    private val isSingleSelect by lazy { requireArguments().getBoolean("isSingleSelect") }

    private val filtersAdapter = FilterAdapter()
    /**
     * Replaced entirely on each onFilterChanged, so it always holds the adapter's latest full
     * selection.
     */
    private var selectedItems = arrayListOf<BaseModel.Filter>()

    var callback: ((Any?) -> Unit)? = null

    private val sharedViewModel: FiltersSharedViewModel by activityViewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentFiltersBinding.inflate(inflater, container, false)

    override fun createViewModel(): BaseViewModel = viewModel

    override fun setupAdapter() {
        super.setupAdapter()
        filtersAdapter.onFilterChanged = { items ->
            selectedItems.apply {
                clear()
                addAll(items)
            }
        }
    }

    override fun updateView() {
        expandOnShow()

        binding?.apply {
            title.text = when (isSingleSelect) {
                true -> {
                    // In single-select mode the title is the first filter's label; an empty or
                    // missing list makes get(0) throw or gives an empty title.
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

            resetView.text =
                (languageWords.pages.categories as HashMap<*, *>)["filters_reset"] as CharSequence?

            val cornerRadius = applyDimension(8.0f, DimensionUnit.DP)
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
                itemAnimator = DefaultItemAnimator().apply {
                    addDuration = 250
                    removeDuration = 250
                }
            }
        }

        binding?.apply {
            resetView.setOnClickListener {
                // Handle reset action
                sharedViewModel.updateFilterState(false)
                // Reset sends an empty list, which callers read as no filters, and marks filtering
                // as off.
                callback?.invoke(ArrayList<Any>())
                dismiss()
            }

            summaryView.setOnClickListener {
                // The summary button closes the sheet without invoking callback or changing the
                // filter state.
                dismiss()
            }

            applyView.setOnClickListener {
                // Apply selected filters
                sharedViewModel.updateFilterState(true)
                // A copy is passed so that later changes to selectedItems cannot alter the list
                // the receiver got.
                callback?.invoke(ArrayList(selectedItems))
                dismiss()
            }
        }
    }
}
