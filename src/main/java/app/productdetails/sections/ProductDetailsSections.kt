/*
 * Holds the view holders for the product page's lower rows: a brand row, a horizontal list of
 * suggested products, a gift entry row and a vertical list of offers. Each holder sets its
 * full-width, wrap-height layout params and its localized title once in init, and bind only pushes
 * data and click listeners. The offers holder keeps its own copy of the offers, and an inner
 * adapter reads that copy. For each offer, the adapter picks either a header-only row or a card
 * list of the offer's free products.
 */
package app.productdetails.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ProductGridAdapter
import app.cart.CartHandler
import app.databinding.BaseOfferBinding
import app.databinding.BrandBinding
import app.databinding.LoyaltyPrizeBinding
import app.databinding.OfferHeaderItemBase
import app.databinding.ProductsListBinding
import app.databinding.RelatedProductsBinding
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.themeColor
import app.language.getWord
import app.storage.LanguageWordsLoader
import com.elmerio.models.Brand
import com.elmerio.models.ImageModel
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import order.CardListViewHolder
import order.PlainViewHolder

/*
 * The product page's rows below its details (ProductDetailsAdapter): the brand, the products the
 * customer may like, the other offers and the gift entry.
 */

/** The product's brand: its logo and name; a tap goes to [onBrandClick]. */
class BrandViewHolder(val binding: BrandBinding) : RecyclerView.ViewHolder(binding.root) {
    var onBrandClick: ((String) -> Unit)? = null

    init {
        // RecyclerView expects its own LayoutParams type on item roots; this one gives full width
        // and content height.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(brand: Brand?) {
        binding.nameText.text = brand?.name
        binding.logoImage.loadImage(brand?.logo)
        // The id is turned into text at tap time: id 42 sends "42", and a null brand or id sends
        // an empty string.
        binding.root.setOnClickListener { onBrandClick?.invoke(brand?.id?.toString().orEmpty()) }
    }
}

/** The products the customer may like, as a row of cards; a card's tap goes to [onRelatedClick]. */
class ProductsListViewHolder(val binding: ProductsListBinding) : RecyclerView.ViewHolder(binding.root) {
    var onAddClick: ((Int, Int) -> Unit)? = null
    var onRelatedClick: ((Product) -> Unit)? = null
    var onOptionChange: ((Any?, ImageModel, Long) -> Unit)? = null
    var onViewAllClick: ((view: View, position: Int) -> Unit)? = null
    var onMoreProductsClick: ((Product, Int) -> Unit)? = null
    private val productsAdapter = ProductGridAdapter()

    init {
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.titleText.text = LanguageWordsLoader(binding.root.context).load().getWord("you_may_like")
        binding.productsList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.productsList.adapter = productsAdapter
        // Gives the card strip 8 dp of horizontal padding on each side.
        binding.productsList.setPadding(dpToPixels(8f), 0, dpToPixels(8f), 0)
    }

    fun bind(products: ArrayList<Product>) {
        // The forwarding lambda reads onRelatedClick on each tap, so the field may be set after
        // bind.
        productsAdapter.onProductClick = { onRelatedClick?.invoke(it) }
        // The whole list is submitted as page 1 on every bind.
        productsAdapter.submitPage(1, products)
    }
}

/**
 * The gift entry of the product page (ProductDetailsAdapter's position 7, on the loyalty prize's
 * layout), shown for a product offered as a gift with quick buy on: a tap goes to
 * [onAvailabilityClick], which the page sets as its gifting sheet (onGiftClick).
 */
class AvailabilityViewHolder(val binding: LoyaltyPrizeBinding) : RecyclerView.ViewHolder(binding.root) {
    var onAvailabilityClick: (() -> Unit)? = null

    init {
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.iconView.text = "\uf1d7"
        binding.iconView.setTextColor(themeColor)
        // The points view is reused here to show the buy-as-gift title in the theme colour; if the
        // word table has no title entry, the text is null.
        binding.pointsView.text = LanguageWordsLoader(binding.root.context).load().blocks.buyAsGift["title"]
        binding.pointsView.setTextColor(themeColor)
    }

    fun bind(isShown: Boolean) {
        // Visibility is set again on every bind, so a recycled holder follows the current flag.
        binding.root.visibility = if (isShown) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onAvailabilityClick?.invoke() }
    }
}

/**
 * The offers other than bank offers that the product takes part in (ProductDetailsAdapter's
 * position 6): each offer's header (its title, message and end) and the products it gives (a
 * conditional offer's free products), whose chip or picture opens the product ([onRelatedClick]);
 * an offer's header opens the offer ([onViewAllClick] with the offer's position). An offer that
 * gives no product is its header alone (PlainViewHolder), one that does a CardListViewHolder.
 */
class RelatedProductsViewHolder(val binding: RelatedProductsBinding) : RecyclerView.ViewHolder(binding.root) {
    var onImageSelect: ((Int) -> Unit)? = null
    var onAddClick: ((Int, Int) -> Unit)? = null
    var onRelatedClick: ((Product) -> Unit)? = null
    var onOptionChange: ((Any?, ImageModel, Long) -> Unit)? = null
    var onViewAllClick: ((view: View, position: Int) -> Unit)? = null
    var cartHandler: CartHandler? = null
    private val offers = ArrayList<OfferModel>()

    init {
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.titleText.text = LanguageWordsLoader(binding.root.context).load().getWord("offers")
        binding.offersList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.offersList.adapter = OffersAdapter()
    }

    fun bind(relatedProducts: ArrayList<OfferModel>, cartHandler: CartHandler?) {
        this.cartHandler = cartHandler
        offers.clear()
        // The caller's list is copied, so later changes to it show only after another bind.
        offers.addAll(relatedProducts)
        // Redraws every offer, since no per-item difference is tracked.
        binding.offersList.adapter?.notifyDataSetChanged()
    }

    /**
     * Collects each discount's free product and drops the nulls. For example, three discounts
     * where only the first and third carry a free product give two products, which makes the offer
     * a card list.
     */
    private fun freeProducts(offer: OfferModel) = offer.details?.discounts.orEmpty().mapNotNull { it.freeProduct }

    private inner class OffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = offers.size

        /**
         * Type 0 is the header-only row and type 1 the card list; the free products are computed
         * again when the row is bound.
         */
        override fun getItemViewType(position: Int) = if (freeProducts(offers[position]).isEmpty()) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) PlainViewHolder(OfferHeaderItemBase.inflate(inflater, parent, false))
            else CardListViewHolder(BaseOfferBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val offer = offers[position]
            when (holder) {
                is PlainViewHolder -> holder.bind(offer)
                is CardListViewHolder -> {
                    // The card's id is converted to Long and wrapped in a Product that holds only
                    // that id.
                    holder.onItemClick = { id -> onRelatedClick?.invoke(Product(id.toLong())) }
                    holder.bind(offer, freeProducts(offer))
                }
            }
            // Because it runs after the holder's own bind, this replaces any click listener on the
            // row's root. The position passed is the one captured at bind time.
            holder.itemView.setOnClickListener { view -> onViewAllClick?.invoke(view, position) }
        }
    }
}
