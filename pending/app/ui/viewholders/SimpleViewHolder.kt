/*
 * Row holder exposing an AvatarTextBinding, with its root as the item view.
 */
package app.ui.viewholders

import app.databinding.AvatarTextBinding
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(val binding: AvatarTextBinding) : RecyclerView.ViewHolder(binding.root)
