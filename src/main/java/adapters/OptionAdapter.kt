package adapters

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.productoptions.ui.CheckBoxOptionValue
import com.elmerio.models.ProductOption

/**
 * An option's values in its values sheet (SelectOptionBottomSheetFragment), one row each: check
 * boxes when several may be chosen, radio buttons when one. The sheet's choices are kept here
 * ([items]) until its add button hands them on; a row's tap goes to [onOptionClicked].
 */
class OptionAdapter : RecyclerView.Adapter<OptionAdapter.ValueHolder>() {

    var onOptionClicked: ((ProductOption.OptionValue) -> Unit)? = null
    val items = ArrayList<CheckBoxOptionValue>()
    var isMultiple = false
        private set
    var isRequired = false
        private set

    /** Shows [values] as they are chosen now; [isMultiple] lets several be chosen. */
    fun submitItems(values: List<ProductOption.OptionValue>, isRequired: Boolean?, isMultiple: Boolean?) {
        this.isRequired = isRequired == true
        this.isMultiple = isMultiple == true
        items.clear()
        values.mapTo(items) { CheckBoxOptionValue(it, it.isSelected) }
        notifyDataSetChanged()
    }

    /** [value] tapped: one of several is turned on or off; a single choice becomes [value]. */
    fun toggle(value: ProductOption.OptionValue) {
        val index = items.indexOfFirst { it.optionValue.id == value.id }
        if (index < 0) return
        if (isMultiple) items[index] = items[index].copy(isChecked = items[index].isChecked != true)
        else items.replaceAll { it.copy(isChecked = it.optionValue.id == value.id) }
        notifyDataSetChanged()
    }

    /** The values chosen in the sheet. */
    val chosen: List<ProductOption.OptionValue> get() = items.filter { it.isChecked == true }.map { it.optionValue }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (isMultiple) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueHolder {
        val button = if (viewType == 1) AppCompatCheckBox(parent.context) else AppCompatRadioButton(parent.context)
        button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        button.setPadding(dpToPixels(8f), dpToPixels(8f), dpToPixels(8f), dpToPixels(8f))
        return ValueHolder(button)
    }

    override fun onBindViewHolder(holder: ValueHolder, position: Int) {
        val item = items[position]
        holder.button.text = item.optionValue.name
        holder.button.isChecked = item.isChecked == true
        holder.button.isEnabled = item.optionValue.isOutOfStock != true
        holder.button.setOnClickListener { onOptionClicked?.invoke(item.optionValue) }
    }

    /** One value's check box or radio button. */
    class ValueHolder(val button: CompoundButton) : RecyclerView.ViewHolder(button)
}
