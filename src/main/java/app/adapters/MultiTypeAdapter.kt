/*
 * Drives one RecyclerView list in one of five modes, chosen once by the constructor's viewType: 0
 * for offer-type filters that inflate and bind themselves, 1 for order ratings, 2 for products
 * with a trailing footer slot, 3 for currencies with one highlighted, and any other value for an
 * order line's selected options. Every override branches on that mode, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree, mode by mode, on what a row's view type
 * number means. The untyped items list and the two untyped fields onItemClick and onValueClick are
 * reused in each mode for handlers, words or a selected code. Whatever code fills them must store
 * the type that the matching branch casts to.
 */
package app.adapters

import product.details.adapter.EmptyViewHolder
import app.databinding.BaseTitledBinding
import app.databinding.ItemCurrencyBinding
import app.databinding.ItemOrderRatingBinding
import app.databinding.ItemProductBinding
import app.databinding.ivProduct
import app.databinding.tvName
import app.databinding.tvPreviousPrice
import app.databinding.tvPrice
import app.filters.DimensionUnit
import app.filters.EllipsizeMode
import app.filters.FontHelper
import app.filters.ImageUtils
import app.filters.LayoutSize
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels
import utils.getColorCompat
import app.filters.themeColor
import utils.getTintedDrawable
import app.filters.isParsableDate
import app.filters.setOnClick
import utils.toStringCardDateFormat
import utils.toStringCardDateTimeFormat
import utils.toStringCardTimeFormat
import app.language.LanguageWordsHelper
import app.language.LanguageWordsHelper as HtmlUtils
import app.language.LanguageWordsHelper as StringFormatter
import app.language.LanguageWordsHelper as IdLabelFormatter
import productlist.ItemViewType
import ratings.RatingViewHolder
import ratings.bindOrderRating
import loadmore.LoadMoreView
import productitems.ProductViewHolder
import app.quatetra.ui.ViewModelHolder
import options.OptionClickListener
import order.ui.OrderProductViewHolder
import order.ui.bindSelectedOption
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderRating
import com.elmerio.models.Product
import com.elmerio.models.SelectedOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File

/**
 * The constructor's viewType is the adapter's mode, fixed for its lifetime, and not RecyclerView's
 * per-row view type; onCreateViewHolder reads it as this.viewType because its own parameter
 * shadows it.
 */
