/*
 * Lists the ways to earn points in rows built in code. onCreateViewHolder makes a full-width
 * LinearLayout, PointHolder stacks a name view over a description view in it with 8dp of vertical
 * padding, and onBindViewHolder fills them from items and sets the row's tap.
 */
package app.loyalty.ui2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextView

/**
 * The ways to earn points (the loyalty section's first tab; written from LoyaltySectionHolder's
 * calls): a row shows a way's name and description; a tap hands the way to [onPointClick].
 */
class LoyaltyPointsAdapter : RecyclerView.Adapter<LoyaltyPointsAdapter.PointHolder>() {
    /**
     * Callers change items in place and must notify the adapter themselves, since nothing here
     * does.
     */
    val items = ArrayList<LoyaltyProgram.Point>()
    var onPointClick: ((LoyaltyProgram.Point) -> Unit)? = null
    var onPointAction: ((LoyaltyProgram.Point) -> Unit)? = null

    class PointHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val nameView = ElmerioTextView(row.context, null)
        val descriptionView = ElmerioTextView(row.context, null)

        init {
            row.orientation = LinearLayout.VERTICAL
            row.setPadding(0, 8f.dpToPixels, 0, 8f.dpToPixels)
            row.addView(nameView)
            row.addView(descriptionView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PointHolder(
        LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PointHolder, position: Int) {
        val point = items[position]
        holder.nameView.text = point.name
        holder.descriptionView.text = point.description
        // The listener captures this row's point but reads onPointClick at tap time, so a callback
        // set after binding is still called.
        holder.row.setOnClickListener { onPointClick?.invoke(point) }
    }
}
