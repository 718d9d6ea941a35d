package com.elmerio.features.menuTheme.productsListRestaurant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.Product

/** The products of the menu's pages and of its search: name, price and an add button ([onAdd]). */
class MenuProductsAdapter(private val onAdd: (Product) -> Unit) :
    ListAdapter<Product, MenuProductsAdapter.Holder>(Same) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.product_name)!!
        val price: TextView = view.findViewById<TextView>(R.id.product_price)!!
        val add: View = view.findViewById<View>(R.id.add_button)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_product_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name
        holder.price.text = (product.salePrice ?: product.regularPrice)?.formatPrice()
        holder.add.setOnClickListener { onAdd(product) }
    }

    private object Same : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
    }
}
