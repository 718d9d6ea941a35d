/*
 * Turns a list of filters into RecyclerView rows and keeps the user's choices in that same list.
 * submitFilters builds the rows, and getItemViewType picks a layout from each row's flags and key.
 * onCreateViewHolder inflates that layout and onBindViewHolder fills it. Outside open mode each
 * filter yields a collapsed name row followed by a collapsed content row, and tapping the name row
 * flips isExpanded on both. That turns the content row from an empty placeholder into its full
 * layout, and selection callbacks then write the new filter back at their bound position and
 * forward it through onFilterChanged.
 */
package filters

import product.details.adapter.EmptyViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseModel.Filter.FilterKey
import app.databinding.FilterNameBinding
import app.databinding.FilterValuesBinding
import app.databinding.PriceFilterBinding
import app.databinding.RatingFilterBinding
import androidx.appcompat.content.res.AppCompatResources
import filterlist.ApplyFilterLambda
import filterlist.ClearPriceFilterLambda
import filterlist.FilterHeaderViewHolder
import filterlist.FilterOptionViewHolder
import filterlist.FilterSectionViewHolder
import filterlist.PriceFilterViewHolder
import filterlist.PriceTextWatcher
import filterlist.StarRatingClickListener
import app.filters.ViewFactory
import app.filters.formatCurrency

class FilterAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. Outside open mode a filter takes two consecutive entries, so a
     * position is not an index into the list given to submitFilters.
     */
    private val filters = arrayListOf<BaseModel.Filter>()
    /**
     * A copy of the filter each holder last showed, keyed by holder instance and compared in
     * onBindViewHolder to skip rebinding. updateOldList is the only place it is cleared.
     */
    private val holders = hashMapOf<RecyclerView.ViewHolder, BaseModel.Filter>()
    /**
     * Called with the replacement filter each time a selection callback writes one into filters.
     * When null, the change is kept only in this adapter.
     */
    var onFilterChanged: ((BaseModel.Filter) -> Unit)? = null

    /**
     * Stores the caller's filter objects themselves and sets isExpanded on them; only name rows
     * are new copies. Example: filters A and B outside open mode give four collapsed rows (name A,
     * content A, name B, content B), while in open mode they give two expanded rows. An empty list
     * leaves the adapter empty.
     */
    fun submitFilters(filtersList: ArrayList<BaseModel.Filter>, openMode: Boolean) {
        filters.clear()
        filtersList.forEach { item ->
            if (openMode) {
                item.isExpanded = true
                filters.add(item)
            } else {
                // A separate object is needed so that setting isFilterName here does not also turn
                // the content row into a name row.
                val filterName = item.copy()
                filterName.isFilterName = true
                filterName.isExpanded = false

                filters.add(filterName)

                item.isExpanded = false

                filters.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Shows [selected]'s choices again in place of the rows' current ones (the sheet closing
     * without applying): each filter is replaced by the selected filter of its label, and every
     * row is bound anew.
     */
    fun updateOldList(selected: ArrayList<BaseModel.Filter>, openMode: Boolean) {
        // Name rows are dropped because submitFilters creates them again. A row with no label
        // match in selected keeps its current object, and when selected holds a label twice the
        // first match wins.
        val shown = filters.filter { !it.isFilterName }.map { row -> selected.find { it.label == row.label } ?: row }
        // Emptying the bind cache makes every holder rebind, even one whose cached copy equals the
        // filter it will now show.
        holders.clear()
        submitFilters(ArrayList(shown), openMode)
    }

    override fun getItemCount() = filters.size

    /**
     * An Int's hash code is the Int itself, so position 3 gets id 3 and ids follow position rather
     * than the filter shown.
     */
    override fun getItemId(position: Int) = position.hashCode().toLong()

    /**
     * Checks run in order: a name row is type 0 whatever its key, and a collapsed content row is 6
     * for any key. Example: a Price row gives 3 when expanded and 6 when collapsed, and an
     * expanded row with a key other than the four listed gives 5.
     */
    override fun getItemViewType(position: Int): Int {
        val filter = filters[position]
        return when {
            filter.isFilterName -> 0
            filter.key == FilterKey.Category && filter.isExpanded -> 1
            filter.key == FilterKey.Brand && filter.isExpanded -> 2
            filter.key == FilterKey.Price && filter.isExpanded -> 3
            filter.key == FilterKey.Rating && filter.isExpanded -> 4
            filter.isExpanded -> 5

            else -> 6
        }
    }

    /**
     * The selection lambdas built below capture this bind's position, so a later click writes into
     * filters at that index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder is bound again only when the filter it is to show differs from the one it
        // shows (another row's, or this row's changed).
        if (holders[holder] != filters[position]) {
            // A copy is cached because caching the live row object would make the check above
            // compare an object with itself, and so it would always match.
            holders[holder] = filters[position].copy()
            val filter = filters[position]
            when (holder) {
                is FilterSectionViewHolder -> {
                    // Flips isExpanded on every row with the tapped label, which outside open mode
                    // means the name row and its content row. It then calls notifyItemChanged once
                    // for each row in the list, matching or not.
                    val onFilterNameClick: (BaseModel.Filter) -> Unit = {
                        filters.forEach { filter ->
                            if (filter.label == it.label) {
                                filter.isExpanded = !filter.isExpanded
                            }
                            notifyItemChanged(filters.indexOf(filter))
                        }
                    }
                    with(holder.binding) {
                        root.setOnClickListener {
                            onFilterNameClick(filter)
                        }
                        tvFilterName.text = filter.label
                        if (filter.isExpanded) {
                            ivFilter.text = "\uEA56"
                        } else {
                            ivFilter.text = "\uEA50"
                        }
                    }
                }

                is FilterOptionViewHolder -> {
                    // Replaces this row's entry with the filter the click produced and reports it;
                    // no notify call is made here.
                    val onFilterValueSelected: (BaseModel.Filter) -> Unit = {
                        filters[position] = it
                        onFilterChanged?.invoke(it)
                    }
                    with(holder.binding) {
                        rg.apply {
                            // Buttons are rebuilt on each bind, so any left from an earlier bind
                            // of this holder are removed first.
                            if (childCount > 0) {
                                removeAllViews()
                            }
                        }
                        // One radio button per value, checked when its key equals
                        // selectedValueKey. A null value shows an empty label, and each button
                        // gets a newly generated view id.
                        filter.getFilterValues().forEachIndexed { index, item ->
                            rg.addView(
                                ViewFactory.createRadioButton(
                                    context = rg.context,
                                    viewId = View.generateViewId(),
                                    label = item.value ?: "",
                                    isChecked = filter.selectedValueKey == item.key,
                                    iconRes = AppCompatResources.getDrawable(
                                        rg.context,
                                        R.drawable.ic_option_selected
                                    ),
                                    onClick = ApplyFilterLambda(
                                        filter,
                                        item,
                                        onFilterValueSelected
                                    )
                                )
                            )
                        }
                    }
                }

                is PriceFilterViewHolder -> {
                    val onFilterValueSelected: (BaseModel.Filter) -> Unit = {
                        filters[position] = it
                        onFilterChanged?.invoke(it)
                    }
                    // With min equal to max there is no range to offer, so the preset group is
                    // hidden and no presets are built.
                    val hideFilters = filter.min == filter.max
                    with(holder.binding) {
                        with(rgPriceFilters) {
                            if (hideFilters) {
                                visibility = View.GONE
                            } else {
                                if (childCount > 0) removeAllViews()
                                // A manually typed price leaves every preset unchecked. Otherwise
                                // a preset is checked only when its from and to equal
                                // selectedPrice's first and second.
                                filter.getFilterValues().forEachIndexed { index, item ->
                                    val isChecked =
                                        if (!filter.isManualPrice) {
                                            (filter.selectedPrice?.first == item.from && filter.selectedPrice?.second == item.to)
                                        } else {
                                            false
                                        }
                                    val label = when {
                                        item.from == 0 && (item.to != null && item.to != "undefined") -> {
                                            "${holder.languageWords.getValue("less_than")} ${
                                                item.to?.toDouble()?.formatCurrency(holder.currencySymbol)
                                            }"
                                        }

                                        // A range with a nonzero start and a real upper bound
                                        // other than "*" or "undefined" reads as "from X to Y".
                                        item.from != 0 && (item.to != null && item.to != "*" && item.to != "undefined") -> {
                                            "${holder.languageWords.getValue("from")} ${
                                                item.from?.toDouble()?.formatCurrency(holder.currencySymbol, true)
                                            } ${holder.languageWords.getValue("to")} ${
                                                item.to?.toDouble()?.formatCurrency(holder.currencySymbol)
                                            }"
                                        }

                                        // This branch and the else give the same more_than label.
                                        // The else takes the remaining cases, such as from 100
                                        // with to "*" or a null to.
                                        item.to == "undefined" -> {
                                            "${holder.languageWords.getValue("more_than")} ${
                                                item.from?.toDouble()?.formatCurrency(holder.currencySymbol)
                                            }"
                                        }

                                        else -> {
                                            "${holder.languageWords.getValue("more_than")} ${
                                                item.from?.toDouble()?.formatCurrency(holder.currencySymbol)
                                            }"
                                        }
                                    }
                                    rgPriceFilters.addView(
                                        ViewFactory.createRadioButton(
                                            viewId = index,
                                            context = rgPriceFilters.context,
                                            label = label,
                                            isChecked = isChecked,
                                            iconRes = AppCompatResources.getDrawable(
                                                rgPriceFilters.context,
                                                R.drawable.ic_option_selected
                                            ),
                                            onClick = ClearPriceFilterLambda(
                                                filter,
                                                item,
                                                onFilterValueSelected,
                                                holder
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        with(etPriceFrom) {
                            // Only a manual price is written back into the two fields, To first
                            // and then From. The watchers added below are not yet attached when
                            // this text is restored.
                            if (filter.isManualPrice) {
                                filter.selectedPrice?.second?.let { etPriceTo.setText(it) }
                                filter.selectedPrice?.first?.let {
                                    setText(
                                        it.toString()
                                    )
                                }
                            }

                            // The last argument tells the watcher which field it sits on: 0 for
                            // this From field, 1 for the To field below.
                            addTextChangedListener(
                                PriceTextWatcher(
                                    holder,
                                    holder.binding,
                                    filter,
                                    onFilterValueSelected,
                                    0
                                )
                            )
                        }
                        with(etPriceTo) {
                            addTextChangedListener(
                                PriceTextWatcher(
                                    holder,
                                    holder.binding,
                                    filter,
                                    onFilterValueSelected,
                                    1
                                )
                            )
                        }
                    }
                }

                is FilterHeaderViewHolder -> {
                    with(holder.binding) {
                        val onFilterValueSelected: (BaseModel.Filter) -> Unit = {
                            filters[position] = it
                            onFilterChanged?.invoke(it)
                        }
                        // Buttons run from five stars down, so index i stands for rating 5 - i:
                        // index 0 is 5 and index 4 is 1.
                        val buttons = listOf(
                            r5,
                            r4,
                            r3,
                            r2,
                            r1
                        )
                        buttons.forEachIndexed { index, item ->
                            with(item) {
                                rating = 5 - index
                                // A button is checked when selectedValueKey parses to its rating,
                                // and a null key checks none. A key that is not an integer string
                                // makes toInt throw NumberFormatException.
                                radioButton.isChecked = 5 - index == filter.selectedValueKey?.toInt()
                                radioButton.setOnClickListener(
                                    StarRatingClickListener(
                                        buttons,
                                        filter,
                                        index,
                                        onFilterValueSelected
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * View types come from getItemViewType: 1, 2 and 5 share the values layout, 3 is price and 4
     * is rating. Any other type, such as 6 for a collapsed content row, gets a bare empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                FilterSectionViewHolder(
                    FilterNameBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            1, 2 -> {
                FilterOptionViewHolder(
                    FilterValuesBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            3 -> {
                PriceFilterViewHolder(
                    PriceFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            4 -> {
                FilterHeaderViewHolder(
                    RatingFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            5 -> {
                FilterOptionViewHolder(
                    FilterValuesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> EmptyViewHolder(View(parent.context))
        }
    }
}
