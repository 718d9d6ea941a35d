/*
 * Shows the product options of one cart line as a row: the constructor styles the fixed parts of
 * the row once, and bind rebuilds the option state from the line's saved selections on every call.
 * bind writes each matched selection back into the ProductOption objects held by the details
 * (selected flags, inputValues, inputField, imagesUrl). It then reads those same objects to decide
 * whether all required input is present and to build the chip summary. The completeness result
 * sets the edit button's title and look, while the count of non-empty selections decides whether
 * the edit button or the chip list is shown. The only callback invoked in this class is
 * onOptionsClick, fired with null when a chip is tapped.
 */
package app.product.options

import app.language.joinWords

import app.databinding.CartProductBinding


import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.codePointToString
import app.filters.resolveDimension as colorFrom
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.lightenColor
import app.filters.localizedCornerRadii
import app.filters.trimSuffix

import app.language.LanguageWordsHelper as IdLabelFormatter
import app.storage.LanguageWordsLoader
import app.storage.UserCurrency
import app.language.LanguageWordsHelper as HtmlUtils

import cart.OptionSummaryAdapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption

import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import com.elmerio.R


class ProductOptionsViewHolder(val binding: CartProductBinding) : RecyclerView.ViewHolder(binding.root) {
    var onOptionSelected: ((Boolean) -> Unit)? = null
    // The cart's callbacks (CartItemsAdapter sets them on each bind).
    var onProductClick: ((position: Int) -> Unit)? = null
    var onRemoveClick: (() -> Unit)? = null
    /**
     * Invoked with null when any chip in the option summary is tapped; bind wires this to the
     * summary adapter.
     */
    var onOptionsClick: ((Any?) -> Unit)? = null
    var onPriceAction: ((Int) -> Unit)? = null
    var onQuantityChanged: ((Int) -> Unit)? = null
    var onProductDelete: ((cartItemId: Int, productId: Int, position: Int, oldQuantity: Int) -> Unit)? = null
    var onProductUpdate: ((productId: Int, quantity: Int) -> Unit)? = null
    var onNotifyClick: ((ProductDetails) -> Unit)? = null
    var onWriteNote: ((ProductDetails) -> Unit)? = null
    var onUploadImages: ((ProductDetails) -> Unit)? = null
    /** False while a selected option of the bound line is out of stock. */
    var areOptionsAvailable: Boolean = true
    var onEditClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onImageClick: ((Any?) -> Unit)? = null
    var onTextChanged: ((Any?) -> Unit)? = null
    var onDateChanged: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onMapPicked: ((Any?, Any?) -> Unit)? = null
    var onFileClick: ((Any?) -> Unit)? = null
    var onColorPicked: ((Any?) -> Unit)? = null
    /**
     * Loaded once in init, so every bind uses the words fetched when the holder was created.
     */
    val languageWords: LanguageWords
    val currencySymbol: String
    val adapter: OptionSummaryAdapter
    var ready: Boolean

