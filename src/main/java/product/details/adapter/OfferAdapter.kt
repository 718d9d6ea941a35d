/*
 * A RecyclerView adapter that gives every row the same view type, the one fixed when it is built.
 * So onCreateViewHolder builds one kind of holder, and onBindViewHolder picks its binding by the
 * holder's class. Items are kept untyped in one list that updateItems replaces whole, and each
 * bind casts its item to the type its holder expects. Only product rows take taps, and they are
 * passed to whatever onItemClick holds at tap time.
 */
package product.details.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.filters.dpToPixels
import app.filters.loadImage
import com.elmerio.models.OfferModel
import androidx.recyclerview.widget.RecyclerView
import app.intro.IntroImageView
import app.ui.viewholders.ProductSliderViewHolder
import androidx.databinding.DataBindingUtil
import com.elmerio.R
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.IntroModel

/**
 * One adapter for the image and offer rows; the constructor's itemType picks the row of every
 * item: 4 is an intro page (an [IntroImageView] filling the list, items are the sizes of one
 * page's image), 0 a payment method of a bank offer (its name), 1 a bank offer of the offers'
 * grid (its card, app/ui/viewholders/ProductSliderViewHolder: the bank's logo, its payment
 * methods and the special offer's corner), 2 a product an offer gives (order/CardListViewHolder:
 * its picture and name; a tap goes to [onItemClick]).
 */
class OfferAdapter(val itemType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every row kind's items as Any. The cast in onBindViewHolder throws if an item is not
     * the type its holder expects, e.g. a String given to an adapter built with 2.
     */
    val items = ArrayList<Any>()
    /**
     * Read when the tap happens, not when the row is bound, so a callback set after binding still
     * gets taps; while it is null, taps are dropped.
     */
    var onItemClick: ((Any) -> Unit)? = null

    /** Replaces the items with [newItems] and redraws the list. */
    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // No per-item changes are reported, so the whole list redraws.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position gives the same value, so the list keeps one holder pool and the when in
     * onCreateViewHolder only ever takes one branch.
     */
    override fun getItemViewType(position: Int): Int = itemType

    /**
     * The id is the position, so after updateItems the row at position 3 keeps id 3 whatever item
     * it now shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An itemType outside 0, 1, 2 and 4 throws as soon as the first row is created, e.g. 3.
        return when (viewType) {
            INTRO_IMAGE -> IntroImageHolder(IntroImageView(parent.context).apply {
                // The intro page fills the list in both directions, so each page takes the whole
                // viewport.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
            // This padding is in raw pixels, while the product row converts its padding from dp.
            PAYMENT_METHOD -> TextHolder(TextView(parent.context).apply { setPadding(12, 4, 12, 4) })
            BANK_OFFER -> ProductSliderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_bank_offer, parent, false))
            OFFER_PRODUCT -> ProductHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(dpToPixels(4f), dpToPixels(4f), dpToPixels(4f), dpToPixels(4f))
                // A 64 by 64 dp picture goes above the centred name. ProductHolder finds these two
                // children by index, so the picture must be added first and the name second.
                addView(ImageView(context), LinearLayout.LayoutParams(dpToPixels(64f), dpToPixels(64f)))
                addView(TextView(context).apply { gravity = Gravity.CENTER })
            })
            else -> throw IllegalArgumentException("OfferAdapter kind $viewType is not written yet")
        }
    }

    /**
     * The cast to ArrayList<IntroModel> is unchecked: only the list type is checked at runtime,
     * not its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type; a holder that matches no
        // branch is left unbound.
        when (holder) {
            is IntroImageHolder -> holder.view.setData(items[position] as ArrayList<IntroModel>)
            is TextHolder -> holder.text.text = items[position].toString()
            is ProductSliderViewHolder -> holder.bind(items[position] as OfferModel)
            is ProductHolder -> (items[position] as Product).let { product ->
                holder.picture.loadImage(product.thumbnail)
                holder.name.text = product.name
                // The listener is set again on every bind, so a recycled row reports the product
                // it shows now.
                holder.itemView.setOnClickListener { onItemClick?.invoke(product) }
            }
        }
    }

    /** A row of kind 0: a payment method's name. */
    class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** A row of kind 2: the product's picture over its name. */
    class ProductHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        /**
         * Children are read by the index they were added at in onCreateViewHolder: 0 is the
         * picture and 1 the name.
         */
        val picture = view.getChildAt(0) as ImageView
        val name = view.getChildAt(1) as TextView
    }

    /** A row of kind 4: one intro page. */
    class IntroImageHolder(val view: IntroImageView) : RecyclerView.ViewHolder(view)

    /**
     * These values are the ones the constructor's itemType must take; there is no kind 3.
     */
    companion object {
        const val PAYMENT_METHOD = 0
        const val BANK_OFFER = 1
        const val OFFER_PRODUCT = 2
        const val INTRO_IMAGE = 4
    }
}
