/*
 * Shows three lists in one recycler: product names first, then category names, then at most one
 * trailing row that holds all the brands. Each update replaces one list and redraws everything.
 * View type 0 is a name row built in code; type 1 is the inflated prize_items layout wrapped in
 * PrizeItemsHolder, whose item taps are cast to Brand and forwarded.
 */
package app.loyalty.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutBinding
import app.filters.dpToPixels
import app.loyalty.ui3.PrizeItemsHolder
import com.elmerio.R
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A loyalty prize's products, categories and brands (LoyaltyPrizeDetailsFragment's included and
 * excluded lists; written from its calls): a row shows a product's or a category's name, and the
 * brands come last in one row, PrizeItemsHolder's list. A row's tap hands its item on.
 */
class SearchResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val products = ArrayList<Product>()
    private val categories = ArrayList<StoreCategory>()
    private val brands = ArrayList<Brand>()

    var onProductClick: ((Product) -> Unit)? = null
    var onCategoryClick: ((StoreCategory) -> Unit)? = null
    var onBrandClick: ((Brand) -> Unit)? = null

    class NameHolder(val nameView: ElmerioTextView) : RecyclerView.ViewHolder(nameView)

    /** The prize's products ([excluded]: the list of those it does not apply to). */
    @Suppress("UNUSED_PARAMETER")
    fun updateProducts(excluded: Boolean, list: ArrayList<Product>) {
        products.clear()
        products.addAll(list)
        /**
         * Every row is redrawn because a change in one list shifts the positions of every list
         * after it; the same holds for the two updates below.
         */
        notifyDataSetChanged()
    }

    /** The prize's categories ([excluded]: the list of those it does not apply to). */
    @Suppress("UNUSED_PARAMETER")
    fun updateCategories(excluded: Boolean, list: ArrayList<StoreCategory>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    /** The prize's brands ([excluded]: the list of those it does not apply to). */
    @Suppress("UNUSED_PARAMETER")
    fun updateBrands(excluded: Boolean, list: ArrayList<Brand>) {
        brands.clear()
        brands.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Positions below products plus categories are name rows, and the one after them is the brands
     * row; with 3 products and 2 categories, positions 0 to 4 are type 0 and position 5 is type 1.
     */
    override fun getItemViewType(position: Int) = if (position < products.size + categories.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) NameHolder(
            ElmerioTextView(parent.context, null).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, 10f.dpToPixels, 0, 10f.dpToPixels)
            }
        ) else {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.prize_items, parent, false) as ConstraintLayout
            // LayoutBinding is built from the inflated root and from the list and title views
            // found in it by id.
            PrizeItemsHolder(LayoutBinding(layout, layout.findViewById(R.id.prize_items_list), layout.findViewById(R.id.prize_items_title), 0)).apply {
                // Taps arrive untyped and are cast to Brand; onBrandClick is read only when a tap
                // happens, so it can be set after the row is created.
                onItemClick = { brand -> onBrandClick?.invoke(brand as Brand) }
            }
        }

    /**
     * All brands share one row, and there is none when the list is empty; 3 products, 2 categories
     * and 4 brands give 6 rows.
     */
    override fun getItemCount() = products.size + categories.size + if (brands.isEmpty()) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The brands row is matched first, so it is never cast to NameHolder, and each bind
            // hands it the whole brands list again.
            holder is PrizeItemsHolder -> holder.bind(brands)
            position < products.size -> (holder as NameHolder).nameView.apply {
                val product = products[position]
                text = product.name
                setOnClickListener { onProductClick?.invoke(product) }
            }
            else -> (holder as NameHolder).nameView.apply {
                // Category rows are offset by the product count: with 3 products, position 4 shows
                // categories[1].
                val category = categories[position - products.size]
                text = category.name
                setOnClickListener { onCategoryClick?.invoke(category) }
            }
        }
    }
}
