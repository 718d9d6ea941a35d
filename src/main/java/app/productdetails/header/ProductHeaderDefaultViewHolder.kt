/*
 * Styles the header's views once in init, then bind fills them from one ProductDetails. Every
 * click listener is set again on each bind, so a reused holder reports the product it currently
 * shows.
 */
package app.productdetails.header

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartHandler
import app.databinding.ProductHeaderDefaultBinding
import app.filters.themeColor
import app.storage.UserCurrency
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.like.LikeButton
import com.like.OnLikeListener
import product.details.adapter.ProductImagesAdapter

/**
 * The header row of the product page in the default design: the pictures (a tap opens them
 * zoomed through [onImageSelect], with the picture's position), the name, the wishlist heart
 * ([onWishlistClick] with the new state), the price of the chosen options (skuTotal) or the
 * product's, the former price on sale, and the tags ([onTagsClick]).
 */
class ProductHeaderDefaultViewHolder(val binding: ProductHeaderDefaultBinding) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((view: View, position: Int) -> Unit)? = null
    /** Handed to the details row when the header binds; this design's header has none. */
    val onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    var onRelatedProductClick: ((Product) -> Unit)? = null
    var onImageSelect: ((Int) -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onNotifyClick: (() -> Unit)? = null
    var onAlertClick: (() -> Unit)? = null
    var onWishlistClick: ((Long, Boolean) -> Unit)? = null
    var onTagsClick: ((ArrayList<String>) -> Unit)? = null
    var cartHandler: CartHandler? = null

    private val imagesAdapter = ProductImagesAdapter()
    /**
     * Read once per holder from the stored currency.
     */
    private val currency = UserCurrency(binding.root.context).currencySymbol()

    init {
        binding.imagesList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.imagesList.adapter = imagesAdapter
        // Snaps the horizontal image list one picture at a time, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.imagesList)
        binding.priceText.setTextColor(themeColor)
        // ORs in the strike-through flag and keeps the view's other paint flags.
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tagsText.setTextColor(themeColor)
    }

    fun bind(product: ProductDetails) {
        val images = product.images.orEmpty()
        imagesAdapter.setImages(images, centerCrop = false, isCarousel = true)
        // indexOf finds the first equal image, so with duplicate images a tap on a later copy
        // reports the first one's position; an image not in the list gives -1.
        imagesAdapter.onImageClick = { image -> onImageSelect?.invoke(images.indexOf(image)) }
        binding.pagerIndicator.updateIndicator(binding.imagesList, images.size, false)
        binding.nameText.text = product.name
        // Example: if skuTotal is set it is shown as is; otherwise the price is formatted with the
        // currency symbol, and with neither the text is cleared.
        binding.priceText.text = product.skuTotal ?: product.price?.formatPrice(currency)
        // The former price shows only on sale and only while no option total replaces the price; a
        // null hasSpecialPrice counts as no sale.
        binding.oldPriceText.visibility = if (product.hasSpecialPrice == true && product.skuTotal == null) View.VISIBLE else View.GONE
        binding.oldPriceText.text = product.regularPrice?.formatPrice(currency)
        binding.toggleLightbox.setLiked(product.favorite?.status == true)
        // A new listener on each bind keeps the product id current on a reused holder.
        binding.toggleLightbox.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                onWishlistClick?.invoke(product.id, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                onWishlistClick?.invoke(product.id, false)
            }
        })
        val tags = product.tags.orEmpty()
        binding.tagsText.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        // Example: the tags shoes and red read "#shoes  #red"; with no tags the line is hidden.
        binding.tagsText.text = tags.joinToString("  ") { "#$it" }
        // The tags are copied into a new list for the callback.
        binding.tagsText.setOnClickListener { onTagsClick?.invoke(ArrayList(tags)) }
    }
}
