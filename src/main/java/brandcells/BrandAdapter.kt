package brandcells

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.filters.loadImage
import app.filters.setOnClick
import com.elmerio.models.Brand

/**
 * The brands list's modes of MultiTypeListAdapter (still in pending/, whose other modes wait for
 * their screens): [viewType] 3 draws each brand as a cell of the grid (its logo over its name), 4
 * as a row of a list (its logo beside its name). A tap hands the brand to [onItemClick].
 */
class BrandAdapter(val viewType: Int) : RecyclerView.Adapter<BrandAdapter.BrandHolder>() {

    val items = ArrayList<Brand>()
    var onItemClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandHolder {
        val cell = this.viewType == 3
        val view = LinearLayout(parent.context).apply {
            orientation = if (cell) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val padding = dpToPixels(8f)
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BrandHolder(view)
    }

    override fun onBindViewHolder(holder: BrandHolder, position: Int) {
        val item = items[position]
        holder.logo.loadImage(item.logo)
        holder.name.text = item.name
        holder.itemView.setOnClick { onItemClick?.invoke(item) }
    }

    class BrandHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val logo = ImageView(view.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        val name = TextView(view.context).apply {
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            maxLines = 2
        }

        init {
            val size = dpToPixels(64f)
            view.addView(logo, LinearLayout.LayoutParams(size, size))
            view.addView(name, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
