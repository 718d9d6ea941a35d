package adapters

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.AnalyticsEvents
import app.filters.dpToPixels
import app.filters.loadImage
import app.home.BannerView
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.ComponentType
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory

/**
 * The home tab's list: one row per home page section (HomePageModel), in the server's order. A
 * fixed banner is a BannerView; a photo slider, categories, products and brands are a titled
 * horizontal strip of cards. The on*Click callbacks carry what was tapped to HomePageFragment.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<HomePageModel>()

    /** Handed over before items are rebound, so new sections can report events. */
    var analyticsEvents: AnalyticsEvents? = null

    var onProductClick: ((Product) -> Unit)? = null
    var onCategoryClick: ((StoreCategory) -> Unit)? = null
    var onAddToCart: ((Product) -> Unit)? = null
    var onLinkClick: ((HomePageModel.Link) -> Unit)? = null
    var onWishlistClick: ((Product) -> Unit)? = null
    var onBrandClick: ((Brand) -> Unit)? = null
    var onShowMoreClick: ((HomePageModel) -> Unit)? = null
    var onBannerClick: ((HomePageModel) -> Unit)? = null
    var onBlogClick: ((HomePageModel) -> Unit)? = null
    var onProductOptionsClick: ((Product) -> Unit)? = null
    var onStoryClick: ((HomePageModel) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /** Positions are the ids: the list is always replaced whole. */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = items[position].type?.ordinal ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ComponentType.FixedBanner.ordinal) BannerHolder(BannerView(parent.context))
        else SectionHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = items[position]
        when (holder) {
            is BannerHolder -> {
                holder.view.setData(section.settings)
                holder.view.setOnClickListener { onBannerClick?.invoke(section) }
            }
            is SectionHolder -> holder.bind(section)
        }
    }

    /** A fixed banner. */
    class BannerHolder(val view: BannerView) : RecyclerView.ViewHolder(view)

    /** A titled horizontal strip of the section's cards (slides, categories, products, brands). */
    inner class SectionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {
        private val title = TextView(parent.context).apply { textSize = 16f; setTextColor(Color.BLACK) }
        private val list = RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
        }

        init {
            (itemView as LinearLayout).addView(title)
            (itemView as LinearLayout).addView(list)
        }

        fun bind(section: HomePageModel) {
            title.text = section.settings.title
            title.visibility = if (section.settings.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            title.setOnClickListener { onShowMoreClick?.invoke(section) }
            list.adapter = CardsAdapter(section)
        }
    }

    /** The cards of one section. */
    private inner class CardsAdapter(val section: HomePageModel) : RecyclerView.Adapter<CardHolder>() {
        private val settings = section.settings

        override fun getItemCount(): Int = when (section.type) {
            ComponentType.PhotosSlider -> settings.imagesUrl?.size ?: 0
            ComponentType.Categories -> settings.categories?.size ?: 0
            ComponentType.Products -> settings.products?.size ?: 0
            ComponentType.Brands -> settings.brands?.size ?: 0
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(parent)

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            when (section.type) {
                ComponentType.PhotosSlider -> settings.imagesUrl?.get(position)?.let { photo ->
                    holder.bind(photo.image, photo.link?.label, null, null) { photo.link?.let { onLinkClick?.invoke(it) } }
                }
                ComponentType.Categories -> settings.categories?.get(position)?.let { category ->
                    holder.bind(null, category.name, null, null) { onCategoryClick?.invoke(category) }
                }
                ComponentType.Brands -> settings.brands?.get(position)?.let { brand ->
                    holder.bind(brand.logo, brand.name, null, null) { onBrandClick?.invoke(brand) }
                }
                ComponentType.Products -> settings.products?.get(position)?.let { product ->
                    val price = if (product.hasSpecialPrice == true) product.salePrice else product.regularPrice
                    holder.bind(product.thumbnail, product.name, price?.formatPrice(), product) { onProductClick?.invoke(product) }
                }
                else -> Unit
            }
        }
    }

    /**
     * A card: picture, name, and for a product its price, wishlist heart and add-to-cart button.
     */
    private inner class CardHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        val margin = dpToPixels(4f)
        layoutParams = RecyclerView.LayoutParams(dpToPixels(140f), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
    }) {
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPixels(100f))
        }
        val name = TextView(parent.context).apply { setTextColor(Color.BLACK); maxLines = 2 }
        val price = TextView(parent.context).apply { setTextColor(Color.DKGRAY) }
        val heart = TextView(parent.context).apply { textSize = 18f }
        val addToCart = TextView(parent.context).apply {
            text = "+"
            textSize = 18f
            gravity = Gravity.CENTER
        }
        private val actions = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(heart, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(addToCart, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }

        init {
            (itemView as LinearLayout).apply {
                addView(image)
                addView(name)
                addView(price)
                addView(actions)
            }
        }

        fun bind(picture: String?, label: String?, priceText: String?, product: Product?, onClick: () -> Unit) {
            image.loadImage(picture)
            name.text = label
            name.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            price.text = priceText
            price.visibility = if (priceText == null) View.GONE else View.VISIBLE
            actions.visibility = if (product == null) View.GONE else View.VISIBLE
            if (product != null) {
                heart.text = if (product.favorite?.status == true) "\u2665" else "\u2661"
                heart.setOnClickListener { onWishlistClick?.invoke(product) }
                addToCart.setOnClickListener { onAddToCart?.invoke(product) }
            }
            itemView.setOnClickListener { onClick() }
        }
    }
}
