/*
 * Keeps a product's option state in the option objects themselves: isSelected on each value,
 * inputValues, inputField and imagesUrl. Visibility is worked out on demand from each option's
 * condition. selectValue writes the new choice, then rebuilds the shown list from the server list.
 * missingRequired, calculatePrice and toRequestOptions read the same flags and skip hidden
 * options.
 */
package app.filters

import androidx.recyclerview.widget.RecyclerView
import app.cart.AddItemRequestOption
import com.elmerio.models.FieldsType
import com.elmerio.models.Price
import com.elmerio.models.ProductOption

/**
 * The rules of a product's options, shared by the options list (ProductOptionsAdapter), the
 * product page's add to cart and the option sheet: which options show, what choosing a value
 * does, what the chosen values add to the price, whether every option that needs an answer has
 * one, and what the cart is sent.
 */
object ProductOptionsHelper {

    /**
     * An option shows unless it has a condition: then only while the option it names
     * (visibilityConditionOption) shows and has the value visibilityConditionValue chosen.
     */
    fun isVisible(option: ProductOption, all: List<ProductOption>): Boolean {
        // Example: an option conditioned on option A and value v1 shows only while A shows and v1
        // is chosen in A. A condition naming an id not in the list hides the option.
        val conditionOption = option.visibilityConditionOption ?: return true
        val owner = all.firstOrNull { it.id == conditionOption } ?: return false
        // The check recurses up the chain of conditions, so hiding an option also hides every
        // option that depends on it.
        return isVisible(owner, all) && owner.values.orEmpty().any { it.id == option.visibilityConditionValue && it.isSelected }
    }

    /** The customer has answered [option]: chosen a value, typed a text, or uploaded a file or picture. */
    fun hasInput(option: ProductOption): Boolean =
        !option.inputValues.isNullOrEmpty() || option.inputField.isNotEmpty() || !option.imagesUrl.isNullOrEmpty()

    /**
     * The first shown option of [options] that needs an answer and has none: a required one, or
     * one that a chosen value made show; null when the options are complete.
     */
    fun missingRequired(options: List<ProductOption>): ProductOption? = options.firstOrNull {
        // An option with a condition counts as required once it shows, whatever its required flag
        // says.
        isVisible(it, options) && (it.required == true || it.visibilityConditionOption != null) && !hasInput(it)
    }

    /**
     * Chooses [value] of the option at [optionIndex] of the shown [options]: a checkbox value keeps
     * the state its row gave it, any other value becomes the option's only chosen one. The
     * option's inputValues follow its chosen values, and the shown options become those of
     * [serverOptions] that show now ([adapter] redraws when they change).
     */
    fun selectValue(
        adapter: RecyclerView.Adapter<*>,
        value: ProductOption.OptionValue,
        optionIndex: Int,
        options: ArrayList<ProductOption>,
        serverOptions: ArrayList<ProductOption>,
    ) {
        // optionIndex is a position in the shown list, so it must match the adapter's row. An
        // index out of range does nothing.
        val option = options.getOrNull(optionIndex) ?: return
        // For any type but checkbox, this clears every other value by id. A checkbox keeps the
        // flags set before the call, for example by OptionSelectionHelper.
        if (option.type != FieldsType.Checkbox.value) option.values?.forEach { it.isSelected = it.id == value.id }
        // inputValues is rewritten only when the option already has such a list; a null list stays
        // null.
        option.inputValues?.apply {
            clear()
            addAll(option.values.orEmpty().filter { it.isSelected })
        }
        val shown = serverOptions.filter { isVisible(it, serverOptions) }
        // Compared by identity, so the shown list is replaced and the adapter redrawn only when an
        // option was added, removed or moved. The shown list holds the server list's own objects.
        if (shown.size != options.size || shown.indices.any { shown[it] !== options[it] }) {
            options.clear()
            options.addAll(shown)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The price of [quantity] pieces: [basePrice] plus what the chosen values of the shown
     * [options] add (or the values [selectedValues], when given), in the base price's currency.
     * The store's data has no SKU with a price of its own, so [currentSku] changes nothing.
     */
    fun calculatePrice(
        currentSku: String,
        options: List<ProductOption>,
        selectedValues: List<ProductOption.OptionValue>?,
        quantity: Int,
        basePrice: Price?,
    ): Price {
        val chosen = selectedValues
            ?: options.filter { isVisible(it, options) }.flatMap { option -> option.values.orEmpty().filter { it.isSelected } }
        val unit = (basePrice?.amount ?: 0.0) + chosen.sumOf { it.price?.amount ?: 0.0 }
        // Example: base 10.0, chosen values adding 2.0 and 1.5, and quantity 3 give (10.0 + 3.5)
        // times 3 = 40.5. A null base price counts as 0 and has no currency. A given
        // selectedValues list is used as it is, without the visibility filter.
        return Price(unit * quantity, basePrice?.currency)
    }

    /**
     * The text of the chosen quantity, [quantity]. The other arguments are a SKU's own stock
     * (customized SKU quantity, the chosen values' amount), which the store's data does not have.
     */
    fun buildQuantityText(
        customizedSkuQuantity: Boolean?,
        selectedQuantity: Int,
        currentSku: String,
        options: List<ProductOption>,
        selectedValues: List<ProductOption.OptionValue>?,
        quantity: Int,
        selectedAmount: Double,
        hasSelection: Boolean?,
        unlimitedQuantity: Boolean?,
        onRefresh: (() -> Unit)? = null,
    ): String = quantity.toString()

    /**
     * The options the cart is sent with an item: each shown option that has an answer, with the
     * chosen value's id (a radio), the chosen values' ids (a checkbox), the uploads' addresses (an
     * image or a file), or the text typed or picked (any other kind) in a list.
     */
    fun toRequestOptions(options: List<ProductOption>): ArrayList<AddItemRequestOption> =
        options.filter { isVisible(it, options) && hasInput(it) }.mapTo(ArrayList()) { option ->
            val chosen = option.values.orEmpty().filter { it.isSelected }
            // The third argument carries the typed text only for a map option, whose value is the
            // names of its inputValues; for every other type it is null.
            AddItemRequestOption(
                option.id,
                when (option.type) {
                    FieldsType.Radio.value -> chosen.firstOrNull()?.id
                    FieldsType.Checkbox.value -> chosen.map { it.id }
                    FieldsType.Image.value, FieldsType.File.value -> option.imagesUrl.orEmpty().map { it.url }
                    FieldsType.Map.value -> option.inputValues.orEmpty().map { it.name }
                    else -> listOf(option.inputField)
                },
                if (option.type == FieldsType.Map.value) option.inputField else null,
            )
        }
}

/**
 * The options list's checkbox choices (OptionValueSelectListener, OptionsListApplier): [value] of
 * the option at [optionIndex] takes the state [isChecked], as ProductOptionsHelper.selectValue then
 * applies it.
 */
object OptionSelectionHelper {
    fun applySelection(
        adapter: RecyclerView.Adapter<*>,
        optionIndex: Int,
        isChecked: Boolean,
        value: ProductOption.OptionValue,
        options: ArrayList<ProductOption>,
        serverOptions: ArrayList<ProductOption>,
    ) {
        // Set before selectValue runs. For a checkbox, selectValue keeps this flag; for any other
        // type, selectValue marks this value chosen by id, whatever isChecked was.
        value.isSelected = isChecked
        ProductOptionsHelper.selectValue(adapter, value, optionIndex, options, serverOptions)
    }
}
