/*
 * Bottom sheet for picking a product's options and quantity before it is added to the cart or
 * bought. Each picker click records which option, variant and file slot it came from, then opens
 * an image, file, place or colour picker. Picker results go to the view model, and its actions
 * come back through handleAction. There they update the options view or call the callbacks that
 * the opener set. On dismissal the chosen quantity is written back into the product.
 */
package com.elmerio.features.store.productOptions

import app.databinding.ProductOptionsBinding
import app.events.AnalyticsEvents
import com.elmerio.features.store.productOptions.CartItemAddedEvent as GetCartItemsSuccess
import com.elmerio.features.store.productOptions.CloseOptionsEvent as EmptyFlag
import com.elmerio.features.store.productOptions.OptionUploadFailedEvent as EmptyFlagB
import com.elmerio.features.store.productOptions.OptionsChosenEvent as StringPayloadA
import com.elmerio.features.store.productOptions.OptionFileUploadedEvent as StringPayloadB
import com.elmerio.features.store.productOptions.OptionImageUploadedEvent as StringPayloadC
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.actions.OpenNotifyMeSheetAction
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import app.lambda.onOptionSheetColorSelected
import androidx.core.os.bundleOf
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import app.language.getWord as commonWord
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.actions.LoadingAction
import app.base.state.ArticlesResult as ViewAction

