/*
 * Gives the option list's row classes the extra names that other handlers use, and defines two
 * simple rows: the quantity row and a text input row. The aliases share classes, so a type check
 * cannot tell some rows apart; for example, a colour row and an image radio row are both
 * SingleSelectOptionView. The text row sets its keyboard type and minimum height once in init from
 * its two flags.
 */
package app.productoptions.ui

import android.text.InputType
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextItemBindingBase
import app.databinding.QuantityItemBinding
import app.filters.LayoutSize
import app.filters.createSize

/*
 * The rows of a product's options list (ProductOptionsAdapter) under
 * several names: a radio option's section is OptionSectionViewHolder, a checkbox option's
 * CheckBoxSectionViewHolder, and a radio drawn as chips (plain, colours or images)
 * SingleSelectOptionView.
 */

typealias RadioOptionViewHolder = OptionSectionViewHolder
typealias CheckboxOptionView = CheckBoxSectionViewHolder
typealias RadioOptionView = SingleSelectOptionView
typealias ColorOptionView = SingleSelectOptionView
typealias RadioImageOptionView = SingleSelectOptionView

/** The list's first row: the quantity; [onAction] runs when the quantity changes. */
class ProductInfoViewHolder(val binding: QuantityItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var onAction: (() -> Unit)? = null

    init {
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
    }
}

/**
 * A text option (a line, [isTextarea] several lines, [isNumber] a number): its name and its input;
 * [onTextChanged] gets what is typed.
 */
class TextOptionViewHolder(
    val binding: EditTextItemBindingBase,
    isTextarea: Boolean = false,
    isNumber: Boolean = false,
) : RecyclerView.ViewHolder(binding.root) {
    var onTextChanged: ((String) -> Unit)? = null

    init {
        binding.root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        // isNumber takes precedence: with both flags true, the field accepts decimal numbers,
        // while the three minimum lines below still apply.
        binding.etInputField.inputType = when {
            isNumber -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            isTextarea -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
        if (isTextarea) binding.etInputField.minLines = 3
    }
}

/*
 * The names the option sheets' handlers give these rows (ClickDispatcher kinds 5 and 6,
 * SingleSelectBottomSheetPick, SingleSelectOptionChange), and the component interfaces the date
 * and time rows read their words from (the app's component holder).
 */
typealias OfferTypeFilter = OptionSectionViewHolder
typealias OptionGroupViewHolder = CheckBoxSectionViewHolder
/**
 * This lets setLocationClick, which takes an OptionChipViewHolder, act on a map row.
 */
typealias OptionChipViewHolder = MapOptionViewHolder
typealias DateComponent = app.filters.AppComponentHolder
/**
 * Date and time rows read their words from the same holder type.
 */
typealias TimeComponent = app.filters.AppComponentHolder

/** A folded option's label, which shows its choice (the values sheet's handlers call it title). */
val app.databinding.OptionSectionBinding.title get() = tvSelectOptionName
