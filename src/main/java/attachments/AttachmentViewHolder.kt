package attachments

import androidx.recyclerview.widget.RecyclerView
import databinding.AttachmentItemBinding

/** A picture of ContentAdapter's list (its variant 1), on its [binding]. */
class AttachmentViewHolder(@JvmField val binding: AttachmentItemBinding) : RecyclerView.ViewHolder(binding.root)
