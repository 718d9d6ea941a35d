/*
 * updateOptions refills two lists in place: serverOptions holds every option and options holds
 * only the visible ones. It also takes a snapshot of the choices for revertItems. The adapter
 * reports user actions by option id, and the init block maps each id back to a shown option before
 * calling the host's callback. The host answers through setProgress, showImage or selectColor,
 * which change that option and refresh the list and the price. selectedOptions and revertItems
 * read the state those calls leave.
 */
package com.elmerio.features.store.productOptions.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filters.ProductOptionsHelper
import app.product.options2.ProductOptionsAdapter
import app.storage.UserCurrency
import com.elmerio.models.ImageModel
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import java.io.File

/**
 * A product's options as a list (ProductOptionsAdapter), on the product page and in the option
 * sheet: it shows the options that show now ([options], of all the product's options), tells the
 * price of the chosen quantity with the chosen values as it changes, and reports the uploads,
 * locations and colours the options ask for.
 */
class OptionsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Which upload of an option a picker is for: its [index] and [title]. */
    data class UploadSlot(val index: Int, val title: String?)

    /** The options shown now. */
    val options = ArrayList<ProductOption>()
    /**
     * Holds every option of the product, hidden or not. The visibility and required-answer checks
     * are made against this full list.
     */
    private val serverOptions = ArrayList<ProductOption>()
    /**
     * The adapter is built on these same two list instances, which are cleared and refilled but
     * never reassigned.
     */
    val optionsAdapter = ProductOptionsAdapter(options, serverOptions)
    /**
     * Starts as an empty ProductDetails, so a price callback or a selectedOptions call before the
     * first updateOptions reads its defaults.
     */
    private var product = ProductDetails()
    /** The choices as they were when the options were shown, for revertItems. */
    private var initialChoices: List<ProductOption> = emptyList()

    /**
     * Called with the formatted price, in the user's currency symbol, on each price change that
     * the adapter reports.
     */
    var onTotalCostChange: ((String) -> Unit)? = null
    /**
     * Called with the product's chosen quantity on each price change, just before
     * onTotalCostChange.
     */
    var availableQuantity: ((Int) -> Unit)? = null
    /**
     * When called from this view, both upload callbacks always receive a null UploadSlot.
     */
    var onUploadImageClick: ((ProductOption, Long?, UploadSlot?) -> Unit)? = null
    var onUploadFileClick: ((ProductOption, Long?, UploadSlot?) -> Unit)? = null
    var onSetLocationClick: ((ProductOption, Long?) -> Unit)? = null
    /**
     * selectColor takes the picked colour back in for the same option id.
     */
    var onSelectColorClick: ((ProductOption, Long?) -> Unit)? = null

    /**
     * Each adapter callback looks up the shown option by id. An id with no shown option, or a
     * callback the host has left null, makes the event do nothing.
     */
    init {
        orientation = VERTICAL
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Turned off so that scrolling is left to the enclosing scrolling parent rather than
            // to this list.
            isNestedScrollingEnabled = false
            adapter = optionsAdapter
        }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The symbol is read once here, so a currency change made later does not reach this view's
        // prices.
        val currency = UserCurrency(context).currencySymbol()
        // The first two arguments are ignored. The third is cast to Price, so anything else passed
        // there throws.
        optionsAdapter.onPriceChanged = { _, _, price ->
            availableQuantity?.invoke(product.selectedProductQuantity)
            onTotalCostChange?.invoke((price as Price).formatPrice(currency))
        }
        optionsAdapter.onImageAction = { id -> options.firstOrNull { it.id == id }?.let { onUploadImageClick?.invoke(it, it.id, null) } }
        // A place option's row asks for a place (ClickAction kind 2: the option's id, its name).
        optionsAdapter.onUploadRequested = { id, _, _ -> options.firstOrNull { it.id == id }?.let { onSetLocationClick?.invoke(it, it.id) } }
        // A colour option's row asks for a colour.
        optionsAdapter.onValueChanged = { id, _ -> options.firstOrNull { it.id == id }?.let { onSelectColorClick?.invoke(it, it.id) } }
        // A file option's select button asks for a file; a picture option's remove takes its picture away.
        optionsAdapter.onOptionSelected = { target ->
            when (target) {
                is ProductOption -> onUploadFileClick?.invoke(target, target.id, null)
                else -> options.firstOrNull { it.id == target }?.let { option ->
                    option.imagesUrl?.clear()
                    // Clears the file name that showImage writes next to the picture.
                    option.inputField = ""
                    optionsAdapter.notifyDataSetChanged()
                    // The price is recomputed after the redraw, as in showImage and selectColor.
                    optionsAdapter.notifyPriceChange()
                }
            }
        }
    }

    /** The options of [product] on the product page: [hasHeader] puts the quantity first. */
    fun bind(product: ProductDetails, hasHeader: Boolean, isAvailable: Boolean, useLegacyLayout: Boolean) =
        updateOptions(product, hasHeader, isAvailable, useLegacyLayout)

    /**
     * Shows [product]'s options as its values are chosen now ([hasHeader] with the quantity row
     * first); values can be chosen while the product can be bought. [isEditMode] keeps the
     * choices as they are (editing them) and [useLegacyLayout] draws radios as chips.
     */
    fun updateOptions(product: ProductDetails, hasHeader: Boolean, isEditMode: Boolean, useLegacyLayout: Boolean) {
        // Kept for the quantity sent by the price callback and for copyOption in selectedOptions.
        this.product = product
        serverOptions.clear()
        serverOptions.addAll(product.options.orEmpty())
        options.clear()
        // Visibility is judged against the full list. For example, five options of which isVisible
        // rejects two leave five in serverOptions and three in options.
        options.addAll(serverOptions.filter { ProductOptionsHelper.isVisible(it, serverOptions) })
        // Taken after the lists are refilled, so revertItems returns to the choices of this call,
        // not those of an earlier one.
        initialChoices = product.copyOption(serverOptions)
        optionsAdapter.product = product
        optionsAdapter.hasHeader = hasHeader
        optionsAdapter.useLegacyLayout = useLegacyLayout
        // A null flag counts as available; only an explicit false turns choosing off.
        optionsAdapter.available = product.isAvailableForProductDetails != false
        // A whole-list refresh, because both the rows and their number may have changed.
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * The answered options, as copies, when every option that needs an answer has one; null
     * while one has none (ProductOptionsHelper.missingRequired).
     */
    fun selectedOptions(): ArrayList<ProductOption>? {
        // Checked over the full list, so one missing required answer makes the whole result null.
        if (ProductOptionsHelper.missingRequired(serverOptions) != null) return null
        // Hidden options and options without input are left out. For example, four options with
        // one hidden and one unanswered give two copies.
        return product.copyOption(ArrayList(serverOptions.filter {
            ProductOptionsHelper.isVisible(it, serverOptions) && ProductOptionsHelper.hasInput(it)
        }))
    }

    /** Puts [items]' choices back as they were when the options were shown. */
    fun revertItems(items: List<ProductOption>) {
        // Items whose id is not in the snapshot are left untouched.
        items.forEach { option ->
            val initial = initialChoices.firstOrNull { it.id == option.id } ?: return@forEach
            // A value stays selected only if the snapshot has the same value id marked selected.
            // Values missing from the snapshot become unselected.
            option.values?.forEach { value -> value.isSelected = initial.values?.firstOrNull { it.id == value.id }?.isSelected == true }
            // Rebuilt from the restored selection, in the order of values; an option whose
            // inputValues is null keeps it null.
            option.inputValues?.apply {
                clear()
                addAll(option.values.orEmpty().filter { it.isSelected })
            }
        }
        optionsAdapter.notifyDataSetChanged()
    }

    /** Shows [progress] percent of the upload of the option [optionId]. */
    fun setProgress(progress: Int, optionId: Long) {
        // An id with no shown option changes nothing, but the list is still refreshed.
        options.firstOrNull { it.id == optionId }?.uploadProgress = progress
        optionsAdapter.notifyDataSetChanged()
    }

    /** The upload of the option [optionId] failed: its progress goes away. */
    fun hideProgress(optionId: Long) = setProgress(0, optionId)

    /** The option [optionId]'s upload is done: [image] is its answer. */
    fun showImage(view: Any?, image: ImageModel, optionId: Long) {
        // Any earlier image is replaced, so after an upload the option holds one image.
        options.firstOrNull { it.id == optionId }?.let { option ->
            option.imagesUrl?.apply {
                clear()
                add(image)
            }
            // Keeps only the last path segment. For example, a url ending in /uploads/a1.png gives
            // a1.png, and a null url gives an empty name.
            option.inputField = File(image.url.orEmpty()).name
            // Resetting the progress to 0 ends the bar that setProgress was driving.
            option.uploadProgress = 0
        }
        optionsAdapter.notifyDataSetChanged()
        optionsAdapter.notifyPriceChange()
    }

    /** A picture uploaded for the option [optionId]. */
    fun setImage(image: ImageModel, optionId: Long) = showImage(null, image, optionId)

    /** The colour [color] (hex, without "#") picked for the colour option [optionId]. */
    fun selectColor(color: String, optionId: Long?) {
        // The '#' is added here, so ff0000 is stored as #ff0000.
        options.firstOrNull { it.id == optionId }?.inputField = "#$color"
        optionsAdapter.notifyDataSetChanged()
        optionsAdapter.notifyPriceChange()
    }
}
