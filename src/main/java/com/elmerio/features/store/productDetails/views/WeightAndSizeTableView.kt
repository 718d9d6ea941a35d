/*
 * Shows a product's weight and SKU as a small table inflated into this ConstraintLayout. Injection
 * is done by hand in an init block placed before the binding property, because Kotlin runs
 * initializers in source order and the binding's initializer copies languageWords into the layout.
 * setData then switches each section on from the product, and shows the separator only when both
 * values are present.
 */
package com.elmerio.features.store.productDetails.views

import app.databinding.ProductSkuBinding
import app.filters.applyFont
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WeightAndSizeTableView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    // Filled here, as the generated Hilt view base would, before the binding below reads it.
    init {
        // In the layout editor preview, isInEditMode is true and this injection call is skipped.
        if (!isInEditMode) app.filters.Injector.inject(this)
    }

    internal var onTableSizeClicked: (() -> Unit)? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view.
     */
    private val binding: ProductSkuBinding =
        ProductSkuBinding.inflate(LayoutInflater.from(context), this, true).apply {
            languageWords = this@WeightAndSizeTableView.languageWords
        }

    /**
     * The weight and SKU views are only ever set to VISIBLE here, so when a value is missing those
     * views keep whatever visibility they already had.
     */
    internal fun setData(product: ProductDetails) {
        // 1. Visibility Logic (0=VISIBLE, 4=INVISIBLE, 8=GONE)
        binding.horizontalSep.visibility = if (product.weightLabel.isNullOrBlank() || product.sku.isNullOrBlank()) View.GONE else View.VISIBLE

        // 2. Weight Section
        product.weightLabel?.let { weightValue ->
            binding.titleWeight.visibility = View.VISIBLE
            binding.tvWeight.text = weightValue
            binding.tvWeight.visibility = View.VISIBLE
            binding.tvWeight.applyFont(FontTypeface.MEDIUM)
        }

        // 3. SKU Section
        product.sku?.takeIf { it.isNotEmpty() }?.let { code ->
            binding.titleSkus.visibility = View.VISIBLE
            binding.tvSku.text = code
            binding.tvSku.visibility = View.VISIBLE
            binding.tvSku.applyFont(FontTypeface.MEDIUM)
        }
    }
}

/* The table's titles under the names the view gives them (ProductSkuBinding names them by their words). */
private val ProductSkuBinding.titleSkus get() = skuText
private val ProductSkuBinding.titleWeight get() = weightText
