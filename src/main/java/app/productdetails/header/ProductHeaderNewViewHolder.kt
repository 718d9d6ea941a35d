/*
 * Works like the default header but on the new design's binding, whose generic view names get
 * readable aliases at the end of the file. init styles the views and sets the fixed notify text,
 * and bind fills the name, brand, prices, comment count and notify link from one ProductDetails,
 * setting each click listener again.
 */
package app.productdetails.header

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartHandler
import app.databinding.ProductDetailsBinding4 as ProductHeaderNewBinding
import app.filters.themeColor
import app.language.getWord
import app.storage.LanguageWordsLoader
import app.storage.UserCurrency
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import product.details.adapter.ProductImagesAdapter

/**
 * The header row of the product page in the new design (on ProductDetailsBinding4): the pictures
 * (a tap opens them zoomed through [onImageSelect]), the name, the brand ([onBrandClick] with its
 * id), the price card with the former price on sale, the comments' count ([onShowAllCommentsClick])
 * and, for a product out of stock that the store notifies of, the notify-me link ([onNotifyClick]).
 */
class ProductHeaderNewViewHolder(val binding: ProductHeaderNewBinding) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((view: View, position: Int) -> Unit)? = null
    var onBrandClick: ((String) -> Unit)? = null
    /** Handed to the details row when the header binds; this design's header has none. */
    val onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    var onRelatedProductClick: ((Product) -> Unit)? = null
    var onImageSelect: ((Int) -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onNotifyClick: (() -> Unit)? = null
    var onAlertClick: (() -> Unit)? = null
    var cartHandler: CartHandler? = null

    private val imagesAdapter = ProductImagesAdapter()
    private val currency = UserCurrency(binding.root.context).currencySymbol()
    /**
     * The words load once per holder; the notify text is set from them in init, and the comments
     * title on each bind.
     */
    private val words = LanguageWordsLoader(binding.root.context).load()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = imagesAdapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.priceText.setTextColor(themeColor)
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.brandView.setTitleColor(themeColor)
        binding.commentsText.setTextColor(themeColor)
        binding.notifyText.setTextColor(themeColor)
        // This is set once, since the word does not depend on the product.
        binding.notifyText.text = words.getWord("notify_availability")
    }

    fun bind(product: ProductDetails) {
        val images = product.images.orEmpty()
        imagesAdapter.setImages(images, centerCrop = false, isCarousel = true)
        // indexOf gives the first equal image's position, or -1 if the image is not in the list.
        imagesAdapter.onImageClick = { image -> onImageSelect?.invoke(images.indexOf(image)) }
        binding.pagerIndicator.updateIndicator(binding.recyclerView, images.size, false)
        binding.nameText.text = product.name
        // A brand without a name hides the view; a click still passes the brand id as text, or an
        // empty string when the id is missing.
        binding.brandView.visibility = if (product.brand?.name == null) View.GONE else View.VISIBLE
        binding.brandView.setTitle(product.brand?.name)
        binding.brandView.setOnClickListener { onBrandClick?.invoke(product.brand?.id?.toString().orEmpty()) }
        // The same price rule as the default header: the option total wins over the formatted
        // price.
        binding.priceText.text = product.skuTotal ?: product.price?.formatPrice(currency)
        binding.oldPriceText.visibility = if (product.hasSpecialPrice == true && product.skuTotal == null) View.VISIBLE else View.GONE
        binding.oldPriceText.text = product.regularPrice?.formatPrice(currency)
        // Example: with the title word Comments and 4 comments the text reads "Comments (4)"; a
        // null comments list counts as 0.
        binding.commentsText.text = "${words.blocks.comments["title"]} (${product.comments?.size ?: 0})"
        binding.commentsText.setOnClickListener { onShowAllCommentsClick?.invoke() }
        // Shown only when the product is explicitly unavailable (false, not null) and the
        // product's features include an availability notice.
        val notifies = product.isAvailableForProductDetails == false && product.features?.availabilityNotify != null
        binding.notifyText.visibility = if (notifies) View.VISIBLE else View.GONE
        // The listener is set even when the link is hidden; a view that is gone receives no taps.
        binding.notifyText.setOnClickListener { onNotifyClick?.invoke() }
    }
}

/* The new design's header views (ProductDetailsBinding4) under this row's names. */
private val ProductHeaderNewBinding.nameText get() = textView9
private val ProductHeaderNewBinding.brandView get() = textWithIcon
private val ProductHeaderNewBinding.priceText get() = textView11
private val ProductHeaderNewBinding.oldPriceText get() = textView12
private val ProductHeaderNewBinding.commentsText get() = textView16
private val ProductHeaderNewBinding.notifyText get() = textView14
