package com.elmerio.features.store.productOptions

import app.base.state.ArticlesResult
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import kotlinx.parcelize.Parcelize

/*
 * What the product option sheet's view model (ProductOptionsViewModel) hands the sheet.
 */

/** The options were chosen (the sheet only records them): copies of the answered ones. */
@Parcelize
data class OptionsChosenEvent(val options: ArrayList<ProductOption>) : ArticlesResult()

/** The product was added to the cart with its options. */
@Parcelize
data class CartItemAddedEvent(val product: ProductDetails?) : ArticlesResult()

/** The sheet's work is done: it closes. */
@Parcelize
object CloseOptionsEvent : ArticlesResult()

/** A picture for an image option was uploaded to [url]. */
@Parcelize
data class OptionImageUploadedEvent(val url: String?) : ArticlesResult()

/** A file for a file option was uploaded to [url]. */
@Parcelize
data class OptionFileUploadedEvent(val url: String?) : ArticlesResult()

/** An upload failed. */
@Parcelize
object OptionUploadFailedEvent : ArticlesResult()
