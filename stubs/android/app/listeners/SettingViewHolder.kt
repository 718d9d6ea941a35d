/*
 * Stand-in for media3-ui's settings row holder (androidx.media3 is not served), which the shrinker
 * moved into this package, with only the members ContentAdapter's variant 0 calls: a row of the
 * controls' settings (layout settings_list_item, the number the adapter inflates) with its title,
 * its subtitle and its icon.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SettingViewHolder(@JvmField val controller: Controller, itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val titleView: TextView = itemView.requireViewById(android.R.id.title)
    @JvmField val subtitleView: TextView = itemView.requireViewById(android.R.id.summary)
    @JvmField val iconView: ImageView = itemView.requireViewById(android.R.id.icon)
}
