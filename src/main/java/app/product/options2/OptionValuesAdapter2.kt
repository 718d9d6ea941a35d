package app.product.options2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import app.databinding.CheckableOptionBinding
import app.filters.themeColor
import app.filters.resolveDimension
import app.filters.resolveDrawable
import app.product.holders.CurrencyViewHolder
import com.elmerio.models.ProductOption

/**
 * Adapter that displays a list of option values as selectable items.
 * Supports both radio button (single-select) and checkbox (multi-select) modes.
 */
class OptionValuesAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ProductOption.OptionValue>()
    private var singleSelection = true
    /**
     * Starts as a value with a null id, which lets the first bound item that is selected fill it
     * in.
     */
    var selectedValue = ProductOption.OptionValue()
    private var allowOutOfStockClick=true
    /**
     * Called when an option value is selected/deselected.
     * Passes the option value and a boolean indicating whether it was checked or not.
     */
    var onOptionSelected: ((ProductOption.OptionValue, Boolean) -> Unit)? = null

    /**
     * Updates the list of option values and the selection mode.
     *
     *
     * The list is cleared and replaced with the provided items, then marked for full refresh.
     *
     * @param newList    the new list of OptionValue items; must not be null and will be copied into the adapter’s internal list
     * @param allowOutStockClick when `true` out of stock items stay clickable
     * @param singleSelection when `true` the adapter renders radio-style single selection; when `false` it renders multi-select (checkbox) style
     */
    fun submitList(
        newList: ArrayList<ProductOption.OptionValue>,
        allowOutStockClick: Boolean,
        singleSelection: Boolean,
    ) {
        allowOutOfStockClick=allowOutStockClick
        this.singleSelection = singleSelection
        items.clear()
        items.addAll(newList)
        // A full refresh is needed because the selection mode changes how every row is drawn.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // Every item with a null id gets the same id, 0.
        return item.id?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CheckableOptionBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return CurrencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionValueViewHolder = holder as CurrencyViewHolder
        val item = items[position]
        // Only the first selected item bound while selectedValue has no id is kept; later binds
        // never replace it.
        if(item.isSelected && selectedValue.id==null)  selectedValue=item
        with(optionValueViewHolder) {
            binding.apply {

                // Show/Hide the icon based on stock status
                iconOutOfStock.visibility = if (item.isOutOfStock==true) View.VISIBLE else View.GONE

                // Configure selection mode
                if (singleSelection) {
                    cbOption.visibility = View.GONE
                    rbOption.visibility = View.VISIBLE
                } else {
                    cbOption.visibility = View.VISIBLE
                    rbOption.visibility = View.GONE
                }

                // Set title
                val title = item.name ?: ""
                titleText.text = title
                titleText.setTextColor(
                    if (item.isOutOfStock==true) titleText.resolveDimension(R.color.productOutOfStockColor)
                    else titleText.resolveDimension(R.color.subSection)
                )

                // Set additional price info, hidden when the amount is zero
                val hasPrice = item.price?.amount != 0.0
                if (!hasPrice) {
                    tvAmount.visibility = View.GONE
                } else {
                    val additionalPrice = "+ ${item.price?.formatPrice(currency = currency)}"
                    tvAmount.text =
                        additionalPrice
                    tvAmount.visibility = View.VISIBLE
                }
                // The colour is set even when the amount is hidden, so a recycled row never keeps
                // the previous item's colour.
                tvAmount.setTextColor(
                    if (item.isOutOfStock==true) tvAmount.resolveDimension(R.color.productOutOfStockColor)
                    else tvAmount.resolveDimension(R.color.subSection)
                )
                cbOption.setButtonDrawable(cbOption.resolveDrawable(R.drawable.selector_check))
                cbOption.buttonTintList =ColorStateList.valueOf( if (item.isOutOfStock==true) cbOption.resolveDimension(R.color.productOutOfStockColor)
                     else themeColor)
                // Both buttons get the checked state; only the one visible in the current mode is
                // seen.
                cbOption.isChecked=item.isSelected
                rbOption.setButtonDrawable(rbOption.resolveDrawable(R.drawable.selector_radio))
                rbOption.buttonTintList = ColorStateList.valueOf(if (item.isOutOfStock == true)rbOption.resolveDimension(R.color.productOutOfStockColor)
                else themeColor)

                rbOption.isChecked=item.isSelected
                // Click handling
                val shouldDisableClick = items[position].isOutOfStock == true && !allowOutOfStockClick
                if (shouldDisableClick) {
                    root.setOnClickListener(null)
                } else {
                    root.setOnClickListener {
                        if (singleSelection) selectedValue = item
                        // Single mode always reports true, so tapping a selected radio row never
                        // unchecks it. Multi mode reports the flipped state without changing
                        // item.isSelected, so the row only redraws after a new list is submitted.
                        onOptionSelected?.invoke(item, if (singleSelection) true else !item.isSelected)
                    }
                }
            }
        }
    }
}
