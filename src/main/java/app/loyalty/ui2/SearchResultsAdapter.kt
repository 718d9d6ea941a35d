package app.loyalty.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import com.elmerio.models.Brand
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A loyalty prize's products and brands (LoyaltyPrizeDetailsFragment's included and excluded
 * lists; written from its calls): a row shows a product's or a brand's name, the products first.
 */
class SearchResultsAdapter : RecyclerView.Adapter<SearchResultsAdapter.NameHolder>() {
    private val products = ArrayList<Product>()
    private val brands = ArrayList<Brand>()

    class NameHolder(val nameView: ElmerioTextView) : RecyclerView.ViewHolder(nameView)

    /** The prize's products ([excluded]: the list of those it does not apply to). */
    @Suppress("UNUSED_PARAMETER")
    fun updateProducts(excluded: Boolean, list: ArrayList<Product>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    /** The prize's brands ([excluded]: the list of those it does not apply to). */
    @Suppress("UNUSED_PARAMETER")
    fun updateBrands(excluded: Boolean, list: ArrayList<Brand>) {
        brands.clear()
        brands.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NameHolder(
        ElmerioTextView(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 10f.dpToPixels, 0, 10f.dpToPixels)
        }
    )

    override fun getItemCount() = products.size + brands.size

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        holder.nameView.text = if (position < products.size) products[position].name else brands[position - products.size].name
    }
}
