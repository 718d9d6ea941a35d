/*
 * Shows product pictures as bordered thumbnails, one of them marked as selected. submitList
 * rebuilds the list from plain URLs and resets the selection; onBindViewHolder then sets each
 * thumbnail's picture, rounded corners, stroke and badges from its position and image type.
 * Holders come from onCreateViewHolder inflating product_image3, which the bind step relies on
 * when it casts the binding.
 */
package app.gallery

import app.databinding.ProductImageBindingBase
import app.databinding.ProductImageBinding3

import app.filters.ImageUtils
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.resolveDimension

import listeners.AdapterClickListener

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.ProductDetails

import java.util.ArrayList
import com.elmerio.R

class ProductImagesAdapter(
    val selectedStrokeColor: Int,
) : RecyclerView.Adapter<ProductImageViewHolder>() {
    val images = ArrayList<ProductDetails.Image?>()
    /**
     * The item at this position is bound with a 2 dp stroke in selectedStrokeColor, every other
     * item with a 1 dp stroke in R.color.stroke_primary.
     */
    var selectedPosition = 0
    var onImageSelected: ((Int, ProductDetails.Image?) -> Unit)? = null

    /** Shows the pictures at [urls] (the zoom sheet's thumbnails), the first one chosen. */
    fun submitList(urls: List<String>) {
        images.clear()
        urls.mapTo(images) { ProductDetails.Image(url = it) }
        // The selection returns to 0 even for an empty list, where getItemCount is 0 and nothing
        // is bound.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val image = images[position]
        val isSelected = selectedPosition == position
        // The cast reaches the image field and dirty flags; a holder whose binding is another
        // subclass would throw ClassCastException.
        val binding = holder.viewBinding as ProductImageBinding3
        // Mark the image binding dirty and schedule a rebind.
        binding.image = image?.url
        // The flag word is changed under the binding's lock so a concurrent update of other bits
        // is not lost.
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.notifyChange()
        binding.requestRebind()

        val shapeableImageView: ShapeableImageView = holder.viewBinding.shapeableImageView
        val unit = DimensionUnit.DP
        ImageUtils.setCornerRadii(
            shapeableImageView,
            applyDimension(8.0f, unit),
            applyDimension(8.0f, unit),
            applyDimension(8.0f, unit),
            applyDimension(8.0f, unit),
        )
        shapeableImageView.strokeWidth = if (isSelected) applyDimension(2.0f, unit) else applyDimension(1.0f, unit)
        shapeableImageView.strokeColor = ColorStateList.valueOf(
            if (!isSelected) shapeableImageView.resolveDimension(R.color.stroke_primary) else selectedStrokeColor
        )

        when (image?.type) {
            ProductDetails.ImageType.Image2D -> {
                holder.viewBinding.btnPlayOverlay.visibility = View.GONE
                holder.viewBinding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Video -> {
                holder.viewBinding.btnPlayOverlay.visibility = View.VISIBLE
                holder.viewBinding.iv3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Image3D -> {
                holder.viewBinding.btnPlayOverlay.visibility = View.GONE
                holder.viewBinding.iv3d.visibility = View.VISIBLE
            }
            else -> {}
        }

        // This overrides the badge chosen above: a 3D image shows it only when SDK_INT is 28 or
        // more, so on 27 it stays hidden, and any other or null type hides it.
        holder.viewBinding.iv3d.visibility =
            if (image?.type != ProductDetails.ImageType.Image3D || Build.VERSION.SDK_INT < 28) View.GONE else View.VISIBLE
        // Applies the pending rebind now, so a recycled view does not keep the previous item's
        // picture until the next frame.
        holder.viewBinding.executePendingBindings()

        // Each bind sets a new listener holding the position it was bound at, replacing the one on
        // a recycled view.
        holder.itemView.setOnClickListener(AdapterClickListener(this, holder, position, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutMarker = ProductImageBindingBase.layoutMarker
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate(inflater, R.layout.product_image3, parent, false, null) as ProductImageBindingBase
        return ProductImageViewHolder(binding)
    }
}
