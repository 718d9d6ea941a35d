package app.filters

import app.productdetails.events.FunctionPredicateAdapter
import com.elmerio.models.BaseModel.Filter

object FilterQueryBuilder {
    /**
     * Shared across calls: entries persist until removeFilter removes them, so each build adds to
     * earlier results.
     */
    var queryParams = linkedMapOf<String, String>()

    /** queryParams under the names the search screen gives it. */
    var activeFiltersMap: LinkedHashMap<String, String>
        get() = queryParams
        set(value) { queryParams = value }
    var selectedValues: LinkedHashMap<String, String>
        get() = queryParams
        set(value) { queryParams = value }

    /**
     * Builds a query from the selected filters.
     *
     * @param source The source value, used as the category when no category filter is selected.
     * @param selectedFilters The list of filters that have been selected.
     * @return A map of query parameters and their values.
     */
    fun buildFilterQuery(
        source: String?,
        selectedFilters: ArrayList<Filter>?
    ): LinkedHashMap<String, String> {
        // A null list adds nothing but still returns the existing accumulated map.
        selectedFilters?.forEach { filter ->
            val filterValue = filter.selectedValue
            when (filter.key) {
                Filter.FilterKey.Price -> {
                    queryParams["filters[price][min]"] = filter.selectedPrice?.first?.toString() ?: ""
                    // "*" and "undefined" mean no upper bound and send an empty max.
                    queryParams["filters[price][max]"] = if (filter.selectedPrice?.second?.equals("*") == true || filter.selectedPrice?.second?.equals("undefined") == true) "" else {
                        // The max is truncated to an integer, so "199.9" becomes "199"; a
                        // non-numeric string throws NumberFormatException.
                        filter.selectedPrice?.second?.toFloat()?.toInt()?.toString() ?: ""
                    }
                }

                Filter.FilterKey.Brand -> queryParams["filters[brand_id]"] = filterValue?.key ?: ""

                Filter.FilterKey.Category -> queryParams["filters[category_id]"] =  filterValue?.key ?: ""

                Filter.FilterKey.Rating ->  queryParams["filters[rating]"] = filter.selectedRating.toString()

                // A null key marks a variant filter, keyed by its label.
                null -> queryParams["filters[variants][${filter.label}]"] =  filterValue?.value ?: ""

                else -> {
                }
            }
        }

        // Only the selected list is checked; a category left in queryParams from an earlier call
        // is overwritten by source.
        val containCategory = selectedFilters?.firstOrNull { it.key == Filter.FilterKey.Category }

        source?.let {
            if(containCategory == null){
                queryParams["filters[category_id]"] =  source
                // The source value is sent both as category and as source_value[].
                queryParams["source_value[]"] =  source
            }
        }

        return queryParams
    }

    /**
     * Passes a copy of [filter] with the given value selected to [onFilterValueSelected].
     */
    fun selectFilterValue(
        filter: Filter,
        value: Filter.Values?,
        position: Int,
        onFilterValueSelected: (Filter) -> Unit
    ) {
        // Each branch passes a copy, so the original filter in the caller's list is left
        // unchanged.
        when (filter.key) {
            Filter.FilterKey.Brand,
            Filter.FilterKey.Category,
            null -> {
                onFilterValueSelected(
                    filter
                        .copy()
                        .apply {
                            selectedValueKey = value?.key
                            selectedValue = value
                        }
                )
            }

            Filter.FilterKey.Price -> {
                onFilterValueSelected(
                    filter
                        .copy()
                        .apply {
                            // Choosing a preset range clears any manual price entry.
                            isManualPrice = false
                            selectedPrice = Pair(value?.from, value?.to)
                        }
                )
            }

            Filter.FilterKey.Rating -> {
                onFilterValueSelected(
                    filter
                        .copy()
                        .apply {
                            // Positions count down from five stars: position 0 gives rating 5,
                            // position 4 gives 1.
                            selectedValueKey = (5 - position).toString()
                            selectedRating = 5 - position
                        }
                )
            }

            else -> {
            }
        }
    }

    /**
     * Removes a filter from the list of selected filters and updates the query parameters accordingly.
     *
     * @param selectedFilters The list of filters that have been selected.
     * @param filter The filter to be removed.
     */
    fun removeFilter(
        selectedFilters: ArrayList<Filter>?,
        filter: Filter?
    ) {
        // A null filter also lands in the null branch, removing the key "filters[variants][null]".
        when (filter?.key) {
            Filter.FilterKey.Price -> {
                queryParams.remove("filters[price][min]")
                queryParams.remove("filters[price][max]")
            }
            Filter.FilterKey.Brand -> {
                queryParams.remove("filters[brand_id]")
            }
            null -> {
                queryParams.remove("filters[variants][${filter?.label}]")
            }
            Filter.FilterKey.Category -> {
                queryParams.remove("filters[category_id]")
            }
            Filter.FilterKey.Rating -> {
                queryParams.remove("filters[rating]")
            }
            else -> {
            }
        }

        // Removes every selected filter with the same label, not only the given instance.
        selectedFilters?.removeIf(FunctionPredicateAdapter(FilterLabelMatcher(filter), 2))
    }

}
