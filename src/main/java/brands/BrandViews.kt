/*
 * Two brand views built in code, each with its holder. BrandView lays out its own logo and name in
 * init. BrandCardView expects its child views to exist already and only fills them in setData.
 */
package brands

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.filters.loadImage
import com.elmerio.R
import com.elmerio.models.Brand

/** A brand as a cell of the brands grid (MultiTypeListAdapter mode 3): its logo over its name. */
class BrandView(context: Context) : LinearLayout(context) {

    /**
     * FIT_CENTER keeps the whole logo visible inside its square, without cropping.
     */
    private val logo = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val name = TextView(context).apply {
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        maxLines = 2
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = dpToPixels(8f)
        setPadding(padding, padding, padding, padding)
        // RecyclerView params make the cell take the full width of its span and only the height
        // its content needs.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The logo gets a 64 dp square, converted to pixels with dpToPixels.
        val size = dpToPixels(64f)
        addView(logo, LayoutParams(size, size))
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(brand: Brand) {
        logo.loadImage(brand.logo)
        name.text = brand.name
    }
}

class BrandViewHolder(val view: BrandView) : RecyclerView.ViewHolder(view)

/** A brand as a card of the brands list (MultiTypeListAdapter mode 4, layout brand_card inflated into it): its logo beside its name. */
class BrandCardView(context: Context) : FrameLayout(context) {

    fun setData(brand: Brand) {
        // The !! lookups throw a NullPointerException if brand_logo or brand_name is not inside
        // this card when setData runs.
        findViewById<ImageView>(R.id.brand_logo)!!.loadImage(brand.logo)
        findViewById<TextView>(R.id.brand_name)!!.text = brand.name
    }
}

class BrandCardViewHolder(val card: BrandCardView) : RecyclerView.ViewHolder(card)
