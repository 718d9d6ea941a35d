/*
 * Draws an option's values as chips built entirely in code. The owner fills values and sets the
 * flags, each bind rebuilds a chip's background from its chosen state and colour, and a click only
 * reports the tapped value and the one chosen before it, without changing isSelected.
 */
package app.product.options2

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.parseColorOrWhite
import app.filters.themeColor
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The values of a radio option as chips in a row (SingleSelectOptionView): a colour swatch when
 * the value's displayValue is a colour, its picture when it has one, else its name. A tap on an
 * enabled chip reports the value and the one chosen before it to [onItemClick]; the chosen value
 * has the theme's border.
 */
class SingleSelectValuesAdapter : RecyclerView.Adapter<SingleSelectValuesAdapter.ValueHolder>() {

    /**
     * The caller owns and changes this list; the adapter reads it on bind and on click and never
     * calls a notify method itself.
     */
    val values = ArrayList<ProductOption.OptionValue>()
    /**
     * When false, taps do nothing, but the chips still draw normally.
     */
    var enabled = true
    /** When false, the value is not drawn chosen by this list (its owner draws the choice). */
    var trackSelection = true
    var onItemClick: ((Any?, Any?) -> Unit)? = null

    override fun getItemCount(): Int = values.size

    /**
     * A value without an id falls back to its position; getItemId is consulted only when stable
     * ids are turned on.
     */
    override fun getItemId(position: Int): Long = values[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueHolder {
        val size = dpToPixels(40f)
        val chip = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size)
            minimumWidth = size
            val padding = dpToPixels(4f)
            setPadding(padding, padding, padding, padding)
        }
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = ElmerioTextView(parent.context, null).apply {
            gravity = Gravity.CENTER
            setPadding(dpToPixels(8f), 0, dpToPixels(8f), 0)
        }
        chip.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        chip.addView(name, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        return ValueHolder(chip, image, name)
    }

    override fun onBindViewHolder(holder: ValueHolder, position: Int) {
        val value = values[position]
        // A displayValue that starts with # marks a colour swatch; both a swatch and a picture
        // hide the name text.
        val isColor = value.displayValue?.startsWith("#") == true
        holder.name.text = if (isColor || value.imageURL != null) "" else value.name
        // The old picture is cleared first because holders are reused, and a value without an
        // image would otherwise keep the previous chip's picture.
        holder.image.setImageDrawable(null)
        if (value.imageURL != null) holder.image.loadImage(value.imageURL)
        // Example: a selected value gets a 2dp border in the theme colour while trackSelection is
        // true, and otherwise the 1dp light grey one.
        val chosen = trackSelection && value.isSelected
        holder.itemView.background = createGradientDrawable(
            strokeWidth = dpToPixels(if (chosen) 2f else 1f),
            strokeColor = if (chosen) themeColor else Color.LTGRAY,
            cornerRadius = dpToPixels(8f).toFloat(),
            fillColor = if (isColor) parseColorOrWhite(value.displayValue) else Color.WHITE,
        )
        holder.itemView.contentDescription = value.name
        holder.itemView.alpha = if (value.isOutOfStock == true) 0.5f else 1f
        holder.itemView.setOnClickListener {
            if (!enabled) return@setOnClickListener
            // With nothing selected, the previous value passed is a new empty OptionValue, so the
            // callback's second argument is never null.
            val previous = values.firstOrNull { it.isSelected } ?: ProductOption.OptionValue()
            onItemClick?.invoke(value, previous)
        }
    }

    /** One chip: its picture and its name. */
    class ValueHolder(view: FrameLayout, val image: ImageView, val name: ElmerioTextView) : RecyclerView.ViewHolder(view)
}
