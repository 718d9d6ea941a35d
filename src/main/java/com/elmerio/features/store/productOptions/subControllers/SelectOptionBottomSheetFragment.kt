/*
 * Shows one product option's values as a list in a bottom sheet. The option, its old value and the
 * multiple, selectable and required flags come from the fragment arguments. The adapter's click
 * handler is built with this fragment. The add and cancel buttons each get an
 * `OptionClickListener` with their own index. `onOptionSelected` and `onItemChanged` are left for
 * the code that opens the sheet to set. `onSelectionDone` closes the sheet.
 */
package com.elmerio.features.store.productOptions.subControllers

import adapters.OptionAdapter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractSaveFooterBinding
import decorations.SpacingItemDecoration
import app.filters.dpToPixels
import productoptions.OptionClickListener
import productoptions.OptionHelper
import productoptions.ProductCellSwitchMaps
import app.storage.UserCurrency
import com.elmerio.bases.BaseBottomSheetFragment
import javax.inject.Inject

@AndroidEntryPoint
class SelectOptionBottomSheetFragment :
    Hilt_SelectOptionBottomSheetFragment<AbstractSaveFooterBinding, EmptyViewModel>() {

     var optionHelper: OptionHelper? = null
     var onOptionSelected: ((optionValue: Any?, option: Any?) -> Unit?)? = null
     var onItemChanged: ((optionValues: Any?) -> Unit?)? = null
     var dialogHelper: UserCurrency? = null
     @Inject
     lateinit var languageWords: LanguageWords

    private val dataSource: String? by lazy { arguments?.getString("arg_data_source") }
    /**
     * This argument is required. If "arg_item" is missing, `requireArguments` or the `!!` throws
     * on first use.
     */
    val option: ProductOption by lazy { requireArguments().getParcelable<ProductOption>("arg_item")!! }
    /**
     * `getBoolean` gives false when the key is absent. The value is null only when the fragment
     * has no arguments at all.
     */
    private val isMultiple: Boolean? by lazy { arguments?.getBoolean("arg_is_multiple") }
    private val isSelectable: Boolean? by lazy { arguments?.getBoolean("arg_is_selectable") }
    private val isRequired: Boolean? by lazy { arguments?.getBoolean("arg_is_required") }
    @get:JvmName("viewModelDelegate")
    private val viewModel: EmptyViewModel by viewModels()
    val items = ArrayList<Any?>()
    val adapter = OptionAdapter()
    val values = arrayListOf<Any?>()
    /**
     * Starts as an empty value and is replaced in `onViewReady`. If no old item was passed, it
     * stays empty.
     */
    private var oldItem = ProductOption.OptionValue()

    override fun observeViewModel() {
        super.observeViewModel()
        // Clicks on the adapter's rows go to a handler that holds this fragment.
        adapter.onOptionClicked = ProductCellSwitchMaps(
            this
        )
    }

    override fun onViewReady() {
        setupBottomSheet()
        expandOnShow()
        oldItem = arguments?.let {
            // API 33 and above use the typed `getParcelable` overload. Older versions use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "arg_old_item", ProductOption.OptionValue::class.java
            ) else it.getParcelable<ProductOption.OptionValue>("arg_old_item")
        } ?: ProductOption.OptionValue()
        binding?.apply {
            this.titleView.text = option.name
            this.titleView.textSize = 16F
            // Index 0 marks the add button and index 1 the cancel button, so one listener type
            // serves both.
            this.add.setOnClickListener(OptionClickListener(this@SelectOptionBottomSheetFragment, 0))
            this.cancel.setOnClickListener(OptionClickListener(this@SelectOptionBottomSheetFragment, 1))
            this.recyclerView?.let {
                it.adapter = adapter
                // The last two spacing values are 4dp, converted to pixels.
                it.addItemDecoration(SpacingItemDecoration(0,0,4F.dpToPixels(),4F.dpToPixels()))
            }
            // An option with null values shows an empty list. The required and multiple flags are
            // handed to the adapter with the items.
            adapter.submitItems(option.values ?: arrayListOf(), isRequired, isMultiple)
        }
    }


    override fun getViewModel() = viewModel

    /** The choice is handed on: the sheet closes. */
    fun onSelectionDone() = dismiss()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AbstractSaveFooterBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@SelectOptionBottomSheetFragment.languageWords
        }


}

/* The sheet's base calls and its footer's views under the names the sheet gives them. */
private fun SelectOptionBottomSheetFragment.setupBottomSheet() = BaseBottomSheetFragment.setupShowListener(this)
/**
 * Expands the sheet when it is shown.
 */
private fun SelectOptionBottomSheetFragment.expandOnShow() = BaseBottomSheetFragment.expandOnShow(this)
private val AbstractSaveFooterBinding.titleView get() = view2
private val AbstractSaveFooterBinding.add get() = saveButton
private val AbstractSaveFooterBinding.cancel get() = view3
private val AbstractSaveFooterBinding.recyclerView get() = view5
