/*
 * Backs one RecyclerView list whose row kind is fixed for the adapter's lifetime by `viewType`:
 * tags, brands, blog articles, loyalty banners, plain strings, contact rows, icon rows, products
 * or order actions. `items` holds untyped values that each mode casts to its own model while
 * binding, so a caller must fill it with the type that matches the mode. Both `onCreateViewHolder`
 * and `onBindViewHolder` switch on the adapter's mode rather than on the per-row type. Every list
 * replacement goes through `submitList`, which refills the shared list and redraws all rows.
 * Clicks are wired at bind time by listener objects that receive this adapter and a numeric action
 * code.
 */
package adapters

import brands.BrandCardView
import brands.BrandCardViewHolder
import brands.BrandView
import brands.BrandViewHolder
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ClickDispatcher
import app.dispatch.ClickAction
import app.databinding.AccountHeaderBinding
import app.databinding.ActionItemBinding2
import app.databinding.BaseIconBinding
import app.databinding.BlogTagItemBinding
import app.databinding.BrandItemBinding
import app.databinding.ImageCardBinding2
import app.databinding.PlainItemBinding
import app.databinding.QuateTraItemBinding
import app.databinding.iconText
import app.databinding.iconView
import app.databinding.ivArticleImage
import app.databinding.logo
import app.databinding.nameText
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.codePointToString
import app.filters.createFrameLayoutParams
import app.filters.loadImage
import app.filters.parseColorOrWhite
import app.filters.resolveDimension
import app.filters.setOnClick
import app.home.ui.ArticleViewHolder
import app.listeners.ItemClickListener
import app.loyalty.items.PlainItemHolder
import app.loyalty.ui2.LoyaltyBannerViewHolder
import app.quatetra.ui.ContactLinksHolder
import app.quatetra.ui.StoreDocumentsHolder
import app.ui.viewholders.TagViewHolder
import handlers.ArticleClickListener
import ui.adapter.ProductViewHolder
import accountview.ActionViewHolder
import orderdetails.OrderActionItem
import callbacks.BranchSelectLambda
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.QuateTra
import com.elmerio.models.Tag
import com.elmerio.R

/**
 * The primary constructor is private, so callers pick a mode with an empty list, or pass a list
 * and get mode 1. `items` is the caller's own list object, so the caller's later changes to it
 * show up here only after a notify call.
 */
