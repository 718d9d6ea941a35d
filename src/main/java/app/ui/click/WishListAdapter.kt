/*
 * Binds WishList.Product entries to ProductCellView2 cards and routes each card's taps to the
 * adapter's nullable callback fields. The tap lambdas read those fields when the tap happens, so
 * callbacks assigned after binding still take effect, and a null callback makes the tap do
 * nothing.
 */
package app.ui.click

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.cell.ProductCellView2
import com.elmerio.models.Product
import com.elmerio.models.WishList

/**
 * The wishlist's products as product cards (ProductCellView2): a tap hands the product to
 * [callbackDispatcher], the heart to [adapterHandler] (taking it off the wishlist), the add-to-cart
 * button to [primaryClickListener]. [secondaryClickListener] is the second button's, which the
 * card does not show.
 */
class WishListAdapter : RecyclerView.Adapter<WishListAdapter.CardHolder>() {

    val items = ArrayList<WishList.Product>()

    var callbackDispatcher: ((Any?) -> Any?)? = null
    var adapterHandler: ((Product) -> Unit)? = null
    var primaryClickListener: ((Product) -> Unit)? = null
    var secondaryClickListener: ((Product) -> Unit)? = null

    /** Shows [items] in place of the list shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemsChanged(items: ArrayList<WishList.Product>) {
        // Copying keeps the caller's list separate. If this.items itself were passed, it would be
        // cleared before the copy and leave the adapter empty.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * An entry without a product gives NO_ID.
     */
    override fun getItemId(position: Int): Long = items[position].product?.id ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(ProductCellView2(parent.context, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        // Entries without a product are not bound.
        val product = items[position].product ?: return
        // setData writes the titles only for a promoted or unavailable product, so the name is set first.
        holder.cell.setTitles(product.name, product.promotion?.subTitle)
        holder.cell.setData(product)
        // Listeners are reassigned on every bind, so a recycled card calls back with the product
        // now at its position.
        holder.cell.argOnAddToCartClick = { _, _ -> primaryClickListener?.invoke(product) }
        holder.cell.argOnBtnLikeClick = { _, _ -> adapterHandler?.invoke(product) }
        holder.cell.argOnImageClick = { callbackDispatcher?.invoke(product) }
        holder.cell.setOnClickListener { callbackDispatcher?.invoke(product) }
    }

    class CardHolder(val cell: ProductCellView2) : RecyclerView.ViewHolder(cell)
}
