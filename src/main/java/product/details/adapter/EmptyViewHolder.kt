package product.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that only holds its view, with nothing bound to it. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
