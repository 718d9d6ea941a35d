/*
 * Holds one product image's data binding and gives its root view to RecyclerView.
 */
package app.gallery

import app.databinding.ProductImageBindingBase

import androidx.recyclerview.widget.RecyclerView

class ProductImageViewHolder(val viewBinding: ProductImageBindingBase) : RecyclerView.ViewHolder(viewBinding.root)
