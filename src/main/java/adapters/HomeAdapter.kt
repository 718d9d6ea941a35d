package adapters

import android.graphics.Color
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
import app.filters.setOnClick
import app.home.BannerView
import app.home.SettingsClickHandler
import app.home.SettingsSectionHolder
import app.home.CategoryClickListener
import app.home.CategoryHolder
import app.home.NestedListViewHolder
import app.home.PhotoListViewHolder
import app.home.PositionChangeListener
import app.home.SettingsTitleClickListener
import app.home.SettingsTitleHolder
import app.databinding.ListItemBindingBase2
import app.databinding.SliderIndicatorBindingBase
import app.home.CountdownViewHolder
import app.home.DealCountdownTimer
import app.databinding.DealCountdownBinding
import app.filters.DateFormatter
import homepage.StoreFeaturesAdapter
import homepage.TestimonialsAdapter
import android.view.LayoutInflater
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.ComponentType
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory

/**
 * The home tab's list: one row per home page section (HomePageModel), in the server's order. A
 * fixed banner is a BannerView; a photo slider is a NestedListViewHolder paging through its slides
 * (IndexClickHandler); products are a SettingsSectionHolder of product cards (a ProductListAdapter,
 * whose add-to-cart and heart reach onAddToCart and onWishlistClick); categories and brands are a
 * CategoryHolder and a SettingsTitleHolder of picture-and-name cards; a blogs section is a
 * SettingsSectionHolder of article cards (MultiTypeListAdapter mode 5, whose tap reaches
 * onBlogClick); testimonials and store features are a SettingsSectionHolder of TestimonialsAdapter
 * or StoreFeaturesAdapter; square images are a PhotoListViewHolder (its SquareImagesAdapter); a
 * countdown is a CountdownViewHolder. The on*Click callbacks carry what was tapped to HomePageFragment.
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
    var onBlogClick: ((BlogArticle) -> Unit)? = null
    var onProductOptionsClick: ((Product) -> Unit)? = null
    var onStoryClick: ((HomePageModel) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /** Positions are the ids: the list is always replaced whole. */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = items[position].type?.ordinal ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ComponentType.FixedBanner.ordinal -> BannerHolder(BannerView(parent.context))
        ComponentType.PhotosSlider.ordinal -> NestedListViewHolder(SliderIndicatorBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }
        ComponentType.SquareImages.ordinal -> PhotoListViewHolder(ListItemBindingBase2.inflate(LayoutInflater.from(parent.context), parent, false))
        ComponentType.Categories.ordinal -> CategoryHolder(parent)
        ComponentType.Brands.ordinal -> SettingsTitleHolder(parent)
        ComponentType.Countdown.ordinal -> CountdownViewHolder(DealCountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> SettingsSectionHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = items[position]
        when (holder) {
            is BannerHolder -> {
                holder.view.setData(section.settings)
                holder.view.setOnClickListener { onBannerClick?.invoke(section) }
            }
            is NestedListViewHolder -> bindSlider(holder, section)
            is PhotoListViewHolder -> bindSquareImages(holder, section)
            is CountdownViewHolder -> bindCountdown(holder, section)
            is SettingsSectionHolder -> when (section.type) {
                ComponentType.Products -> bindProducts(holder, section)
                ComponentType.Blogs -> bindArticles(holder, section)
                ComponentType.Testimonials, ComponentType.StoreFeatures -> bindShowcase(holder, section)
                else -> bindCards(holder, section)
            }
        }
    }

    /** A testimonials or store features section: its items under its title, in their design. */
    private fun bindShowcase(holder: SettingsSectionHolder, section: HomePageModel) {
        val settings = section.settings
        val design = settings.design
        bindTitle(holder, section)
        val horizontal = section.type == ComponentType.Testimonials || design?.storeFeatureDesign == HomePageModel.StoreFeatureDesign.Scroll
        holder.list.layoutManager = LinearLayoutManager(holder.list.context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        holder.list.adapter = when (section.type) {
            ComponentType.Testimonials -> TestimonialsAdapter().apply {
                this.design = design?.testimonialDesign ?: this.design
                items.addAll(settings.testimonials.orEmpty())
            }
            else -> StoreFeaturesAdapter().apply {
                this.design = design?.storeFeatureDesign ?: this.design
                items.addAll(settings.storeFeatures.orEmpty())
            }
        }
    }

    /**
     * A square images section: its images under its title, in their design, side by side but for
     * one image a row; an image's tap (PositionChangeListener) opens its link.
     */
    private fun bindSquareImages(holder: PhotoListViewHolder, section: HomePageModel) {
        val settings = section.settings
        val design = settings.design
        val photos = settings.imagesUrl.orEmpty()
        holder.binding.emptyTitle.text = settings.title
        holder.binding.emptyTitle.visibility = if (settings.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val horizontal = design?.countSquareImagesDesign != HomePageModel.CountSquareImagesDesign.OneFullWidth
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
        holder.adapter.apply {
            this.design = design?.squareImagesDesign ?: this.design
            imageDimension = design?.imageDimension ?: imageDimension
            countDesign = design?.countSquareImagesDesign ?: countDesign
            items.clear()
            items.addAll(photos)
            onItemClick = PositionChangeListener(holder)
            notifyDataSetChanged()
        }
        holder.itemClickListener = { position -> photos[position].link?.let { onLinkClick?.invoke(it) } }
    }

    /** A countdown section: its title, and the time left to its end, counted down each second. */
    private fun bindCountdown(holder: CountdownViewHolder, section: HomePageModel) {
        holder.binding.tvTitle.text = section.settings.title
        holder.timer?.cancel()
        val left = (DateFormatter.parseDate(section.settings.endDate)?.time ?: 0L) - System.currentTimeMillis()
        holder.timer = DealCountdownTimer(left, 0L, holder).also { it.start() }
    }

    private fun bindTitle(holder: SettingsSectionHolder, section: HomePageModel) {
        holder.title.text = section.settings.title
        holder.title.visibility = if (section.settings.title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** A products section: its title shows more (the section's own products, or its category's). */
    private fun bindProducts(holder: SettingsSectionHolder, section: HomePageModel) {
        val settings = section.settings
        bindTitle(holder, section)
        holder.productsClickListener = { _, _ -> onShowMoreClick?.invoke(section) }
        holder.categoryClickListener = { _, _, _ -> onShowMoreClick?.invoke(section) }
        holder.title.setOnClick(SettingsClickHandler(settings.categoryId == null, holder, settings))
        holder.list.adapter = ProductListAdapter().apply {
            submitPage(1, settings.products ?: arrayListOf())
            onProductAction = { onAddToCart?.invoke(it) }
            onProductActionAlt = { onWishlistClick?.invoke(it) }
            onProductClick = { this@HomeAdapter.onProductClick?.invoke(it) }
        }
    }

    /** A photo slider (NestedListViewHolder): its slides side by side, one a page; a slide's tap opens its link. */
    private fun bindSlider(holder: NestedListViewHolder, section: HomePageModel) {
        val photos = section.settings.imagesUrl.orEmpty()
        holder.adapter.apply {
            design = section.settings.design?.photosSliderDesign
            this.photos.clear()
            this.photos.addAll(photos)
            notifyDataSetChanged()
        }
        holder.itemClickListener = { position -> photos[position as Int].link?.let { onLinkClick?.invoke(it) } }
        holder.adapter.onIndexClick = holder.itemClickListener
    }

    /** A blogs section: its articles' cards under its title. */
    private fun bindArticles(holder: SettingsSectionHolder, section: HomePageModel) {
        bindTitle(holder, section)
        // The article cards (MultiTypeListAdapter's articles, mode 5); a tap opens the article.
        holder.list.adapter = MultiTypeListAdapter(5).apply {
            submitList(section.settings.articles ?: arrayListOf())
            onItemClick = { onBlogClick?.invoke(it as BlogArticle) }
        }
    }

    /** A fixed banner. */
    class BannerHolder(val view: BannerView) : RecyclerView.ViewHolder(view)

    /**
     * A categories or brands section: its cards under its title, which shows more (through
     * CategoryClickListener or SettingsTitleClickListener).
     */
    private fun bindCards(holder: SettingsSectionHolder, section: HomePageModel) {
        bindTitle(holder, section)
        if (holder is CategoryHolder) {
            holder.clickListener = { _, _, _ -> onShowMoreClick?.invoke(section) }
            holder.title.setOnClick(CategoryClickListener(holder, section.settings))
        }
        if (holder is SettingsTitleHolder) {
            holder.titleClickListener = { onShowMoreClick?.invoke(section) }
            holder.title.setOnClick(SettingsTitleClickListener(holder, section.settings))
        }
        holder.list.adapter = CardsAdapter(section)
    }

    /** The cards of one section. */
    private inner class CardsAdapter(val section: HomePageModel) : RecyclerView.Adapter<CardHolder>() {
        private val settings = section.settings

        override fun getItemCount(): Int = when (section.type) {
            ComponentType.Categories -> settings.categories?.size ?: 0
            ComponentType.Brands -> settings.brands?.size ?: 0
            else -> 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(parent)

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            when (section.type) {
                ComponentType.Categories -> settings.categories?.get(position)?.let { category ->
                    holder.bind(null, category.name) { onCategoryClick?.invoke(category) }
                }
                ComponentType.Brands -> settings.brands?.get(position)?.let { brand ->
                    holder.bind(brand.logo, brand.name) { onBrandClick?.invoke(brand) }
                }
                else -> Unit
            }
        }
    }

    /** A card of a category or a brand: picture and name. */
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

        init {
            (itemView as LinearLayout).apply {
                addView(image)
                addView(name)
            }
        }

        fun bind(picture: String?, label: String?, onClick: () -> Unit) {
            image.loadImage(picture)
            name.text = label
            name.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { onClick() }
        }
    }
}
