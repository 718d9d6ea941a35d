/*
 * Reads the order line from the "product" argument and fills the sheet after its view exists: the
 * product name as the title and one table row per option, built in code. Tapping a file option's
 * row stores its value in title and then asks for storage permissions. The result goes to
 * ScreenObserver, which is built with this fragment. The submit button only dismisses.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.filters.FileDownloader
import app.observers.ScreenObserver
import app.databinding.OrderProductOptionsSheetBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import order.ui.OrderProductUtils
import com.elmerio.models.FieldsType
import javax.inject.Inject

/**
 * An order line's chosen options (OrderDetailsFragment's options tap), written from its callers:
 * the line's product as the title and a row of each option's name and value in the name and value
 * table. [title] is the file a row names for download (ScreenObserver's branch 4).
 */
@AndroidEntryPoint
class OrderProductOptionsSheetFragment :
    Hilt_OrderProductOptionsSheetFragment<OrderProductOptionsSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    var title: String = ""

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created; registering later throws.
     */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ScreenObserver(this, 4)::handleResult)

    /**
     * The JvmName keeps this property's getter from compiling to the same JVM signature as the
     * getViewModel override below.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrderProductOptionsSheetBinding =
        OrderProductOptionsSheetBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, product is null: the title is set to null and no rows are added.
        val product = arguments?.getParcelable<OrderProduct>("product")
        binding?.apply {
            submitButtonView.setOnClickListener { dismiss() }
            titleView.text = product?.product?.name
            product?.options?.forEach { option ->
                contentTableLayout.addView(TableRow(root.context).apply {
                    // A right padding of 24 separates the name from its value; setPadding takes
                    // pixels.
                    addView(ElmerioTextView(context, null).apply { text = option.name; setPadding(0, 8, 24, 8) })
                    addView(ElmerioTextView(context, null).apply { text = OrderProductUtils.formatOptionValue(option) })
                    // A file's row downloads it once storage may be written (ScreenObserver's type 4).
                    if (option.type == FieldsType.File.value) setOnClickListener {
                        this@OrderProductOptionsSheetFragment.title = option.value?.toString().orEmpty()
                        storagePermission.launch(FileDownloader.storagePermissions)
                    }
                })
            }
        }
    }
}
