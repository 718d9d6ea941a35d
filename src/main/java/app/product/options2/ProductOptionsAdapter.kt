/*
 * Shows a product's options in a RecyclerView, with an optional header row for quantity, and
 * renders each option with a view picked from its type and display type. getItemViewType maps each
 * position to a FieldsType ordinal. onCreateViewHolder turns that ordinal back into an enum entry
 * and builds the matching view, and onBindViewHolder fills the view from its option and wires its
 * callbacks. Many row events, such as typed text, picked dates or times, a removed file, a
 * quantity change or a radio choice, end in notifyPriceChange, which recomputes the quantity texts
 * and price through ProductOptionsHelper and hands them to onPriceChanged. Those results are read
 * from product, currentSku, options, selectedValues, selectedAmount and hasSelection, so these
 * fields should hold current values before rows are bound.
 */
package app.product.options2

import app.databinding.EditTextItemBindingBase
import app.databinding.MapCardBinding
import app.dispatch.ClickAction
import app.filters.AppComponentHolder
import app.filters.setOnClick
import app.productoptions.ui.DateComponent
import app.productoptions.ui.MapOptionViewHolder
import app.productoptions.ui.SingleSelectItemClick
import app.productoptions.ui.SingleSelectOptionChange
import app.productoptions.ui.TimeComponent
import app.productoptions.ui.cardMapView
import app.productoptions.ui.tvLocation
import app.productoptions.ui.tvSectionSubtitle
import app.productoptions.ui.tvSectionTitle
import app.productoptions.ui.tvSetLocation
import app.tasks.DelayedLocationTask
import androidx.appcompat.content.res.AppCompatResources as ContextCompatUtils
import app.databinding.OptionSectionBinding
import app.databinding.QuantityItemBinding
import app.filters.ProductOptionsHelper
import app.filters.getSelectedOptionsText
import app.filters.markRequired
import app.productoptions.ui.ProductInfoViewHolder
import app.productoptions.ui.RadioOptionViewHolder
import app.productoptions.ui.RadioOptionView
import app.productoptions.ui.ColorOptionView
import app.productoptions.ui.RadioImageOptionView
import app.productoptions.ui.TextOptionViewHolder
import app.productoptions.ui.CheckboxOptionView
import app.productoptions.ui.CheckBoxSelectionChange
import app.databinding.ColorPickerItemBinding
import app.databinding.DateInputBinding
import app.databinding.DateTimeInputContainerBinding
import app.databinding.ProductCardBinding2
import app.databinding.TimeInputBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams
import app.filters.themeColor
import app.filters.IconFontType
import app.language.LanguageWordsHelper
import androidx.core.content.ContextCompat as ColorResolver
import app.productoptions.ui.ImageOptionView
import app.productoptions.ui.TimeOptionView
import app.productoptions.ui.DatetimeOptionView
import app.productoptions.ui.DateOptionView
import app.productoptions.ui.FileOptionViewHolder
import app.productoptions.ui.ColorPickerOptionView
import app.productoptions.ui.FileActionClick
import app.clicklisteners.ClickDispatcher
import app.productoptions.ui.SingleSelectChange
import product.details.adapter.EmptyViewHolder
import androidx.core.widget.doAfterTextChanged
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.FieldsType
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.elmerio.R

/**
 * Adapter over the caller's option lists: items becomes the rows and itemsFromServer is consulted
 * only when a radio value is selected.
 */
