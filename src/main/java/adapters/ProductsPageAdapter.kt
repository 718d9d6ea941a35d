package adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.filters.loadImage
import com.elmerio.models.Product

/**
 * The products of a paged product list (a category, offers, a search ...) as cards, page by page:
 * page one (or the chosen products' page 0) replaces the list, a later page is added to its end.
 * ProductGridAdapter and ProductListAdapter are its grid and list forms. A card's tap calls
 * [onProductClick], its add-to-cart button [onProductAction], its wishlist heart
 * [onProductActionAlt] and, for a product that is out of stock, its notify-me button [notifyMe].
 */
abstract class ProductsPageAdapter(private val isGrid: Boolean) : RecyclerView.Adapter<ProductsPageAdapter.ProductHolder>() {

    val items = ArrayList<Product>()

    var onProductClick: ((Product) -> Unit)? = null
    var onProductAction: ((Product) -> Unit)? = null
    var onProductActionAlt: ((Product) -> Unit)? = null

    /** The notify-me callback of this form of the list. */
    protected abstract val notifyMe: ((Product) -> Unit)?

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(parent, isGrid)

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = items[position]
        holder.bind(product)
        holder.itemView.setOnClickListener { onProductClick?.invoke(product) }
        holder.heart.setOnClickListener { onProductActionAlt?.invoke(product) }
        holder.addToCart.setOnClickListener {
            if (product.isAvailable == false) notifyMe?.invoke(product) else onProductAction?.invoke(product)
        }
    }

    /** A product card: picture, name, price, wishlist heart and add-to-cart button. */
    class ProductHolder(parent: ViewGroup, isGrid: Boolean) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = if (isGrid) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        val margin = dpToPixels(4f)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
    }) {
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = if (isGrid) LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPixels(120f))
            else LinearLayout.LayoutParams(dpToPixels(90f), dpToPixels(90f))
        }
        val name = TextView(parent.context).apply { setTextColor(Color.BLACK); maxLines = 2 }
        val price = TextView(parent.context).apply { setTextColor(Color.DKGRAY) }
        val heart = TextView(parent.context).apply { textSize = 18f }
        val addToCart = TextView(parent.context).apply {
            text = "+"
            textSize = 18f
            gravity = Gravity.CENTER
        }

        init {
            val actions = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(heart, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(addToCart, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            val texts = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(name)
                addView(price)
                addView(actions)
            }
            (itemView as LinearLayout).apply {
                addView(image)
                addView(texts, LinearLayout.LayoutParams(if (isGrid) ViewGroup.LayoutParams.MATCH_PARENT else 0, ViewGroup.LayoutParams.WRAP_CONTENT, if (isGrid) 0f else 1f))
            }
        }

        fun bind(product: Product) {
            image.loadImage(product.thumbnail)
            name.text = product.name
            val shownPrice = if (product.hasSpecialPrice == true) product.salePrice else product.regularPrice
            price.text = shownPrice?.formatPrice()
            price.visibility = if (shownPrice == null) View.GONE else View.VISIBLE
            heart.text = if (product.favorite?.status == true) "\u2665" else "\u2661"
        }
    }
}