@AndroidEntryPoint
class ProductOptionSheetFragment :
    Hilt_ProductOptionSheetFragment<ProductOptionsBinding, ProductOptionsViewModel>() {

    private var title = ""
    private var label: String? = null
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var listener: AnalyticsEvents
    /**
     * Set by the opener. It receives the product from CartItemAddedEvent, and the sheet stays open
     * after it runs.
     */
    var onResult : ((ProductDetails?) -> Unit)? = null
    var onOptionUpdated : ((String?, String?, String?, String?) -> Unit)? = null
    /**
     * Invoked on CloseOptionsEvent just before the sheet dismisses itself.
     */
    var onCloseRequested : (() -> Unit)? = null
    /**
     * Receives the chosen options from OptionsChosenEvent, after which the sheet dismisses itself.
     */
    var onValueSelected : ((ArrayList<ProductOption>) -> Unit)? = null
    /**
     * These ids identify the slot behind the picker that was opened last. The click handlers
     * overwrite them, storing -1 for a null id, and the launcher results and upload actions read
     * them back.
     */
    private var optionIndex = 0L
    private var optionId = 0L
    private var variantId = 0L
    /**
     * Starts at 1, is replaced by the product's quantity in initViews, follows availableQuantity,
     * and is copied back to the product in onDismiss.
     */
    private var selectedQuantity: Int = 1

    /**
     * Both flags read false when their argument is absent; isBuyNow takes precedence over
     * isEditMode in updateButtonText.
     */
    private val isEditMode: Boolean by lazy { requireArguments().getBoolean("is_edit_mode") }
    private val isBuyNow: Boolean by lazy { requireArguments().getBoolean("is_buy_now") }
    /**
     * The "product" argument must be present: the non-null assertion throws on first access
     * otherwise.
     */
    @Suppress("DEPRECATION")
    val product: ProductDetails by lazy { requireArguments().getParcelable<ProductDetails>("product")!! }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is started. A cancelled pick passes a null uri straight through to the
     * view model.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            viewModel.handleImageResult(
                context = requireContext(),
                optionId = optionId,
                variantId = variantId,
                optionIndex = optionIndex,
                uri = uri
            )
        }

    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri == null) {
                // A cancelled file pick resets that option's progress to 0, and the view model is
                // not called.
                binding?.productOptions?.setProgress(0, optionId)
                return@registerForActivityResult
            }

            viewModel.handleFileResult(
                context = requireContext(),
                optionId = optionId,
                optionIndex = optionIndex,
                uri = uri
            )
        }

    @get:JvmName("viewModelDelegate")
    val viewModel: ProductOptionsViewModel by viewModels()

    override fun getViewModel(): ProductOptionsViewModel = viewModel

    /**
     * Listeners are installed before initViews fills the options view, so any callback raised
     * while it fills is already handled.
     */
    override fun onViewReady() {
        setupListeners()
        initViews()
    }

    /** The view model's actions (the result, uploads) and messages. */
    override fun observeViewModel() {
        super.observeViewModel()
        // contentState carries the actions dispatched in handleAction; emptyData is forwarded to
        // the activity.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
        getViewModel().emptyData.observe(viewLifecycleOwner) { sendActionToActivity(it) }
    }

    fun setupListeners() {
        binding?.productOptions?.apply {

            // A change in total also reapplies the button text and its click callbacks.
            onTotalCostChange = {
                binding?.product?.setTotal(it)
                updateButtonText()
            }

            onUploadImageClick = { option, variantId, file ->
                this@ProductOptionSheetFragment.optionId = option.id ?: -1L
                this@ProductOptionSheetFragment.variantId = variantId ?: -1L
                this@ProductOptionSheetFragment.optionIndex = file?.index?.toLong() ?: -1L
                this@ProductOptionSheetFragment.title = file?.title.orEmpty()
                pickImageLauncher.launch("image/*")
            }

            availableQuantity = { quantity ->
                selectedQuantity = quantity
            }

            onSetLocationClick = { option, variantId ->
                this@ProductOptionSheetFragment.optionId = option.id ?: -1L
                this@ProductOptionSheetFragment.variantId = variantId ?: -1L
                pickOptionPlace(childFragmentManager, option) {
                    // After a place is picked, the whole list is redrawn and the price is
                    // recomputed.
                    optionsAdapter.notifyDataSetChanged()
                    optionsAdapter.notifyPriceChange()
                }
            }

            onUploadFileClick = { option, variantId, file ->
                this@ProductOptionSheetFragment.optionId = option.id ?: -1L
                this@ProductOptionSheetFragment.variantId = variantId ?: -1L
                this@ProductOptionSheetFragment.optionIndex = file?.index?.toLong() ?: -1L
                this@ProductOptionSheetFragment.title = file?.title.orEmpty()
                pickFileLauncher.launch(arrayOf("*/*"))
            }

            onSelectColorClick = { option, variantId ->
                this@ProductOptionSheetFragment.optionId = option.id ?: -1L
                this@ProductOptionSheetFragment.variantId = variantId ?: -1L
                SelectColorBottomSheetFragment().apply {
                    arguments = bundleOf("arg_color" to option.inputField, "arg_title" to option.name)
                    // Inside apply, this is the colour sheet, so the helper receives this sheet's
                    // fragment, the colour, the option id and the colour sheet.
                    onColorSelected = { color -> onOptionSheetColorSelected(this@ProductOptionSheetFragment, color, option.id, this) }
                }.show(childFragmentManager, "SelectColorBottomSheetFragment")
            }
        }
    }

    fun initViews() {
        BaseBottomSheetFragment.expandOnShow(this)
        updateButtonText()
        binding?.product?.updateAvailability(product, true)
        // Copying the quantity here means dismissing without changes writes the same value back.
        selectedQuantity = product.selectedProductQuantity
        binding?.productOptions?.updateOptions(product, true, isEditMode, false)
        binding?.svClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Picks the label from three cases: buy now, then not editing (quick_edit), then editing (the
     * cart page's add_to_cart). Because it runs on every total change, the add and notify
     * callbacks are reassigned each time.
     */
    fun updateButtonText(){
        if (isBuyNow) {
            updateButton(languageWords.commonWord("buy_now") as String?, "\uea92")
        } else if (!isEditMode){
            updateButton(languageWords.commonWord("quick_edit") as String?, "\uEB7B")
        }else{
            val cartText = languageWords.pages.cart["add_to_cart"]
            updateButton(cartText, "\uF116")
        }
        binding?.product?.onAddToCart = {
            viewModel.addProductToCart(product, isEditMode, languageWords)
        }
        binding?.product?.onNotifyMe = {
            viewModel.notifyMe(product)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding?.productOptions?.apply {
            // Undo radio-type selections made while the sheet was open
            val color = options.filter { it.type == FieldsType.Radio.value || it.type == FieldsType.RadioColor.value || it.type == FieldsType.RadioImage.value }
            revertItems(ArrayList(color))
        }
        // Done on every dismissal, whether or not anything was added.
        product.selectedProductQuantity = selectedQuantity
    }

    override fun handleAction(action: ViewAction) {
        // The base handling runs first, then this fragment's own cases; unmatched actions do
        // nothing here.
        super.handleAction(action)

        when (action) {
            is LoadingAction -> {
                binding?.product?.let { it.binding.btnAddCart.setLoading(action.isLoading, true) }
            }
            is StringPayloadA -> {
                // OptionsChosenEvent: the selected options go to the opener before the sheet
                // closes.
                onValueSelected?.invoke(action.options)
                dismiss()
            }
            is EmptyFlag -> {
                onCloseRequested?.invoke()
                dismiss()
            }
            is GetCartItemsSuccess -> {
                onResult?.invoke(action.product)
            }
            is StringPayloadC -> {
                // OptionImageUploadedEvent: the uploaded image's url is shown for the stored
                // variantId.
                binding?.productOptions?.setImage(ImageModel(url = action.url), variantId)
            }
            is StringPayloadB -> {
                // OptionFileUploadedEvent: progress is set to 100 and the file's url is shown for
                // the stored optionId.
                binding!!.productOptions.setProgress(100, optionId)
                binding!!.productOptions.showImage(
                    null,
                    ImageModel(url = action.url),
                    optionId
                )
            }
            is EmptyFlagB -> {
                // OptionUploadFailedEvent: the add button's loading state ends and the stored
                // option's progress bar is hidden.
                binding?.product?.let { it.binding.btnAddCart.setLoading(false, true) }
                binding!!.productOptions.hideProgress(optionId)
            }
            // The notify-me sheet and the subscription belong to the store shell.
            is OpenNotifyMeSheetAction -> sendActionToParent(action, true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductOptionsBinding {
        val optionsBinding = ProductOptionsBinding.inflate(inflater, container, false)
        optionsBinding.languageWords = languageWords
        return optionsBinding
    }

    /**
     * Builds the label as the icon, a space, then the words.
     */
    private fun updateButton(addedWords: String?, icon: String) {
        binding?.product?.apply {
            val text = addedWords!!
            val button = this.binding.btnAddCart
            val builder = SpannableStringBuilder()
            builder.append("$icon ")
            builder.append(text)
            val fullText = builder.toString()
            // Enlarge the icon glyph relative to the label
            val spannable = SpannableStringBuilder(fullText)
            // The icon is the first thing appended, so start is 0 and end equals its length.
            val start = fullText.indexOf(icon)
            val end = icon.length + start
            if (start != -1) {
                spannable.setSpan(RelativeSizeSpan(1.5f), start, end, 33)
            }
            button.text = spannable.toString()
        }
    }
}
