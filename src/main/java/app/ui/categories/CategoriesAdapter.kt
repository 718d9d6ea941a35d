/*
 * Shows custom categories as menu rows whose look comes from the shared design and each category's
 * isSelected flag. updateItems swaps the design and the list together and rebinds everything.
 * onBindViewHolder then picks the colours, shows the image, icon or title the side-menu style
 * allows, and sets padding, font and colours per style. Taps go through the holder's onItemClick,
 * which is copied from onSelect on each bind, so a new onSelect takes effect on the next bind.
 */
package app.ui.categories

import app.category.holders.CategoryDesignViewHolder
import app.databinding.CategoryDesignBinding
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.applyFont
import app.filters.codePointToString
import app.filters.ViewFactory.createGradientDrawable as createRoundedDrawable
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.lightenColor
import app.filters.loadImage
import app.filters.resolveColor
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.SideMenuDesign
import com.elmerio.models.appArchitecture.enums.FontTypeface
import androidx.core.content.ContextCompat as ColorResolver
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

/**
 * Adapter for a list of [CustomCategoriesModel.CustomCategory] rendered with
 * CategoryDesignViewHolder.
 *
 * Selection is controlled by [CustomCategoriesModel.CustomCategory.isSelected].
 */
class CategoriesAdapter : RecyclerView.Adapter<CategoryDesignViewHolder>() {

    /**
     * The adapter never calls this itself; each bind copies it into the holder, and the row's
     * click listener calls it with the bound category.
     */
    var onSelect: ((CustomCategoriesModel.CustomCategory) -> Unit)? = null
    val items = ArrayList<CustomCategoriesModel.CustomCategory>()
    /**
     * Holders read their styling from this design each time they are bound, so changing this
     * affects every holder on its next bind.
     */
    var design    = CustomCategoriesModel.CategoriesDesign()

    /** Shows [categories], drawn as [design] sets, in place of the entries shown. */
    fun updateItems(categories: ArrayList<CustomCategoriesModel.CustomCategory>, design: CustomCategoriesModel.CategoriesDesign) {
        this.design = design
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    // ── RecyclerView.Adapter ──────────────────────────────────────────────────

    override fun getItemCount(): Int = items.size

    /**
     * Falls back to the position when a category has no id. For example, a null id at position 3
     * yields 3, the same as a category whose id is 3.
     */
    override fun getItemId(position: Int): Long = items[position].id ?: position.toLong()

    override fun onBindViewHolder(holder: CategoryDesignViewHolder, position: Int) {
        val item = items[position]
        holder.onItemClick = onSelect
        // Styling comes from the adapter's current design
        val categoriesDesign = design
        val sideMenuDesign = categoriesDesign.sideMenuDesign
        // Design colours are stored as numbers and converted with toInt. When they are absent, the
        // selected colour falls back to themeColor and the unselected colour to the text_primary
        // colour resource.
        val selectedColor = categoriesDesign.selectedCategoryColor?.toInt() ?: themeColor
        val unselectedCategoryColor = categoriesDesign.unselectedCategoryColor
        val binding = holder.binding
        val unselectedColor = unselectedCategoryColor?.toInt()
            ?: ColorResolver.getColor(binding.root.context, R.color.text_primary)
        // Pixel paddings from dpToPixels of 12, 10 and 20. The Image style uses the 20 value
        // vertically, and NameImage uses the 10 value on all four sides.
        val verticalPadding = dpToPixels(12f)
        val horizontalPadding = dpToPixels(10f)
        val largePadding = dpToPixels(20f)

        val indicator = binding.selectionIndicator
        indicator.setBackgroundColor(selectedColor)
        indicator.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        val container = binding.container
        // A selected row gets a pale tint of the selected colour through lightenColor with factor
        // 0.9, and an unselected row is plain white.
        container.setBackgroundColor(if (item.isSelected) lightenColor(0.9f, selectedColor) else Color.WHITE)

        val image = binding.ivImage
        val imageUrl = item.settings?.image
        // The image shows only in the Image and NameImage styles and only with a non-empty URL,
        // yet loadImage runs for every row even when the view is gone.
        image.visibility = if (!imageUrl.isNullOrEmpty() &&
            (sideMenuDesign == SideMenuDesign.Image || sideMenuDesign == SideMenuDesign.NameImage)
        ) View.VISIBLE else View.GONE
        image.loadImage(item.settings?.image)

        val icon = binding.icon
        // The icon shows only in the NameIcon style. Its stored number is treated as a code point
        // and turned into a string for display.
        icon.visibility = if (item.settings?.icon != null && sideMenuDesign == SideMenuDesign.NameIcon)
            View.VISIBLE else View.GONE
        icon.text = item.settings?.icon?.let { codePointToString(it.toInt()) }

        val title = binding.tvTitle
        val titleText = item.settings?.title
        // The title shows in every style that includes a name, and only when its text is
        // non-empty.
        title.visibility = if (!titleText.isNullOrEmpty() &&
            (sideMenuDesign == SideMenuDesign.Name || sideMenuDesign == SideMenuDesign.NameImage ||
                sideMenuDesign == SideMenuDesign.NameIcon)
        ) View.VISIBLE else View.GONE
        title.text = item.settings?.title

        // Calls the holder's callback rather than onSelect, so it uses the one copied in at the
        // start of this bind.
        container.setOnClickListener { holder.onItemClick?.invoke(item) }

        // Layout tweaks per side-menu style
        when (sideMenuDesign) {
            // Name rows start-align a 14 sp title. Styles matched by no branch, a null style
            // included, keep the padding, size, font and colours the recycled holder already had.
            SideMenuDesign.Name -> {
                container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                title.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                title.textSize = 14f
                title.applyFont(if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                title.setTextColor(if (!item.isSelected) unselectedColor else selectedColor)
            }
            // Image rows change only their padding, since the title is hidden in this style.
            SideMenuDesign.Image -> {
                container.setPadding(horizontalPadding, largePadding, horizontalPadding, largePadding)
            }
            SideMenuDesign.NameImage -> {
                container.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
                title.applyFont(if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                title.setTextColor(if (!item.isSelected) unselectedColor else selectedColor)
            }
            SideMenuDesign.NameIcon -> {
                container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // A selected icon sits on a fill of the selected colour, and an unselected one on
                // a white fill with a stroke from dpToPixels(1f). The 100 dp corner radius makes
                // the shape fully rounded at ordinary icon sizes.
                val drawable = if (item.isSelected) {
                    createRoundedDrawable(
                        cornerRadius = applyDimension(100f, DimensionUnit.DP),
                        fillColor = selectedColor,
                    )
                } else {
                    val fillColor = icon.context.resolveColor(R.color.white)
                    val strokeColor = icon.context.resolveColor(R.color.stroke_primary)
                    createRoundedDrawable(
                        dpToPixels(1f),
                        strokeColor,
                        applyDimension(100f, DimensionUnit.DP),
                        fillColor,
                    )
                }
                icon.background = drawable
                // Icon text is white on the selected fill and uses the unselected colour on the
                // white fill.
                icon.setTextColor(if (item.isSelected) icon.context.resolveColor(R.color.white) else unselectedColor)
                title.textSize = 14f
                title.applyFont(if (item.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                title.setTextColor(if (!item.isSelected) unselectedColor else selectedColor)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDesignViewHolder {
        val b = CategoryDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets the design current at creation, but each bind still reads design from
        // the adapter, so a later swap through updateItems shows on the next bind.
        return CategoryDesignViewHolder(b, design)
    }
}