class MultiTypeAdapter(val viewType: Int = SELECTED_OPTIONS) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** The selected options' mode (an order line's options), which the order line's card makes with no mode. */
        const val SELECTED_OPTIONS = 4
    }

    /**
     * Rows of the mode's model type, cast per position in the bind and id methods; it is replaced
     * wholesale by combineItems, submitList and update, never edited in place.
     */
    lateinit var items: ArrayList<Any>
    /**
     * In mode 2 this holds the product tap handler, in mode 3 the selected currency's code, and in
     * mode 1 the rating handler; in the default mode it is passed on to bindSelectedOption.
     */
    var onItemClick: Any? = null
    /**
     * In mode 2 this holds the footer tap handler, in mode 3 the currency click handler, and in
     * mode 1 the LanguageWords set by update.
     */
    var onValueClick: Any? = null

    init {
        when (viewType) {
            // Modes 1 to 4 start with an empty list. Mode 0, or any other value, leaves items
            // unset, so an item count or bind request before combineItems, submitList or update
            // throws on the lateinit access.
            2, 1, 3, 4 -> items = arrayListOf()
        }
    }

    fun combineItems(newList: List<Any>, newList2: List<Any>) {
        // The capacity is the two sizes added together, so both addAll calls fit without a resize;
        // newList's rows come first.
        items = ArrayList<Any>(newList.size + newList2.size).apply {
            addAll(newList)
            addAll(newList2)
        }
        // The two source lists are also stored in the handler fields, replacing whatever handler
        // or value they held. No notify call is made here, so this method alone does not refresh
        // the view.
        onItemClick = newList
        onValueClick = newList2
    }

    /** Mode 2's row tap ([onItemClick]) under the name the search screen gives it (its quick results). */
    var onItemClicked: ((Product) -> Unit)?
        get() = onItemClick as ((Product) -> Unit)?
        set(value) { onItemClick = value }

    /** Mode 2's "display all" footer tap ([onValueClick]) under the name the search screen gives it. */
    var onShowAllClicked: (() -> Unit)?
        get() = onValueClick as (() -> Unit)?
        set(value) { onValueClick = value }

    /** Shows [list] in place of the items (the search screen's quick results). */
    fun submitList(list: List<Any>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter. The
        // full notify rebinds every row, including mode 2's footer slot.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    /** The ratings list's rows (mode 1) with the words they are drawn with. */
    fun update(list: List<Any>, languageWords: LanguageWords) {
        items = ArrayList(list)
        // Mode 1's bind code reads the words back from onValueClick, so they must be set before
        // the rebind that follows.
        onValueClick = languageWords
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        // One extra slot after the products for the load-more footer or an empty spacer
        2 -> items.size + 1
        3 -> items.size
        else -> items.size
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        0 -> (items[position] as OfferTypeFilter).id.toLong()
        // The rating's id is hashed to a Long; a null id gives 0, so every rating without an id
        // shares that one id.
        1 -> (items[position] as OrderRating).id?.hashCode()?.toLong() ?: 0L
        else -> super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int = when (viewType) {
        0 -> {
            // Each filter supplies its own layout resource as its view type; onCreateViewHolder
            // inflates that resource directly.
            val item = items[position]
            (item as OfferTypeFilter).layoutRes
        }

        // These numbers are used as indexes into ItemViewType.values(), so they depend on the
        // enum's declaration order being ITEM_VIEW, LOAD_MORE_BUTTON, EMPTY.
        2 -> when {
            position < items.size -> 0
            // The footer slot becomes the load-more button only when there are 7 or more products:
            // with 7 products position 7 gives 1, and with 5 products position 5 gives 2, an empty
            // spacer.
            items.size >= 7 -> 1
            else -> 2
        }

        else -> super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                with(items[position] as OfferTypeFilter) {
                    bind(holder.itemView)
                }
            }

            // In this mode onValueClick holds LanguageWords and onItemClick holds a (OrderRating)
            // -> Unit handler, both read through the holder's adapter.
            // An order rating row: ratings/OrderRatingRows.kt
            1 -> bindOrderRating(holder, items, position)

            2 -> {
                // The row's view type is computed again from the position rather than read from
                // the holder, which gives the same value as onCreateViewHolder received.
                when (ItemViewType.values()[getItemViewType(position)]) {
                    ItemViewType.ITEM_VIEW -> {
                        val product = items[position] as Product
                        (holder as? ProductViewHolder)?.let { productHolder ->
                            val binding = productHolder.binding
                            binding.tvName.text = product.name ?: ""
                            ImageUtils.loadImage(binding.ivProduct, product.thumbnail)
                            val startingPrice = product.startingPrice
                            val tvPreviousPrice = binding.tvPreviousPrice
                            val tvPrice = binding.tvPrice
                            val currency = productHolder.currency
                            // A starting price takes priority, so a product that also has a
                            // special price still shows "label price" in the theme color with no
                            // struck-out previous price.
                            if (startingPrice != null) {
                                tvPreviousPrice.isVisible = false
                                // Visibility and color are set in every branch because holders are
                                // recycled: a row last used for a sale product would otherwise
                                // keep the error color and the previous price.
                                tvPrice.setTextColor(themeColor)
                                val label = IdLabelFormatter.getWord(productHolder.languageWords, "starting_price")
                                val formattedPrice = product.startingPrice?.formatPrice(currency = currency)
                                tvPrice.text = "$label $formattedPrice"
                            } else if (product.hasSpecialPrice == true) {
                                tvPreviousPrice.isVisible = true
                                tvPrice.setTextColor(tvPrice.getColorCompat(R.color.color_error))
                                tvPrice.text = product.salePrice?.formatPrice(currency = currency)
                                tvPreviousPrice.text = product.regularPrice?.formatPrice(currency = currency)
                            } else {
                                tvPreviousPrice.isVisible = false
                                tvPrice.setTextColor(themeColor)
                                tvPrice.text = product.regularPrice?.formatPrice(currency = currency)
                            }
                            // The handler is looked up at tap time, so setting onItemClicked after
                            // binding still takes effect.
                            binding.root.setOnClick {
                                (onItemClick as? (Product) -> Unit)?.invoke(product)
                            }
                        }
                    }

                    ItemViewType.LOAD_MORE_BUTTON -> {
                        (holder.itemView as? LoadMoreView)?.setOnGetMoreClick {
                            (onValueClick as? () -> Unit)?.invoke()
                        }
                    }

                    ItemViewType.EMPTY -> {
                    }
                }
            }

            3 -> {
                // The holder is built with this adapter in onCreateViewHolder, and its viewModel
                // is the object whose fields are read below; the !! throws if it is null.
                val currencyHolder = holder as ViewModelHolder
                val currency = items[position] as Currency
                val binding = currencyHolder.binding
                binding.tvOptionName.text = currency.name.toString()
                val adapter = currencyHolder.viewModel!!
                // The row's original text colors, kept on the view the first time it is bound
                val defaultColors = (binding.tvOptionName.tag as? ColorStateList)
                    ?: binding.tvOptionName.textColors.also { binding.tvOptionName.tag = it }
                // onItemClick holds the code of the currently selected currency here
                if (currency.code == adapter.onItemClick as String?) {
                    // The highlight color is set for the selected currency and the original
                    // colors are restored otherwise, since rows are recycled.
                    binding.tvOptionName.setTextColor(binding.tvOptionName.getColorCompat(R.color.text_secondary))
                } else {
                    binding.tvOptionName.setTextColor(defaultColors)
                }
                // The listener is replaced on every bind, so a recycled row always reports the
                // currency it currently shows.
                currencyHolder.itemView.setOnClickListener {
                    (adapter.onValueClick as? (Currency) -> Unit)?.invoke(currency)
                }
            }

            // An order line's option row: order/ui/SelectedOptionRow.kt
            else -> bindSelectedOption(holder, items, position, onItemClick, onValueClick)
        }
    }

    /**
     * The result must match the mode branch in onBindViewHolder, which casts the holder to the
     * type created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Here the view type is the layout resource to inflate
                EmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                )
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ItemOrderRatingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_order_rating,
                    parent,
                    false
                )
                // The holder keeps this adapter, which lets bindOrderRating reach the handler and
                // words stored in the fields.
                RatingViewHolder(this, binding)
            }

            2 -> {
                when (ItemViewType.values()[viewType]) {
                    // With no parent passed, the root's layout attributes from XML are not applied
                    // when the view is inflated.
                    ItemViewType.ITEM_VIEW -> ProductViewHolder(ItemProductBinding.inflate(LayoutInflater.from(parent.context)))
                    ItemViewType.LOAD_MORE_BUTTON -> EmptyViewHolder(createLoadMoreView(parent))
                    // The spacer is a bare View with no content, used when there are too few
                    // products for a load-more button.
                    ItemViewType.EMPTY -> EmptyViewHolder(View(parent.context))
                }
            }

            3 -> {
                ViewModelHolder(
                    this,
                    ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {  OrderProductViewHolder(
                BaseTitledBinding.inflate(LayoutInflater.from(parent.context)))}
        }
    }

    // Footer row: a "display all" label followed by a tinted arrow icon
    private fun createLoadMoreView(parent: ViewGroup): LoadMoreView {
        val context = parent.context
        val loadMoreView = LoadMoreView(context, null)

        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.setTextColor(themeColor)
        textView.textSize = 12f
        // The label comes from the view's own language words under the home block's "display_all"
        // key; a missing key leaves a null value, and a TextView shows null as empty text.
        textView.text = loadMoreView.languageWords.blocks.home["display_all"]
        textView.includeFontPadding = false
        FontHelper.applyTypeface(textView, FontTypeface.BOLD)
        val textParams = createLinearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
        textParams.gravity = Gravity.CENTER
        textView.layoutParams = textParams

        val imageView = ImageView(context)
        imageView.id = View.generateViewId()
        // The arrow is tinted with the same theme color as the label; if the drawable lookup
        // returns null, the image view stays empty.
        context.getTintedDrawable(R.drawable.ic_display_all_arrow, themeColor)?.let { imageView.setImageDrawable(it) }
        val imageParams = createLinearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
        imageParams.gravity = Gravity.CENTER
        imageView.layoutParams = imageParams

        val largeMargin = 16f.dpToPixels()
        val smallMargin = 8f.dpToPixels()
        loadMoreView.orientation = LinearLayout.HORIZONTAL
        val viewParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        loadMoreView.gravity = Gravity.CENTER
        // The margins are 16 dp at the sides and bottom and 8 dp at the top, converted to pixels
        // before use.
        viewParams.setMargins(largeMargin, smallMargin, largeMargin, largeMargin)
        loadMoreView.layoutParams = viewParams
        loadMoreView.addView(textView)
        loadMoreView.addView(imageView)
        // Tapping anywhere on the row fires the callback, not just the label or the arrow; nothing
        // happens until a bind supplies onGetMoreClick.
        loadMoreView.setOnClick {
            loadMoreView.onGetMoreClick?.invoke()
        }
        return loadMoreView
    }

}
