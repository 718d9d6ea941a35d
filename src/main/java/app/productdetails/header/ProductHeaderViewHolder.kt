/*
 * Binds the header row of a product page: a horizontal carousel of the product's pictures with a
 * page indicator, then the name, the price with a struck-through former price, a stock word and an
 * optional coupon link. The currency symbol and the word table are read once when the holder is
 * built and reused on every bind. The owning adapter sets the callbacks as plain fields.
 * onCouponClick must be set before bind, because bind decides the coupon link's visibility from
 * it, while the tap reads it only when it happens.
 */
package app.productdetails.header

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartHandler
import app.databinding.ProductDetailsBinding5 as ProductHeaderBinding
import app.filters.themeColor
import app.language.getWord
import app.storage.LanguageWordsLoader
import app.storage.UserCurrency
import com.elmerio.models.ProductDetails
import product.details.adapter.ProductImagesAdapter

/**
 * The header row of the product page in the digital cards design (on ProductDetailsBinding5): the
 * card's pictures, its name, the price card (layoutPrice, with the former price on sale) and
 * whether it is in stock (in layoutStock). A coupon link shows once a page hands [onCouponClick].
 */
class ProductHeaderViewHolder(val binding: ProductHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Handed to the details row when the header binds; this design's header has none. */
    val onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    var onColorClick: ((ProductDetails.ColorsVarient) -> Unit)? = null
    var onCouponClick: (() -> Unit)? = null
    var cartHandler: CartHandler? = null

    private val imagesAdapter = ProductImagesAdapter()
    private val currency = UserCurrency(binding.root.context).currencySymbol()
    private val words = LanguageWordsLoader(binding.root.context).load()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = imagesAdapter
        // Snaps the carousel so each swipe settles on a single picture.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.priceText.setTextColor(themeColor)
        // ORs the strike-through into the existing paint flags, so the view's other paint flags
        // stay as they are.
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.couponView.setTitle(words.getWord("coupon_discount"))
        binding.couponView.setTitleColor(themeColor)
    }

    fun bind(product: ProductDetails) {
        // A null picture list is treated as empty, so the indicator gets a count of 0.
        val images = product.images.orEmpty()
        imagesAdapter.setImages(images, centerCrop = true, isCarousel = true)
        binding.pagerIndicator.updateIndicator(binding.recyclerView, images.size, false)
        binding.nameText.text = product.name
        // A SKU total, when present, wins over the formatted base price.
        binding.priceText.text = product.skuTotal ?: product.price?.formatPrice(currency)
        // The former price shows only on sale with no SKU total: hasSpecialPrice true and skuTotal
        // null shows it, while any skuTotal hides it even on sale.
        binding.oldPriceText.visibility = if (product.hasSpecialPrice == true && product.skuTotal == null) View.VISIBLE else View.GONE
        binding.oldPriceText.text = product.regularPrice?.formatPrice(currency)
        // Only an explicit false reads as out of stock; a null availability shows the available
        // word.
        binding.stockText.text = words.getWord(if (product.isAvailableForProductDetails == false) "out_of_stock" else "available")
        binding.couponView.visibility = if (onCouponClick == null) View.GONE else View.VISIBLE
        // The listener checks onCouponClick again at tap time, so clearing it after bind leaves
        // the link shown but makes the tap do nothing.
        binding.couponView.setOnClickListener { onCouponClick?.invoke() }
    }
}

/* The digital cards' header views (ProductDetailsBinding5) under this row's names. */
private val ProductHeaderBinding.nameText get() = textViewAt9
private val ProductHeaderBinding.priceText get() = textViewAt11
private val ProductHeaderBinding.oldPriceText get() = textViewAt12
private val ProductHeaderBinding.stockText get() = textViewAt14
private val ProductHeaderBinding.couponView get() = textWithIconAt8
