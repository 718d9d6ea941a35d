package accountview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding2

/** An action's row of MultiTypeListAdapter (mode 11): its icon and title. */
class ActionViewHolder(val binding: ActionItemBinding2) : RecyclerView.ViewHolder(binding.root)
