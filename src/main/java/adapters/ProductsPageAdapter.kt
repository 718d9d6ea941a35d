package adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.cell.ProductCellView2
import com.elmerio.models.Product
import homepage.ProductClickHandler
import app.filters.setOnClick

/**
 * The products of a paged product list (a category, offers, a search ...) as product cards
 * (ProductCellView2), page by page: page one (or the chosen products' page 0) replaces the list, a
 * later page is added to its end. ProductGridAdapter and ProductListAdapter are its grid and
 * compact list forms. A card's tap calls [onProductClick], its add-to-cart button
 * [onProductAction], its wishlist heart [onProductActionAlt] and its notify-me button [notifyMe].
 */
abstract class ProductsPageAdapter(private val compactOnly: Boolean) : RecyclerView.Adapter<ProductsPageAdapter.ProductHolder>() {

    val items = ArrayList<Product>()

    var onProductClick: ((Product) -> Unit)? = null
    var onProductAction: ((Product) -> Unit)? = null
    var onProductActionAlt: ((Product) -> Unit)? = null

    /** The notify-me callback of this form of the list: the product's id and its availability notice. */
    protected abstract val notifyMe: ((Long, Product.AvailabilityNotify) -> Any)?

    @SuppressLint("NotifyDataSetChanged")
    fun submitPage(page: Int, products: List<Product>) {
        if (page <= 1) {
            items.clear()
            items.addAll(products)
            notifyDataSetChanged()
        } else {
            val start = items.size
            items.addAll(products)
            notifyItemRangeInserted(start, products.size)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(ProductCellView2(parent.context, compactOnly))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = items[position]
        // setData writes the titles only for a promoted or unavailable product, so the name is set first.
        holder.cell.setTitles(product.name, product.promotion?.subTitle)
        holder.cell.setData(product)
        holder.cell.argOnAddToCartClick = { _, _ -> onProductAction?.invoke(product) }
        holder.cell.argOnBtnLikeClick = { _, _ -> onProductActionAlt?.invoke(product) }
        holder.cell.argOnNotifyMeClick = { id, notify -> notifyMe?.invoke(id, notify) }
        holder.cell.argOnImageClick = ProductClickHandler(this, product, 1)
        holder.cell.setOnClick(ProductClickHandler(this, product, 0))
    }

    /** A product card. */
    class ProductHolder(val cell: ProductCellView2) : RecyclerView.ViewHolder(cell)
}
