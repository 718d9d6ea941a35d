package common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that is only its view (a section view the adapter binds itself, or an empty spacer). */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
