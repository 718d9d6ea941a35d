/*
 * Shows one settings section's entries as QuateTraRowView rows built in code. Each row is bound
 * with setData and sends taps to onItemClick.
 */
package app.settings.quateTra

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.AnalyticsEvents
import com.elmerio.models.QuateTra

/**
 * The rows of a settings section (QuateTraSectionView, which names it QuateTraAdapter, the settings
 * list's name, with members that list has not: [analyticsEvents], [items] and an [onItemClick] that
 * takes a QuateTra): each entry's name on a QuateTraRowView; a tap reaches [onItemClick].
 */
class QuateTraRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is filled in place; nothing here notifies the adapter, so whoever changes items
     * must do it.
     */
    val items = arrayListOf<QuateTra>()
    var onItemClick: ((QuateTra) -> Unit)? = null
    var analyticsEvents: AnalyticsEvents? = null

    override fun getItemCount() = items.size

    /**
     * The id comes from the entry's id, or its name when the id is null, turned into a hash;
     * RecyclerView asks for it only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = (items[position].id ?: items[position].name).hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(QuateTraRowView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as QuateTraRowView).setData(item)
        // The callback is read when the row is tapped, so setting it after binding still works.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
