/*
 * Shows option values as image tiles in a RecyclerView and reports taps through onValueSelected.
 * Each bind styles the tile from the value's isSelected, isOutOfStock and type: text colour,
 * stroke, opacity, a dotted backdrop and the play or 3D badge. Whether the name and the selected
 * overlay are hidden is fixed per holder from overlayDisabled when the holder is created. Callers
 * fill items directly and must notify the adapter themselves.
 */
package app.product.options2

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOptionBinding
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.loadImage
import app.filters.localizedCornerRadii
import app.filters.setRoundedBackground
import app.product.holders.ImageOptionViewHolder
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import androidx.core.content.ContextCompat as ColorResolver

class OptionValuesAdapter : RecyclerView.Adapter<ImageOptionViewHolder>() {

    /**
     * When false, out-of-stock tiles get no click listener, so onValueSelected never fires for
     * them.
     */
    var allowOutOfStockClick  = false
    /**
     * Read only in onCreateViewHolder, so holders already created keep the value they were built
     * with.
     */
    var overlayDisabled  = false
    /**
     * Receives the tapped value and the adapter position captured when that tile was bound.
     */
    var onValueSelected        : ((ProductOption.OptionValue, Int) -> Unit)? = null
    val items = ArrayList<ProductOption.OptionValue>()
    /**
     * Starts as a blank OptionValue with a null id. onBindViewHolder replaces it with a bound
     * value that is selected, and it keeps doing so only while the stored id is still null.
     */
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()

    override fun getItemCount(): Int = items.size

    /**
     * Uses the hash of the value's id, or 0 when the id is null, so every value with a null id
     * gets id 0. RecyclerView uses these ids only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = (items[position].id?.hashCode() ?: 0).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOptionViewHolder {
        val b = ImageOptionBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return ImageOptionViewHolder(b, hideName = overlayDisabled)
    }

    override fun onBindViewHolder(holder: ImageOptionViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val name = binding.tvName
        name.text = item.name ?: ""
        // A null isOutOfStock counts as in stock. Selected tiles always use themeColor, and only
        // unselected tiles choose between two resource colours by stock.
        val outOfStock = item.isOutOfStock == true
        val root = binding.root
        name.setTextColor(
            if (outOfStock) {
                if (item.isSelected) themeColor else ColorResolver.getColor(root.context, 2131099819)
            } else {
                if (item.isSelected) themeColor else ColorResolver.getColor(root.context, 2131099815)
            }
        )
        binding.ivOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        val hideName = holder.hideName
        binding.ivSelectedOverlay.visibility = if (item.isSelected && !hideName) View.VISIBLE else View.GONE

        val image = binding.ivImage
        image.loadImage(item.imageURL)
        // With hideName, a selected tile keeps a 1 dp stroke instead of 2 dp. Out-of-stock tiles
        // keep this width, but in-stock tiles have it set again below.
        image.strokeWidth = if (item.isSelected) {
            if (hideName) applyDimension(1f, DimensionUnit.DP) else applyDimension(2f, DimensionUnit.DP)
        } else {
            applyDimension(1f, DimensionUnit.DP)
        }

        val dottedBg = binding.ivDottedBg
        // Out-of-stock tiles are drawn at half opacity over a visible backdrop with all four
        // corners at 8 dp. The backdrop uses themeColor when the tile is selected and a resource
        // colour otherwise.
        if (item.isOutOfStock == true) {
            image.alpha = 0.5f
            dottedBg.visibility = View.VISIBLE
            val radius = applyDimension(8f, DimensionUnit.DP)
            if (item.isSelected) {
                dottedBg.setRoundedBackground(
                    dpToPixels(38f),
                    themeColor,
                    localizedCornerRadii(radius, radius, radius, radius),
                )
            } else {
                dottedBg.setRoundedBackground(
                    dpToPixels(38f),
                    ColorResolver.getColor(root.context, 2131099822),
                    localizedCornerRadii(radius, radius, radius, radius),
                )
            }
        } else {
            dottedBg.visibility = View.GONE
            image.alpha = 1f
            // Only in-stock tiles set strokeColor here, so out-of-stock tiles keep whatever stroke
            // colour the view last had.
            image.strokeWidth = if (item.isSelected) {
                applyDimension(2f, DimensionUnit.DP)
            } else {
                applyDimension(1f, DimensionUnit.DP)
            }
            if (item.isSelected) {
                image.strokeColor = ColorStateList.valueOf(themeColor)
            } else {
                image.setStrokeColorResource(2131099822)
            }
        }

        val playOverlay = binding.btnPlayOverlay
        val icon3d = binding.iv3d
        // Only the play badge depends on this branch, because the 3D badge's visibility is
        // computed again right after it. Types not listed leave both badges as they were.
        when (item.type) {
            ProductDetails.ImageType.Image -> {
                playOverlay.visibility = View.GONE
                icon3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Video -> {
                playOverlay.visibility = View.VISIBLE
                icon3d.visibility = View.GONE
            }
            ProductDetails.ImageType.Image3D -> {
                playOverlay.visibility = View.GONE
                icon3d.visibility = View.VISIBLE
            }
            else -> {}
        }
        // 3D preview is only supported from API 28
        icon3d.visibility = if (item.type == ProductDetails.ImageType.Image3D && Build.VERSION.SDK_INT >= 28)
            View.VISIBLE else View.GONE

        // track initially selected value
        if (item.isSelected && selectedValue.id == null) {
            selectedValue = item
        }

        // The listener is set or cleared on every bind so a recycled holder never keeps the
        // listener of an earlier item. The lambda captures the item and position from this bind.
        if (items[position].isOutOfStock == true && !allowOutOfStockClick) {
            root.setOnClickListener(null)
        } else {
            root.setOnClickListener { onValueSelected?.invoke(item, position) }
        }
    }
}
