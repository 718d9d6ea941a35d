package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.MultiTypeListAdapter

class ItemClickListener(@JvmField val adapter: RecyclerView.Adapter<*>, @JvmField val position: Int, @JvmField val id: Int) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when(id) {
            // Kinds 0 to 5 and the last wait in pending/app/listeners/ItemClickListener.kt: a video
            // player's options list and a branch list, an order's products list and a links list
            // (classes that no file holds), ContentAdapter (out, see README), and the custom fields'
            // and loyalty ways' lists, whose adapters name their taps otherwise.
            6 -> with (adapter as MultiTypeListAdapter) {
                onItemClick?.invoke(items[position])
            }
        }
    }
}
