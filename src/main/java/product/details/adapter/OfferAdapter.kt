package product.details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.intro.IntroImageView
import com.elmerio.models.appArchitecture.IntroModel

/**
 * One adapter for the image and offer rows; the constructor's itemType picks the row of every
 * item: 4 is an intro page (an [IntroImageView] filling the list, items are the sizes of one
 * page's image). The other kinds its callers name (0 images, 1 bank offers, 2 payment methods)
 * are not written yet and throw when a row is made.
 */
class OfferAdapter(val itemType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    /** Replaces the items with [newItems] and redraws the list. */
    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = itemType

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INTRO_IMAGE -> IntroImageHolder(IntroImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
            else -> throw IllegalArgumentException("OfferAdapter kind $viewType is not written yet")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IntroImageHolder) {
            holder.view.setData(items[position] as ArrayList<IntroModel>)
        }
    }

    /** A row of kind 4: one intro page. */
    class IntroImageHolder(val view: IntroImageView) : RecyclerView.ViewHolder(view)

    companion object {
        const val INTRO_IMAGE = 4
    }
}
