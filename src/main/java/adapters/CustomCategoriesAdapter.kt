package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.categories2.BannerViewHolder
import app.categories2.GridCategoryViewHolder
import app.categories2.ItemViewHolder
import app.categories2.SliderViewHolder
import app.categories2.onBannerClick
import app.categories2.onCategoryCardClick
import app.categories2.onGridSectionClick
import app.databinding.BannerBinding
import app.databinding.CardImageBinding
import app.databinding.CartSummaryBaseBinding
import app.databinding.GridBinding
import app.filters.codePointToString
import app.filters.loadImage
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.CustomCategoriesModel.CustomCategory

/**
 * The custom design's list of categories, each drawn from its settings: entries as a grid when
 * the design has one (opening and closing when collapsible), otherwise as a slider; a picture
 * without a title as a banner; anything else as a card. A tap on a category, or on one of its
 * entries, reaches [onSelect] with the category.
 */
class CustomCategoriesAdapter(diffCallback: DiffUtil.ItemCallback<CustomCategory>) :
    ListAdapter<CustomCategory, RecyclerView.ViewHolder>(diffCallback) {

    /** The design that holders made from now on are styled with. */
    var design = CategoriesDesign()
    var onSelect: ((CustomCategory) -> Unit)? = null

    fun updateDesign(design: CategoriesDesign) {
        this.design = design
    }

    override fun getItemViewType(position: Int): Int {
        val settings = getItem(position).settings
        return when {
            !settings?.items.isNullOrEmpty() -> if (design.grid != null) GRID else SLIDER
            !settings?.image.isNullOrEmpty() && settings?.title.isNullOrEmpty() -> BANNER
            else -> CARD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GRID -> GridCategoryViewHolder(GridBinding.inflate(inflater, parent, false), design)
            SLIDER -> SliderViewHolder(CartSummaryBaseBinding.inflate(inflater, parent, false))
            BANNER -> BannerViewHolder(BannerBinding.inflate(inflater, parent, false), design)
            else -> ItemViewHolder(CardImageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)
        val settings = category.settings
        val select: (Any?) -> Unit = { onSelect?.invoke(category) }
        when (holder) {
            is GridCategoryViewHolder -> {
                holder.onItemClick = select
                holder.adapter.onCategoryClick = { holder.onItemClick?.invoke(it) }
                holder.binding.tvTitle.text = settings?.title ?: category.name
                val collapsible = settings?.collapsible == true
                // A collapsible grid starts as it was left: its glyph and its entries follow isOpened.
                holder.binding.titleText.visibility = if (collapsible) View.VISIBLE else View.GONE
                holder.binding.titleText.text = codePointToString(if (category.isOpened) 60024 else 59982)
                holder.binding.viewSeparatorHorizontal.visibility = if (collapsible && category.isOpened) View.VISIBLE else View.GONE
                holder.adapter.submitList(if (!collapsible || category.isOpened) settings?.items else arrayListOf())
                holder.itemView.setOnClickListener { onGridSectionClick(category, holder) }
            }
            is SliderViewHolder -> {
                holder.onItemClick = select
                holder.adapter.onCategoryClick = { holder.onItemClick?.invoke(it) }
                // The section's title shows in the list's text.
                holder.binding.emptyText.text = settings?.title ?: category.name
                holder.adapter.submitList(settings?.items)
            }
            is BannerViewHolder -> {
                holder.onItemClick = select
                holder.binding.bannerImage.loadImage(settings?.image)
                holder.itemView.setOnClickListener { onBannerClick(category, holder) }
            }
            is ItemViewHolder -> {
                holder.onItemClick = select
                holder.binding.image.loadImage(settings?.image)
                holder.binding.title.text = settings?.title ?: category.name
                holder.itemView.setOnClickListener { onCategoryCardClick(category, holder) }
            }
        }
    }

    private companion object {
        const val GRID = 0
        const val SLIDER = 1
        const val BANNER = 2
        const val CARD = 3
    }
}

/** Tells the custom design's categories apart by id, then by their content. */
object CustomCategoryDiffCallback : DiffUtil.ItemCallback<CustomCategory>() {
    override fun areItemsTheSame(oldItem: CustomCategory, newItem: CustomCategory) = oldItem._id == newItem._id
    override fun areContentsTheSame(oldItem: CustomCategory, newItem: CustomCategory) = oldItem == newItem
}
