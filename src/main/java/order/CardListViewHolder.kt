package order

import product.details.adapter.OfferAdapter
import adapters.MultiTypeListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseOfferBinding
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.Tag

class CardListViewHolder(private val binding: BaseOfferBinding) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((String) -> Unit)? = null
    /**
     * The multi-type adapter shares this list, so changes to it show up in the adapter.
     */
    private val items = ArrayList<Any>()
    private val itemsAdapter = MultiTypeListAdapter(items).apply { setHasStableIds(true) }
    /**
     * Both adapters enable stable ids before being attached, which RecyclerView requires.
     */
    private val secondaryAdapter = OfferAdapter(itemType = 2).apply { setHasStableIds(true) }

    init {
        val root = binding.root

        root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL, height = LayoutSize.WRAP
        )
        binding.firstListView.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        binding.firstListView.adapter = itemsAdapter
        binding.secondListView.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        binding.secondListView.adapter = secondaryAdapter
        // A product's chip or picture goes to onItemClick with its id.
        itemsAdapter.onItemClick = { tag -> onItemClick?.invoke((tag as Tag).id.toString()) }
        secondaryAdapter.onItemClick = { product -> onItemClick?.invoke((product as Product).id.toString()) }
    }

    /**
     * An offer of the product page's other offers' row: its header, and the products it gives
     * ([products], its free products) as chips of their names and as pictures.
     */
    fun bind(offer: OfferModel, products: List<Product>) {
        binding.offerHeader.bindHeader(offer)
        items.clear()
        items.addAll(products.map { Tag(it.id, it.name) })
        itemsAdapter.notifyDataSetChanged()
        secondaryAdapter.updateItems(products)
    }
}