class ProductOptionsAdapter(
    items: ArrayList<ProductOption>,
    itemsFromServer: ArrayList<ProductOption>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list object the caller passed, not a copy, so changes the caller makes to it appear
     * after the next notify call; every non-header position indexes into it.
     */
    val options = items
    /**
     * Read only by selectOptionValue, which passes it to ProductOptionsHelper.selectValue
     * alongside options.
     */
    val serverOptions = itemsFromServer
    /**
     * Null until assigned; passed as-is to both quantity-text builds and to the price calculation
     * in notifyPriceChange.
     */
    var selectedValues: ArrayList<ProductOption.OptionValue>? = null
    /**
     * Given to the first quantity-text build only; the second build always receives false in its
     * place.
     */
    var hasSelection : Boolean? = false
    

    /**
     * Passed to both quantity-text builds in notifyPriceChange; it is not used anywhere else here.
     */
    var selectedAmount: Double = 0.0
    
    
    /**
     * Supplies the header row's quantity settings and the quantity and regular price used by
     * notifyPriceChange; a quantity change in the header writes back into selectedProductQuantity.
     */
    var product: ProductDetails = ProductDetails()
    /**
     * Starts empty; passed to the helper for both quantity texts and the price.
     */
    var currentSku: String = ""
    
    /**
     * When true, position 0 is the ProductInfo header and position p shows options[p - 1]; every
     * index calculation below subtracts this offset.
     */
    var hasHeader = true

    var onTextChanged : ((Any?, Any?) -> Unit)? = null
    var onDateSelected : ((Any?) -> Unit)? = null
    /**
     * Invoked with whatever the image row reports when its upload button is clicked.
     */
    var onImageAction : ((Any?) -> Unit)? = null
    var onUploadRequested : ((Any?, Any?, Any?) -> Unit)? = null
    /**
     * Invoked with the id and name reported by a colour-picker row.
     */
    var onValueChanged : ((Any?, Any?) -> Unit)? = null
    var onDetailsChanged : ((Any?, Any?) -> Unit)? = null
    /**
     * Invoked by the image row's remove action and by the file row's useCustomer callback.
     */
    var onOptionSelected : ((Any?) -> Unit)? = null
    /**
     * Receives, in order, the quantity text, the add text built without a selection, and the
     * computed price.
     */
    var onPriceChanged : ((String?, String?, Any?) -> Unit)? = null
    
    /**
     * Passed as the enabled flag to option list adapters; in the header it also decides whether
     * quantity availability follows the product or is forced to available.
     */
    var available : Boolean = true

    /**
     * Picks the legacy RadioOptionView or the RadioOptionViewHolder for plain radio rows; it must
     * not change between creating and binding a row, because the binding cast would then yield
     * null and leave the row unfilled.
     */
    var useLegacyLayout = false

    /**
     * Recomputes two quantity texts and the final price from the shared fields and reports them
     * through onPriceChanged.
     */
    fun notifyPriceChange() {
        // With no listener attached nothing is computed at all, so the helper calls below run only
        // when someone will receive the result.
        val cb = onPriceChanged ?: return
        
        // This build passes hasSelection and a trailing lambda that redraws every row, which the
        // helper is free to invoke.
        val quantityText = ProductOptionsHelper.buildQuantityText(
            product.customizedSkuQuantity, product.selectedProductQuantity, currentSku, options,
            selectedValues, product.selectedProductQuantity, selectedAmount, hasSelection,
            product.unlimitedQunatity
        ) {
            notifyDataSetChanged()
        }

        // Same inputs as above, except that hasSelection is replaced by false and null replaces
        // the redraw lambda, giving the text for the case without a selection.
        val addText = ProductOptionsHelper.buildQuantityText(
            product.customizedSkuQuantity, product.selectedProductQuantity, currentSku, options,
            selectedValues, product.selectedProductQuantity, selectedAmount, false,
            product.unlimitedQunatity, null
        )

        // The price depends on the sku, the options and their selected values, the chosen quantity
        // and the product's regular price.
        val finalPrice = ProductOptionsHelper.calculatePrice(
            currentSku, options, selectedValues, product.selectedProductQuantity, product.regularPrice
        )

        cb.invoke(quantityText, addText, finalPrice)
    }

    /**
     * One row per option plus one for the header; for example, 4 options with hasHeader true gives
     * 5 rows.
     */
    override fun getItemCount(): Int {
        return options.size + if (hasHeader) 1 else 0
    }

    /**
     * Uses the option's id when it has one and otherwise falls back to the adapter position.
     */
    override fun getItemId(position: Int): Long {
        return options[position - if (hasHeader) 1 else 0].id ?: position.toLong()
    }

    /**
     * Returns a FieldsType ordinal; onCreateViewHolder relies on this being an ordinal so it can
     * index FieldsType.entries with it.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && hasHeader) {
            return FieldsType.ProductInfo.ordinal
        }
        // With the header on, position 3 maps to options[2]; without it, to options[3].
        val option = options[position - if (hasHeader) 1 else 0]
        return when (option.type) {
            // Radio options split three ways on displayType: "color" and "image" get their own
            // views, and any other or null display type uses the plain radio row.
            FieldsType.Radio.value ->
                when (option.displayType) {
                    "color" -> FieldsType.RadioColor.ordinal
                    "image" -> FieldsType.RadioImage.ordinal
                    else -> FieldsType.Radio.ordinal
                }

            // The remaining types map one to one; any type string not listed falls through to None
            // and is drawn as an empty view.
            FieldsType.Date.value -> FieldsType.Date.ordinal
            FieldsType.Datetime.value -> FieldsType.Datetime.ordinal
            FieldsType.Time.value -> FieldsType.Time.ordinal
            FieldsType.Checkbox.value -> FieldsType.Checkbox.ordinal
            FieldsType.Text.value -> FieldsType.Text.ordinal
            FieldsType.Textarea.value -> FieldsType.Textarea.ordinal
            FieldsType.Map.value -> FieldsType.Map.ordinal
            FieldsType.Number.value -> FieldsType.Number.ordinal
            FieldsType.Image.value -> FieldsType.Image.ordinal
            FieldsType.File.value -> FieldsType.File.ordinal
            FieldsType.ColorPicker.value -> FieldsType.ColorPicker.ordinal
            else -> FieldsType.None.ordinal
        }
    }

    /**
     * Builds the view for a type ordinal; the when covers every FieldsType entry, so adding an
     * entry to the enum requires a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (FieldsType.entries[viewType]) {
            FieldsType.Text -> {
                // Plain text input; Textarea and Number reuse this holder and layout with
                // different flags.
                TextOptionViewHolder(
                    EditTextItemBindingBase.inflate(LayoutInflater.from(parent.context))
                )
            }

            FieldsType.Textarea -> {
                // Same holder and layout as Text, with true passed as its second argument.
                TextOptionViewHolder(
                    EditTextItemBindingBase.inflate(LayoutInflater.from(parent.context)),
                    true
                )
            }

            FieldsType.Number -> {
                // Same holder and layout as Text, with the named isNumber flag set.
                TextOptionViewHolder(
                    EditTextItemBindingBase.inflate(LayoutInflater.from(parent.context)),
                    isNumber = true
                )
            }

            // Checkbox rows inflate the same section layout that the non-legacy radio holder uses.
            FieldsType.Checkbox -> { CheckboxOptionView(OptionSectionBinding.inflate(LayoutInflater.from(parent.context))) }
            // Custom views are wrapped in EmptyViewHolder; the bind step later reaches them by
            // casting itemView.
            FieldsType.Image -> { EmptyViewHolder(ImageOptionView(parent.context)) }
            FieldsType.Date -> {
                val context = parent.context
                val dateView = DateOptionView(context, 10)
                // The injected flag makes languageWords be fetched from the view's component only
                // once per view instance.
                if (!dateView.injected) {
                    dateView.injected = true
                    dateView.languageWords =
                        ((dateView.generatedComponent() as DateComponent) as AppComponentHolder).singletonComponent.languageWords()
                }
                // Inflating with attachToParent true makes the date layout a child of dateView
                // itself, so dateView is the row's root view.
                dateView.binding = DateInputBinding.inflate(LayoutInflater.from(context), dateView, true)
                // Rows fill the list's width and wrap their own height.
                dateView.layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                EmptyViewHolder(dateView)
            }

            FieldsType.Datetime -> {
                val context = parent.context
                // Unlike the date and time views, this view is not given languageWords here before
                // its layout is inflated.
                val datetimeView = DatetimeOptionView(context)
                datetimeView.binding = DateTimeInputContainerBinding.inflate(LayoutInflater.from(context), datetimeView, true)
                datetimeView.layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                EmptyViewHolder(datetimeView)
            }

            FieldsType.Time -> {
                val context = parent.context
                // Built the same way as the date view: one-time languageWords setup, then the
                // layout inflated into the view.
                val timeView = TimeOptionView(context, 11)
                if (!timeView.injected) {
                    timeView.injected = true
                    timeView.languageWords =
                        ((timeView.generatedComponent() as TimeComponent) as AppComponentHolder).singletonComponent.languageWords()
                }
                timeView.binding = TimeInputBinding.inflate(LayoutInflater.from(context), timeView, true)
                timeView.layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
                EmptyViewHolder(timeView)
            }

            FieldsType.Map -> {
                // Map rows get a card layout; the location display itself is filled during
                // binding.
                MapOptionViewHolder(
                    MapCardBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            FieldsType.File -> {
                // File rows show an upload area whose state is set entirely at bind time.
                FileOptionViewHolder(
                    ProductCardBinding2.inflate(LayoutInflater.from(parent.context))
                )
            }

            FieldsType.ColorPicker -> {
                ColorPickerOptionView(
                    ColorPickerItemBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            FieldsType.ProductInfo -> {
                // The header row, holding the quantity selector.
                ProductInfoViewHolder(
                    QuantityItemBinding.inflate(LayoutInflater.from(parent.context))
                )
            }

            FieldsType.Radio -> {
                // Must match the branch in onBindViewHolder, which casts to RadioOptionView in
                // legacy mode and to RadioOptionViewHolder otherwise.
                if (useLegacyLayout)
                    EmptyViewHolder(RadioOptionView(parent.context))
                else {
                    RadioOptionViewHolder(
                        OptionSectionBinding.inflate(LayoutInflater.from(parent.context))
                    )
                }
            }

            FieldsType.RadioColor -> {
                EmptyViewHolder(ColorOptionView(parent.context))
            }

            FieldsType.RadioImage -> {
                EmptyViewHolder(RadioImageOptionView(parent.context))
            }

            // Unknown option types still occupy a position, drawn as a blank view.
            FieldsType.None -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Fills a row: the header is handled first and returns early, and every other row casts its
     * holder or itemView with as?, so a mismatched holder simply stays unfilled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Header row: wires quantity changes to a price recompute, or hides the quantity
        // container.
        if (viewType == FieldsType.ProductInfo.ordinal) {
            (holder as? ProductInfoViewHolder)?.let { infoHolder ->
                infoHolder.onAction = {
                    notifyPriceChange()
                }
                // Any quantity the user picks is stored in product.selectedProductQuantity before
                // onAction runs, so the recomputed price sees the new value.
                val binding = infoHolder.binding
                // The selector shows only when hideQuantity is exactly false, so null counts as
                // hidden, and when maxItemsPerUser is not 1; for example, hideQuantity false with
                // maxItemsPerUser 1 reaches the line that hides containerQuantity.
                if (product.hideQuantity == false) {
                    val maxItemsPerUser = product.maxItemsPerUser
                    if (maxItemsPerUser == null || maxItemsPerUser != 1) {
                        val quantityView = binding.quantityItemView
                        // When available is false, the selector is always enabled; when true, it
                        // is enabled only if isAvailableForProductDetails is exactly true.
                        quantityView.setAvailable(if (available) product.isAvailableForProductDetails == true else true)
                        // Limit falls back from maxItemsPerUser to stock quantity to 1; for
                        // example, null per-user limit and quantity 7 gives a maximum of 7.
                        quantityView.maxQuantity = product.maxItemsPerUser ?: product.quantity ?: 1
                        // Unavailable products start at 0, but the check below restores the
                        // selected quantity unless stock is exactly 0; for example, unavailable
                        // with quantity 5 shows the selected amount, while unavailable with
                        // quantity 0 shows 0.
                        quantityView.quantity =
                            if (product.isAvailableForProductDetails == true) product.selectedProductQuantity else 0
                        val quantity = product.quantity
                        if (quantity == null || quantity != 0) {
                            quantityView.quantity = product.selectedProductQuantity
                        }
                        quantityView.onChangeQuantity = { chosen ->
                            product.selectedProductQuantity = chosen
                            infoHolder.onAction?.invoke()
                        }
                        // Returning here skips the line that hides the container, so only hidden
                        // or one-per-user products reach it.
                        return
                    }
                }
                binding.containerQuantity.visibility = View.GONE
            }
            return
        }
        // Removes the header offset before indexing options.
        val rawPosition = position - if (hasHeader) 1 else 0
        val option = options[rawPosition]
        when (FieldsType.entries[getItemViewType(position)]) {
            FieldsType.Radio -> {
                // Legacy radio row: title and value list are rebuilt on each bind.
                if (useLegacyLayout) {
                    (holder.itemView as? RadioOptionView)?.let { radioView ->
                        radioView.onItemClick = OptionValueApplyCallback(this)
                        val values = option.values
                        if (values != null) {
                            values[0].name
                            // Title text comes from the view's own formatter applied to the whole
                            // option.
                            radioView.titleView.text = RadioOptionView.formatTitle(option)
                            val adapter = radioView.adapter
                            adapter.onItemClick = SingleSelectChange(radioView, option)
                            adapter.enabled = available
                            // Clearing before refilling stops a recycled view from keeping the
                            // previous option's values; notifyDataSetChanged then redraws the
                            // inner list.
                            adapter.values.clear()
                            adapter.values.addAll(values)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                else {
                    (holder as? RadioOptionViewHolder)?.let { radioHolder ->
                        radioHolder.onOptionChanged = { value ->
                            selectOptionValue(value)
                        }
                        // A value chosen in the row's list or in its values sheet.
                        radioHolder.onSelectionChanged = OptionValueReorderCallback(this)
                        val binding = radioHolder.binding
                        binding.tvSection.text = option.name
                        // The subtitle is collapsed when the description is null or empty, so no
                        // blank gap remains.
                        binding.tvSectionSubtitle.visibility =
                            if (!option.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.tvSectionSubtitle.text = option.description
                        // Only an explicit true marks the title as required; null is treated as
                        // optional.
                        if (option.required == true) {
                            markRequired(binding.tvSection)
                        }
                        val count = option.values?.size ?: 0
                        val rvOptions = binding.rvOptions
                        val tvSelectOptionName = binding.tvSelectOptionName
                        // Up to five values are listed inline; six or more collapse into one text
                        // showing the selected name, which opens a picker when tapped.
                        if (count <= 5) {
                            rvOptions.visibility = View.VISIBLE
                            tvSelectOptionName.visibility = View.GONE
                            val list = option.values ?: ArrayList()
                            val adapter = radioHolder.adapter
                            // The radio row passes true as the last argument, where the checkbox
                            // row passes false.
                            adapter.submitList(list, available, true)
                            // The change handler receives the tapped value plus the value
                            // currently selected in option.values, or the tapped value again when
                            // nothing is selected yet.
                            adapter.onOptionSelected = { value, _ ->
                                SingleSelectOptionChange(option, radioHolder)(value, option.values?.firstOrNull { it.isSelected } ?: value)
                            }
                        } else {
                            // Shows the first selected value's name; if none is selected, the text
                            // is left as it was.
                            option.values?.firstOrNull { it.isSelected }?.let {
                                tvSelectOptionName.text = it.name
                            }
                            rvOptions.visibility = View.GONE
                            tvSelectOptionName.visibility = View.VISIBLE
                            setOnClick(tvSelectOptionName, SingleSelectItemClick(option, radioHolder, available))
                        }
                    }
                }
            }

            // Colour swatch row: filled the same way as the legacy radio row, with its own click
            // callback.
            FieldsType.RadioColor -> {
                (holder.itemView as? ColorOptionView)?.let { colorView ->
                    colorView.onItemClick = OptionValueUpdateCallback(this)
                    val values = option.values
                    if (values != null) {
                        values[0].name
                        colorView.titleView.text = ColorOptionView.formatTitle(option)
                        val adapter = colorView.adapter
                        adapter.onItemClick = SingleSelectChange(colorView, option)
                        adapter.enabled = available
                        adapter.values.clear()
                        adapter.values.addAll(values)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Image choice row: same refill pattern as the colour row, but with trackSelection
            // turned off on its adapter.
            FieldsType.RadioImage -> {
                (holder.itemView as? RadioImageOptionView)?.let { imageView ->
                    imageView.onItemClick = OptionValueRefreshCallback(this)
                    product.features?.availabilityNotify
                    val values = option.values
                    if (values != null) {
                        values[0].name
                        imageView.titleView.text = RadioImageOptionView.formatTitle(option)
                        val adapter = imageView.adapter
                        adapter.onItemClick = SingleSelectChange(imageView, option)
                        adapter.enabled = available
                        adapter.trackSelection = false
                        adapter.values.clear()
                        adapter.values.addAll(values)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // Image row: upload and remove actions are forwarded to onImageAction and
            // onOptionSelected, and the view draws itself from the option.
            FieldsType.Image -> {
                (holder.itemView as? ImageOptionView)?.let { imageOptionView ->
                    imageOptionView.onUploadImageClick = {
                        onImageAction?.invoke(it)
                    }
                    imageOptionView.onRemoveImageClick = {
                        onOptionSelected?.invoke(it)
                    }
                    imageOptionView.setData(option)
                }
            }

            // File row: the visible state comes from inputField, which holds the file name,
            // imagesUrl and uploadProgress, applied in the order below.
            FieldsType.File -> {
                (holder as? FileOptionViewHolder)?.let { fileHolder ->
                    // Removing the file clears the option's answer.
                    fileHolder.onRemove = {
                        option.inputField = ""
                        option.imagesUrl?.clear()
                        notifyDataSetChanged()
                        notifyPriceChange()
                    }
                    // Forwards whatever the holder reports to onOptionSelected.
                    fileHolder.useCustomer = {
                        onOptionSelected?.invoke(it)
                    }
                    val binding = fileHolder.binding
                    binding.tvSectionSubtitle.visibility =
                        if (!option.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvSectionSubtitle.text = option.description
                    val tvSectionTitle = binding.tvSectionTitle
                    tvSectionTitle.text = option.name
                    if (option.required == true) {
                        markRequired(tvSectionTitle)
                    }
                    val tvSelectFile = binding.tvSelectFile
                    tvSelectFile.setIconFontType(IconFontType.REMIX_ICONS)
                    val languageWords = fileHolder.languageWords
                    // The button label is looked up from the holder's language words under the key
                    // "select".
                    tvSelectFile.setTitle(LanguageWordsHelper.getWord(languageWords, "select"))
                    tvSelectFile.setIcon("\uf249")
                    tvSelectFile.setIconColor(themeColor)
                    // The select button and the remove icon share FileActionClick and are told
                    // apart only by the last argument.
                    tvSelectFile.setOnClickListener(FileActionClick(fileHolder, option, binding, 0))
                    binding.ivRemoveFile.setOnClickListener(FileActionClick(fileHolder, option, binding, 1))
                    val imagesUrl = option.imagesUrl
                    val containerFileUpload = binding.containerFileUpload
                    // With no upload URL, the select button shows and the upload area hides; the
                    // inputField check below can still reverse this.
                    if (imagesUrl.isNullOrEmpty() || imagesUrl[0].url == null) {
                        containerFileUpload.visibility = View.GONE
                        tvSelectFile.visibility = View.VISIBLE
                    }
                    val ivLoading = binding.ivLoading
                    val ivSuccess = binding.ivSuccess
                    val tvUploadProgress = binding.tvUploadProgress
                    // A non-empty file name shows the upload area: progress 0 counts as finished,
                    // with a success icon and two lines for the name, and any other value shows
                    // the loading state with one line.
                    if (option.inputField.length > 0) {
                        containerFileUpload.visibility = View.VISIBLE
                        tvSelectFile.visibility = View.GONE
                        val tvFileName = binding.tvFileName
                        tvFileName.text = option.inputField
                        if (option.uploadProgress == 0) {
                            ivSuccess.visibility = View.VISIBLE
                            ivLoading.visibility = View.GONE
                            tvUploadProgress.visibility = View.GONE
                            tvFileName.setLines(2)
                        } else {
                            ivSuccess.visibility = View.GONE
                            ivLoading.visibility = View.VISIBLE
                            tvUploadProgress.visibility = View.VISIBLE
                            tvFileName.setLines(1)
                        }
                    }
                    // Any non-zero progress shows the bar at that value with the "uploading"
                    // label; for example, 40 gives a bar at 40 next to the spinner.
                    if (option.uploadProgress != 0) {
                        tvUploadProgress.text = languageWords.common.uploader["uploading"]
                        val uploadProgress = binding.uploadProgress
                        uploadProgress.visibility = View.VISIBLE
                        uploadProgress.progress = option.uploadProgress
                    }
                    // Runs after the branches above, so at 100 the success icon and the completed
                    // label replace the loading state they set.
                    if (option.uploadProgress == 100) {
                        ivSuccess.visibility = View.VISIBLE
                        ivLoading.visibility = View.GONE
                        tvUploadProgress.text = languageWords.common.uploader["upload_completed"]
                    }
                }
            }

            // Checkbox row: the holder's callbacks receive this adapter, and its own options list
            // is refilled from the option on every bind.
            FieldsType.Checkbox -> {
                (holder as? CheckboxOptionView)?.let { checkboxHolder ->
                    checkboxHolder.onSelectionChanged = OptionsListApplier(this)
                    checkboxHolder.onOptionChanged = OptionValueSelectListener(this)
                    val checkedValues = checkboxHolder.options
                    // Clearing first keeps a recycled holder from mixing in values from the option
                    // it showed before.
                    checkedValues.clear()
                    checkedValues.addAll(option.values ?: arrayListOf())
                    val binding = checkboxHolder.binding
                    binding.tvSection.text = option.name
                    binding.tvSectionSubtitle.text = option.description
                    if (option.required == true) {
                        markRequired(binding.tvSection)
                    }
                    val count = option.values?.size ?: 0
                    val rvOptions = binding.rvOptions
                    val tvSelectOptionName = binding.tvSelectOptionName
                    // Uses the same five-value threshold as radio rows; above it, a summary of the
                    // selected values replaces the inline list.
                    if (count <= 5) {
                        rvOptions.visibility = View.VISIBLE
                        tvSelectOptionName.visibility = View.GONE
                        val list = option.values ?: ArrayList()
                        val adapter = checkboxHolder.adapter
                        adapter.submitList(list, available, false)
                        // The tapped value is passed as both arguments to the change handler.
                        adapter.onOptionSelected = { value, _ -> CheckBoxSelectionChange(option, checkboxHolder)(value, value) }
                    } else {
                        rvOptions.visibility = View.GONE
                        tvSelectOptionName.visibility = View.VISIBLE
                        // Only values flagged isSelected go into the summary text.
                        val values = checkedValues.filter { it.isSelected }
                        tvSelectOptionName.text = getSelectedOptionsText(ArrayList(values), checkboxHolder.languageWords)
                        tvSelectOptionName.setOnClickListener(ClickDispatcher(5, option, checkboxHolder))
                    }
                }
            }

            // Date row: setting a date ignores the reported values and only recomputes the price;
            // the view reads and stores the option itself.
            FieldsType.Date -> {
                (holder.itemView as? DateOptionView)?.let { dateView ->
                    dateView.onSetDate = { _, _ ->
                        notifyPriceChange()
                    }
                    dateView.setData(option)
                }
            }

            // Time row: a chosen time only triggers a price recompute.
            FieldsType.Time -> {
                (holder.itemView as? TimeOptionView)?.let { timeView ->
                    timeView.onSetTime = {
                        notifyPriceChange()
                    }
                    timeView.setData(option)
                }
            }

            // Date-and-time row: same pattern, reporting through onSetTime.
            FieldsType.Datetime -> {

                (holder.itemView as? DatetimeOptionView)?.let { datetimeView ->
                    datetimeView.onSetTime = {
                        notifyPriceChange()
                    }
                    datetimeView.setData(option)
                }
            }

            // Text, multi-line and number inputs share one binding path, which writes typed text
            // into option.inputField.
            FieldsType.Textarea,
            FieldsType.Number,
            FieldsType.Text -> {
                (holder as? TextOptionViewHolder)?.let { textHolder ->
                    textHolder.onTextChanged = {
                        notifyPriceChange()
                    }
                    val binding = textHolder.binding
                    binding.tvSectionInputField.text = option.name
                    if (option.required == true) {
                        markRequired(binding.tvSectionInputField)
                    }
                    val etInputField = binding.etInputField
                    (etInputField.tag as? TextWatcher)?.let { etInputField.removeTextChangedListener(it) }
                    // Restores this option's saved answer before the new watcher is attached, so
                    // restoring it is not reported as typing.
                    etInputField.setText(option.inputField)
                    etInputField.hint = option.description
                    // doAfterTextChanged returns the watcher it adds; keeping it in tag is what
                    // lets the next bind remove it.
                    etInputField.tag = etInputField.doAfterTextChanged { typed ->
                        option.inputField = typed?.toString().orEmpty()
                        textHolder.onTextChanged?.invoke(option.inputField)
                    }
                }
            }
            // Map row: the holder keeps the option for its own actions, and visibility depends on
            // whether a location is already saved.
            FieldsType.Map -> {
                (holder as? MapOptionViewHolder)?.let { mapHolder ->
                    mapHolder.onAction = ClickAction(this, 2)
                    mapHolder.option = option
                    val binding = mapHolder.binding
                    val tvSetLocation = binding.tvSetLocation
                    tvSetLocation.background = ContextCompatUtils.getDrawable(binding.root.context, R.drawable.bg_set_location)
                    val iconFontType = IconFontType.REMIX_ICONS
                    tvSetLocation.setIconFontType(iconFontType)
                    // The button title comes from the cart page's "detect_location" entry in the
                    // holder's language words.
                    tvSetLocation.setTitle(mapHolder.languageWords.pages.cart["detect_location"])
                    tvSetLocation.setIconColor(themeColor)
                    val tvSectionSubtitle = binding.tvSectionSubtitle
                    tvSectionSubtitle.visibility =
                        if (!option.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                    tvSectionSubtitle.text = option.description
                    val tvSectionTitle = binding.tvSectionTitle
                    tvSectionTitle.text = option.name
                    if (option.required == true) {
                        markRequired(tvSectionTitle)
                    }
                    val tvLocation = binding.tvLocation
                    tvLocation.setIconFontType(iconFontType)
                    // Long addresses are cut at the end rather than wrapping.
                    ElmerioTextWithIconView.applyEndEllipsize(tvLocation)
                    val inputValues = option.inputValues
                    val cardMapView = binding.cardMapView
                    // A saved location (non-empty inputValues) shows the map card and hides the
                    // set-location button; the address line appears only when inputField has text.
                    if (!inputValues.isNullOrEmpty()) {
                        if (option.inputField.length > 0) {
                            tvLocation.visibility = View.VISIBLE
                            tvLocation.setTitle(option.inputField)
                        }
                        cardMapView.visibility = View.VISIBLE
                        tvSetLocation.visibility = View.GONE
                        // Give the card time to lay out before the map location is shown
                        Handler(Looper.getMainLooper()).postDelayed(DelayedLocationTask(2, mapHolder, option), 500L)
                    } else {
                        // Without a saved location, only the set-location button remains visible.
                        cardMapView.visibility = View.GONE
                        tvSetLocation.visibility = View.VISIBLE
                        tvLocation.visibility = View.GONE
                    }
                    // The button is wired whether or not a location exists, so the location can be
                    // set again.
                    tvSetLocation.setOnClickListener(ClickDispatcher(6, mapHolder, option))
                }
            }

            // Colour picker row: shows the chosen colour as a swatch and opens the picker on tap.
            FieldsType.ColorPicker -> {
                (holder as? ColorPickerOptionView)?.let { colorHolder ->
                    // A tap asks for a colour (the colour sheet); its answer redraws the row.
                    colorHolder.onSelectionChanged = { id, name ->
                        onValueChanged?.invoke(id, name)
                    }
                    val binding = colorHolder.binding
                    binding.tvSectionSubtitle.visibility =
                        if (!option.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvSectionSubtitle.text = option.description
                    val tvSectionTitle = binding.tvSectionTitle
                    tvSectionTitle.text = option.name
                    if (option.required == true) {
                        markRequired(tvSectionTitle)
                    }
                    val viewSelectedColor = binding.viewSelectedColor
                    // A non-empty inputField must be a string Color.parseColor accepts, such as
                    // "#FF0000"; otherwise parseColor throws IllegalArgumentException.
                    if (option.inputField.length > 0) {
                        viewSelectedColor.setBackgroundColor(Color.parseColor(option.inputField))
                    } else {
                        // With no colour chosen, the swatch uses the theme's secondary text
                        // colour.
                        viewSelectedColor.setBackgroundColor(ColorResolver.getColor(binding.root.context, R.color.text_secondary))
                    }
                    binding.containerColorPicker.setOnClickListener(ClickDispatcher(4, colorHolder, option))
                }
            }

            else -> {}
        }
    }

    /**
     * Finds the option that owns the value, lets the helper apply the selection, then recomputes
     * the price.
     */
    fun selectOptionValue(value: ProductOption.OptionValue) {
        // Membership uses the value type's equals; the first matching option wins, and -1 is
        // passed on when no option contains the value.
        val optionIndex = options.indexOfFirst { opt -> opt.values?.contains(value) == true }
        ProductOptionsHelper.selectValue(this, value, optionIndex, options, serverOptions)
        notifyPriceChange()
    }
}

/** The options list as its checkbox callbacks name it: its options and the price to tell again. */
typealias OptionsSelectionState = ProductOptionsAdapter