    init {
        val root = binding.root
        languageWords = LanguageWordsLoader(root.context, 1).load()
        // The customer's currency symbol (UserCurrency falls back to the store's default).
        currencySymbol = UserCurrency(root.context).currencySymbol()
        adapter = OptionSummaryAdapter(0)
        ready = true
        // The row fills the parent's width and takes the height of its content.
        root.layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)
        binding.btnAddImage.setTitle(languageWords.mobileApp.strings["add_image"])
        binding.btnAddNote.setTitle(languageWords.pages.products["add_note"])
        // The price word gets " :" appended, so a word "Price" shows as "Price :".
        binding.tvPriceTitle.text = languageWords.pages.products["price"].toString() + " :"
        // The group title is the "browse" word and the "sub_products" word joined by one space.
        binding.tvProductGroup.setTitle(
            joinWords(
                languageWords.mobileApp.strings["browse"],
                " ",
                languageWords.pages.orders["sub_products"]
            )
        )
        val recyclerView = binding.rvSelectedOptions
        recyclerView.adapter = adapter
        // Chips are laid out left to right in a flexbox row instead of a linear list.
        val manager = FlexboxLayoutManager(recyclerView.context, FlexDirection.ROW)
        // The chips wrap onto further lines.
        manager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = manager
        val unit = DimensionUnit.DP
        // Background of the special offer strip: an 8dp rounded shape filled with the theme color
        // lightened by lightenColor.
        val drawable = ViewFactory.createGradientDrawable(
            cornerRadius = applyDimension(8.0f, unit),
            fillColor = lightenColor(0.9f, themeColor)
        )
        // Only the top corners are rounded.
        drawable.cornerRadii = localizedCornerRadii(applyDimension(8.0f, unit), applyDimension(8.0f, unit), 0.0f, 0.0f)
        binding.layoutSpecialOffer.background = drawable
        val titleColor = themeColor
        val specialOffer = binding.tvSpecialOffer
        specialOffer.setTitleColor(titleColor)
        specialOffer.setIconColor(themeColor)
        specialOffer.setTitle(languageWords.pages.products["special_offer"])
        val arrowColor = themeColor
        val arrowIcon = binding.tvArrowIcon
        arrowIcon.setTextColor(arrowColor)
        // The default locale's language is read only here, so an Arabic locale gets a different
        // arrow character than every other locale, and a later locale change is seen only by
        // holders created after it.
        arrowIcon.text = if (Locale.getDefault().language == "ar") codePointToString(60004) else codePointToString(60014)
    }

    /**
     * Must run for each line bound to this holder, because it mutates the ProductOption objects
     * inside details and redraws every option view from them.
     */
    fun bind(details: ProductDetails) {
        val hasConsistedProducts = !details.consistedProducts.isNullOrEmpty()
        val hasOptions = !details.options.isNullOrEmpty()
        // A line made of combined products shows only the group title; the options block shows
        // only for a plain product that has options.
        binding.tvProductGroup.visibility = if (hasConsistedProducts) View.VISIBLE else View.GONE
        binding.layoutOptions.visibility = if (!hasConsistedProducts && hasOptions) View.VISIBLE else View.GONE
        // Returning here leaves the edit button and chip list as the previous bind of this
        // recycled holder set them.
        if (!details.consistedProducts.isNullOrEmpty()) {
            return
        }

        // Rebuild each option's chosen values from the saved selections.
        val selectedOptions: Iterable<SelectedOption>? = details.selectedOptions
        val rawItems: Iterable<ProductOption> = details.options ?: ArrayList()
        val languageWords = this.languageWords
        val result = ArrayList<ProductOption>()
        // Saved ids may arrive as floating numbers; a US pattern made only of '#' prints them with
        // no grouping and no fraction, so 12.0 becomes "12" and toLong gives 12. The value must be
        // a Number, since DecimalFormat.format rejects other types with IllegalArgumentException.
        val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        format.applyPattern("############")
        val matchedOptions = ArrayList<ProductOption>()
        if (selectedOptions != null) {
            for (selectedOption in selectedOptions) {
                // Selections whose id matches no option of the product are skipped.
                val productOption = rawItems.firstOrNull { it.id == selectedOption.id }
                if (productOption?.type == FieldsType.Radio.value) {
                    // The saved value is the single chosen value id, for example 7.0, which
                    // becomes 7 and is matched against the option's value ids.
                    val parsedId = format.format(selectedOption.value).toLong()
                    val optionValue = productOption.values?.firstOrNull { it.id == parsedId }
                    if (optionValue != null) {
                        optionValue.isSelected = true
                        val inputValues = productOption.inputValues
                        // The contains check stops a value already present in inputValues from
                        // being added twice. When inputValues is null the value is still flagged
                        // as selected, but nothing is recorded.
                        if (inputValues == null || !inputValues.contains(optionValue)) {
                            productOption.inputValues?.add(optionValue)
                        }
                    }
                } else if (productOption?.type == FieldsType.Checkbox.value) {
                    // For a checkbox the saved value is a list of value ids, each parsed and
                    // matched the same way as a radio id.
                    val checkedIds = selectedOption.value as? ArrayList<*>
                    if (checkedIds != null) {
                        for (checkedId in checkedIds) {
                            val parsedId = format.format(checkedId).toLong()
                            val optionValue = productOption.values?.firstOrNull { it.id == parsedId }
                            if (optionValue != null) {
                                optionValue.isSelected = true
                                val inputValues = productOption.inputValues
                                if (inputValues == null || !inputValues.contains(optionValue)) {
                                    productOption.inputValues?.add(optionValue)
                                }
                            }
                        }
                    }
                } else if (productOption != null &&
                    (productOption.type == FieldsType.RadioImage.value || productOption.type == FieldsType.RadioColor.value)
                ) {
                    // Image and color radios store one value id, handled exactly like a plain
                    // radio.
                    val parsedId = format.format(selectedOption.value).toLong()
                    val optionValue = productOption.values?.firstOrNull { it.id == parsedId }
                    if (optionValue != null) {
                        optionValue.isSelected = true
                        val inputValues = productOption.inputValues
                        if (inputValues == null || !inputValues.contains(optionValue)) {
                            productOption.inputValues?.add(optionValue)
                        }
                    }
                } else if (productOption?.type == FieldsType.Image.value) {
                    // The first element of the saved list is kept as the image URL.
                    productOption.imagesUrl?.add(ImageModel(url = (selectedOption.value as? ArrayList<*>)?.get(0).toString()))
                    // The file name comes from the list's string form with the brackets removed,
                    // so a saved ["uploads/a.png"] gives "a.png".
                    val nameImage = File(selectedOption.value.toString().removePrefix("[").trimSuffix("]")).name
                    productOption.inputField = nameImage
                } else if (productOption != null &&
                    (productOption.type == FieldsType.Date.value ||
                        productOption.type == FieldsType.Datetime.value ||
                        productOption.type == FieldsType.Time.value ||
                        productOption.type == FieldsType.Text.value ||
                        productOption.type == FieldsType.Textarea.value ||
                        productOption.type == FieldsType.Number.value)
                ) {
                    val values = selectedOption.value as? ArrayList<*>
                    // Text-like fields keep the first saved element as their text, or "" when the
                    // list is empty.
                    productOption.inputField = values?.getOrElse(0) { "" }.toString()
                } else if (productOption?.type == FieldsType.Map.value) {
                    // The value must be a list of strings; a non-empty list must hold at least two
                    // entries, which become two value names, one per coordinate.
                    val coordinates = selectedOption.value as ArrayList<String>
                    if (coordinates.isNotEmpty()) {
                        productOption.inputValues?.add(ProductOption.OptionValue(name = coordinates[0]))
                        productOption.inputValues?.add(ProductOption.OptionValue(name = coordinates[1]))
                    }
                    // The saved description is used when present; otherwise the localized
                    // "attached_location" word is used.
                    val mapDescription = selectedOption.mapDescription
                        ?: HtmlUtils.getWord(languageWords, "attached_location").orEmpty()
                    productOption.inputField = mapDescription
                } else if (productOption?.type == FieldsType.File.value) {
                    // Files are stored like images: the first element is kept as the URL and the
                    // bare file name becomes the input text.
                    productOption.imagesUrl?.add(ImageModel(url = (selectedOption.value as? ArrayList<*>)?.get(0).toString()))
                    val nameImage = File(selectedOption.value.toString().removePrefix("[").trimSuffix("]")).name
                    productOption.inputField = nameImage
                } else if (productOption?.type == FieldsType.ColorPicker.value) {
                    val values = selectedOption.value as? ArrayList<*>
                    productOption.inputField = values?.getOrElse(0) { "" }.toString()
                }
                // Every matched option is collected, including types that had no branch above.
                if (productOption != null) {
                    matchedOptions.add(productOption)
                }
            }
        }
        // Options are merged by id, so two selections for the same option leave a single entry,
        // holding that option, at the position of its first occurrence.
        for (option in matchedOptions) {
            val index = result.indexOfFirst { it.id == option.id }
            if (index >= 0 && index < result.size) {
                result[index] = option
            } else {
                result.add(option)
            }
        }

        // Decide whether every required option has been filled in.
        val optionsCopy = details.copyOption(details.options ?: ArrayList())
        var isComplete: Boolean
        if (result.isEmpty()) {
            // With no matched selection, the line is complete only when no option is marked
            // required.
            isComplete = optionsCopy.firstOrNull { it.required == true } == null
        } else {
            isComplete = true
            for (option in result) {
                // A required option that is always shown counts as empty only when its value and
                // image lists are both non-null and empty and its text is empty; a null list
                // counts as filled.
                if (option.hasCondition == ProductOption.HasConditionEnum.Always && option.required == true) {
                    val inputValues = option.inputValues
                    if (inputValues != null && inputValues.isEmpty() && option.inputField.length == 0) {
                        val imagesUrl = option.imagesUrl
                        if (imagesUrl != null && imagesUrl.isEmpty()) {
                            isComplete = false
                        }
                    }
                }
                // Each product option is checked against the current matched option. For example,
                // if option 5 has its value 9 selected and candidate B has
                // visibilityConditionOption 5 and visibilityConditionValue 9, then an empty B
                // makes the line incomplete even when B is not required.
                for (candidate in optionsCopy) {
                    val conditionValue = if (candidate.visibilityConditionOption == option.id) {
                        option.inputValues?.firstOrNull { it.id == candidate.visibilityConditionValue }
                    } else {
                        null
                    }
                    if (conditionValue != null && conditionValue.isSelected) {
                        // A conditional option that became visible needs some input.
                        val candidateValues = candidate.inputValues
                        if (candidateValues != null && candidateValues.isEmpty() && candidate.inputField.length == 0) {
                            val candidateImages = candidate.imagesUrl
                            if (candidateImages != null && candidateImages.isEmpty()) {
                                isComplete = false
                            }
                        }
                    } else {
                        // Candidates not made visible by this option fail only when they are
                        // required and empty. This runs for every candidate in each pass, so any
                        // required empty option anywhere in the copy makes the line incomplete.
                        val candidateValues = candidate.inputValues
                        if (candidateValues != null && candidateValues.isEmpty() && candidate.inputField.length == 0) {
                            val candidateImages = candidate.imagesUrl
                            if (candidateImages != null && candidateImages.isEmpty() && candidate.required == true) {
                                isComplete = false
                            }
                        }
                    }
                }
            }
        }

        val editProduct = binding.tvEditProduct
        // An incomplete line shows the "item_options" title on a bordered pill: a 1.5dp border
        // with a 120dp corner radius, which rounds the ends fully.
        if (!isComplete) {
            editProduct.setTitle(languageWords.pages.cart["item_options"])
            val color = editProduct.colorFrom(R.color.option_button_background)
            val radius = applyDimension(120.0f, DimensionUnit.DP)
            editProduct.background = ViewFactory.createGradientDrawable(dpToPixels(1.5f), editProduct.colorFrom(R.color.option_button_border), radius, color)
        } else {
            // A complete line shows the "quick_edit" title on a plain gray pill with no border.
            editProduct.setTitle(IdLabelFormatter.getWord(languageWords, "quick_edit"))
            val color = editProduct.colorFrom(R.color.gray_100)
            editProduct.background = ViewFactory.createGradientDrawable(cornerRadius = applyDimension(120.0f, DimensionUnit.DP), fillColor = color)
        }

        // A selection counts as empty when its value is a list that is empty or whose first
        // element prints as an empty string; values that are not lists always count as filled.
        val emptySelections = details.selectedOptions.filter {
            if (it.value is ArrayList<*>) {
                val values = it.value as? ArrayList<Any>
                values == null || values.isEmpty() || values[0].toString().length == 0
            } else {
                false
            }
        }
        // For example, three selections where one holds [""] give 2 filled selections.
        val filledCount = details.selectedOptions.size - emptySelections.size
        val selectedLayout = binding.layoutSelectedOptions
        // With nothing filled in, only the edit button is shown; otherwise only the chip list is
        // shown.
        if (filledCount == 0) {
            editProduct.visibility = View.VISIBLE
            selectedLayout.visibility = View.GONE
        } else {
            editProduct.visibility = View.GONE
            selectedLayout.visibility = View.VISIBLE
            selectedLayout.visibility = View.VISIBLE
            val color = selectedLayout.colorFrom(R.color.gray_100)
            selectedLayout.background = ViewFactory.createGradientDrawable(cornerRadius = applyDimension(120.0f, DimensionUnit.DP), fillColor = color)
            val summary = ArrayList<SelectedOption>()
            // Chips are built from the merged options, in the order of their first saved
            // selection; option types without a branch here add no chip.
            for (option in result) {
                when (option.type) {
                    FieldsType.Radio.value, FieldsType.Checkbox.value -> {
                        val values = option.values
                        if (values != null) {
                            for (value in values) {
                                if (value.isSelected) {
                                    // Further selected values of the same option are appended to
                                    // its first chip, so checked values Red and Blue read "Red ,
                                    // Blue".
                                    val existing = summary.firstOrNull { it.id == option.id }
                                    if (existing != null) {
                                        existing.valueName = existing.valueName + " , " + value.name
                                    } else {
                                        summary.add(
                                            SelectedOption(
                                                id = option.id,
                                                name = option.name,
                                                valueName = if (option.displayType == "color") value.displayValue else value.name,
                                                isOutOfStock = value.isOutOfStock ?: false,
                                                isColor = option.displayType == "color",
                                                isImage = option.displayType == "image",
                                                secondaryValue = when (option.displayType) {
                                                    "color" -> value.name
                                                    "image" -> value.imageURL
                                                    else -> null
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    FieldsType.Date.value,
                    FieldsType.Datetime.value,
                    FieldsType.Time.value,
                    FieldsType.Text.value,
                    FieldsType.Number.value,
                    FieldsType.Textarea.value -> {
                        // Text-like options add a chip only when they hold non-empty text.
                        if (option.inputField.length > 0) {
                            summary.add(
                                SelectedOption(
                                    id = option.id,
                                    name = option.name,
                                    valueName = option.inputField,
                                    isOutOfStock = false
                                )
                            )
                        }
                    }
                    FieldsType.ColorPicker.value -> {
                        if (option.inputField.length > 0) {
                            summary.add(
                                SelectedOption(
                                    id = option.id,
                                    name = option.name,
                                    valueName = option.inputField,
                                    isOutOfStock = false,
                                    isColorPicker = true
                                )
                            )
                        }
                    }
                    // A map option always adds a chip, labeled with its description or the
                    // fallback word set above.
                    FieldsType.Map.value -> {
                        summary.add(
                            SelectedOption(
                                id = option.id,
                                name = option.name,
                                valueName = option.inputField,
                                isOutOfStock = false,
                                isMap = true
                            )
                        )
                    }
                    // File and image chips show a localized "attached" word instead of the file
                    // name.
                    FieldsType.File.value -> {
                        summary.add(
                            SelectedOption(
                                id = option.id,
                                name = option.name,
                                valueName = HtmlUtils.getWord(languageWords, "attached_file"),
                                isOutOfStock = false,
                                isFile = true
                            )
                        )
                    }
                    FieldsType.Image.value -> {
                        summary.add(
                            SelectedOption(
                                id = option.id,
                                name = option.name,
                                valueName = HtmlUtils.getWord(languageWords, "attached_image"),
                                isOutOfStock = false,
                                isImage = true
                            )
                        )
                    }
                }
            }
            // The adapter's list is cleared and refilled in place, followed by a full refresh, so
            // the chips never mix with those of the previously bound line.
            val optionSummaryAdapter = this.adapter
            val items = optionSummaryAdapter.items
            items.clear()
            items.addAll(summary)
            optionSummaryAdapter.notifyDataSetChanged()
            optionSummaryAdapter.onItemClick = { onOptionsClick?.invoke(null) }
            // Only the first two selections are shown; the rest are counted.
            val moreOptions = binding.tvMoreOptions
            moreOptions.visibility = if (summary.size > 2) View.VISIBLE else View.GONE
            // With 5 chips the label reads "+ 3". With two or fewer the text is still set, for
            // example "+ 0", but the label is hidden.
            moreOptions.text = "+ " + (summary.size - 2)
        }
    }
}