class MultiTypeListAdapter private constructor(val viewType: Int, val items: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Secondary constructor for default viewType
    constructor(items: ArrayList<Any>) : this(1, items)

    // Secondary constructor for default items
    constructor(viewType: Int) : this(viewType, ArrayList())

    /**
     * Copied into each `ProductViewHolder` as it binds in mode 10 and the default mode, so a new
     * value reaches only rows bound after it is set.
     */
    var onItemClick: ((Any) -> Unit)? = null

    /** [onItemClick] under the name the search screen gives it (its history's rows). */
    var onItemClicked: ((Any) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    /** Shows [list] in place of the items (the search screen's history). */
    fun submitList(list: List<Any>) {
        // Clearing and refilling keeps the same list object, which the constructor may share with
        // the caller.
        items.clear()
        items.addAll(list)
        // Redraws every row with no item animations, because the change isn't described more
        // precisely.
        notifyDataSetChanged()
    }

    /** [submitList] under the names the order's options sheet, the settings' options sheet and the store's social links give it. */
    fun updateAdapter(list: List<Any>) = submitList(list)

    fun updateList(list: List<Any>, languageWords: LanguageWords) = submitList(list)

    fun submitItems(list: List<Any>) = submitList(list)

    /**
     * Works only when the items are products, since the whole list is cast to
     * `ArrayList<Product>`. Each product is looked up in the cart by matching `productId` to `id`,
     * which takes items × cart entries steps.
     */
    fun syncCartSelection(cartItems: ArrayList<ProductDetails>?) {
        val products = items as ArrayList<Product>
        products.forEach { product ->
            val cartItem = cartItems?.find { it.productId == product.id }
            // A null or empty cart deselects every product. Example: a cart entry with productId 7
            // and a null quantity marks product 7 selected with quantity 1.
            if (cartItem != null) {
                product.isSelectedInCart = true
                product.quantityInCart = cartItem.quantity ?: 1
            } else {
                // A deselected product keeps its previous `quantityInCart`; only the flag is
                // cleared.
                product.isSelectedInCart = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Builds ids from the hash code of each model's id. RecyclerView reads them only when stable
     * ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> (items[position] as BlogTag).id.hashCode().toLong()
            1 -> {
                // Falls back to the position when the tag has no id
                val tag = items[position] as Tag
                (tag.id ?: position).hashCode().toLong()
            }
            // In modes 2 to 6, a row without an id gets 0, so all such rows share that value.
            2 -> (items[position] as Tag).id?.hashCode()?.toLong() ?: 0L
            3, 4 -> (items[position] as Brand).id?.hashCode()?.toLong() ?: 0L
            5 -> (items[position] as BlogArticle).id?.hashCode()?.toLong() ?: 0L
            6 -> (items[position] as Brand).id?.hashCode()?.toLong() ?: 0L
            10 -> (items[position] as Product).id.hashCode().toLong()
            // Order actions have no model id, so the position itself is used.
            11 -> position.toLong()
            12 -> (items[position] as Product).id.hashCode().toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Mode 9 returns the position, so every row has its own view type and its own recycled-holder
     * pool. A holder is therefore never reused at another position. Every other mode returns the
     * default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            9 -> position
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch casts the holder and the item to the mode's types. An item of another type
     * throws `ClassCastException`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (holder as TagViewHolder).apply {
                    bindItem(items[position], true)
                    // The listener is built with the position captured at this bind and runs on
                    // each click. Action codes 0, 2 and 4 tell the three tag modes apart, and only
                    // mode 0 passes `true` to `bindItem`.
                    binding.root.setOnClick { ViewClickListener(position,0,this@MultiTypeListAdapter)(it) }
                }
            }
            1 -> {
                (holder as TagViewHolder).apply {
                    bindItem(items[position], false)
                    binding.root.setOnClick { ViewClickListener(position,2,this@MultiTypeListAdapter)(it) }
                }
            }
            2 -> {
                (holder as TagViewHolder).apply {
                    bindItem(items[position], false)
                    binding.root.setOnClick { ViewClickListener(position,4,this@MultiTypeListAdapter)(it) }
                }
            }
            3 -> {
                (holder as BrandViewHolder).apply {
                    val item = items[position] as Brand
                    // Code 16 here and code 17 in the card mode let the receiver tell a plain
                    // brand view from a brand card.
                    view.setOnClick(ClickAction(16,this@MultiTypeListAdapter, item))
                    view.setData(item)
                }
            }
            4 -> {
                (holder as BrandCardViewHolder).apply {
                    val item = items[position] as Brand
                    card.setOnClick(ClickAction(17,this@MultiTypeListAdapter, item))
                    card.setData(item)
                }
            }
            5 -> {
                (holder as ArticleViewHolder).apply {
                    val item = items[position] as BlogArticle
                    binding.apply {
                        subtitleText.text = item.name
                        titleText.text = item.createdAt
                        iconText.setTitle(item.author)
                        // When the image is empty the picture is cleared, so a recycled holder
                        // shows no earlier article's picture.
                        if(!item.image.isNullOrEmpty()){
                            ivArticleImage.loadImage(item.image)
                        } else {
                            ivArticleImage.setImageDrawable(null)
                        }
                        // Code 25 marks the click as coming from the article list and carries the
                        // bound article.
                        root.setOnClick(ArticleClickListener(25,this@MultiTypeListAdapter, item))
                    }
                }
            }
            6 -> {
                (holder as LoyaltyBannerViewHolder).apply {
                    val item = items[position] as Brand
                    binding.apply {
                        logo.loadImage(item.logo)

                        // A fixed border color and a 1 dp stroke width are set again on every
                        // bind, together with the logo and name.
                        logo.strokeColor = ColorStateList.valueOf(parseColorOrWhite("#E6E6E9"))
                        logo.strokeWidth = applyDimension(1.0f, DimensionUnit.DP)
                        nameText.text = item.name
                        root.setOnClickListener(ClickDispatcher(15, adapter, item))
                    }
                }
            }
            // An out-of-range position or a null value skips the bind, and so does a holder that
            // is not a `PlainItemHolder`. A value that is not a String still throws.
            7 -> {
                (items.getOrNull(position) as String?)?.let { item ->
                    (holder as? PlainItemHolder)?.apply {
                        binding.apply {
                            label.text = item
                            // Code 8 sends the row's string along with the click.
                            binding.root.setOnClick(BranchSelectLambda(8, this@MultiTypeListAdapter,item))
                        }
                    }
                }
            }
            8 -> {
                (holder as ContactLinksHolder).apply {
                    val item = items[position] as QuateTra
                    itemView.apply {
                        binding.apply {
                            title.text = item.name.toString()
                            val codePoint = item.icon
                            // The numeric icon is turned into a character for an icon font.
                            // Without it the view is hidden, and because visibility is set both
                            // ways a recycled row never keeps an earlier icon.
                            codePoint?.let {
                                iconView.text = it.toInt().codePointToString()
                                iconView.visibility = View.VISIBLE
                            } ?: run {
                                iconView.visibility = View.GONE
                            }
                            // Code 23 marks the click as coming from a contact row and carries the
                            // bound item.
                            itemView.setOnClickListener(ClickDispatcher(23, this@MultiTypeListAdapter, item))
                        }
                    }
                }
            }
            9 -> {
                (holder as StoreDocumentsHolder).apply {
                    val item = items[position] as QuateTra
                    itemView.apply {
                        binding.apply {
                            // TikTok rows use one asset font and all other types use another. The
                            // font file is read from assets again on every bind.
                            when(item.type){
                                QuateTra.ContactType.Tiktok ->{
                                    iconView.typeface = Typeface.create(Typeface.createFromAsset(root.context.assets,
                                        "fonts/awesome.ttf"),Typeface.NORMAL)
                                }
                                else ->{
                                    iconView.typeface = Typeface.create(Typeface.createFromAsset(root.context.assets,
                                        "fonts/sallaicons.ttf"),Typeface.NORMAL)
                                }
                            }
                            // A null icon leaves the view with no text.
                            iconView.text = item.icon?.codePointToString()
                            // Only the icon responds to clicks here, with code 24, not the whole
                            // row.
                            iconView.setOnClickListener(ClickDispatcher(24, this@MultiTypeListAdapter, item))
                        }
                    }
                }
            }
            10 -> {
                (holder as ProductViewHolder).apply {
                    val item = items[position] as Product
                    // Set before `bind` so the holder has the current callback while it binds.
                    onItemClick = this@MultiTypeListAdapter.onItemClick
                    bind(item)
                }
            }
            11 -> {
                (holder as ActionViewHolder).apply {
                    // Code 6 together with the position lets the listener look up which order
                    // action was tapped.
                    binding.root.setOnClickListener(
                        ItemClickListener(
                            this@MultiTypeListAdapter,
                            position,
                            6
                        )
                    )
                    val item = items[position] as OrderActionItem
                    binding.iconText.apply {
                        // The value resolved from `R.color.text_primary` is applied to both the
                        // title and the icon.
                        val color = resolveDimension(R.color.text_primary)
                        setTitle(item.label)
                        setIcon(item.icon)
                        setTitleColor(color)
                        setIconColor(color)
                    }
                }

            }
            else -> {
                (holder as ProductViewHolder).apply {
                    val item = items[position] as Product
                    onItemClick = this@MultiTypeListAdapter.onItemClick
                    bind(item)
                }
            }
        }
    }

    /**
     * The holder kind comes from this adapter's mode, and the `viewType` argument is not read. In
     * mode 9 the per-position type only keeps the pools apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Inflating without a parent drops the root's XML layout params, so RecyclerView
                // gives the row default ones. Modes 0, 1, 2, 7, 10 and the default mode inflate
                // this way, while the others pass `parent` with `false` and keep them.
                TagViewHolder(
                    BlogTagItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            1 -> {
                TagViewHolder(
                    BlogTagItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            2 -> {
                TagViewHolder(
                    BlogTagItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            3 -> {
                // The brand view is built in code, and no layout params are set on it here.
                BrandViewHolder(
                    BrandView(parent.context)
                )
            }
            4 -> {
                val view = BrandCardView(parent.context)
                // The card layout is inflated into the new view as its children. Layout params are
                // then set by hand to full width and wrapped height, since the view was never
                // attached to a parent.
                View.inflate(parent.context, R.layout.brand_card, view)
                view.layoutParams = createFrameLayoutParams(
                    widthValue = LayoutSize.FILL,
                    heightValue = LayoutSize.WRAP
                )
                BrandCardViewHolder(view)
            }
            5 -> {
                ArticleViewHolder(
                    ImageCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            6 -> {
                // The banner holder also receives this adapter.
                LoyaltyBannerViewHolder(
                    this@MultiTypeListAdapter,
                    BrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            7 -> {
                PlainItemHolder(
                    PlainItemBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }
            8 -> {
                // This holder receives this adapter as well, although its click listener is built
                // during binding.
                ContactLinksHolder(
                    this@MultiTypeListAdapter,
                    QuateTraItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            9 -> {
                StoreDocumentsHolder(
                    this@MultiTypeListAdapter,
                    BaseIconBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            10 -> {
                // Mode 10 and the default mode create identical product holders.
                ProductViewHolder(
                    AccountHeaderBinding.inflate(LayoutInflater.from(parent.context))
                )
            }
            11 -> {
                ActionViewHolder(
                    ActionItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ProductViewHolder(
                    AccountHeaderBinding.inflate(LayoutInflater.from(parent.context))
                )
            }
        }
    }

}
