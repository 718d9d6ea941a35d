/*
 * RecyclerView row holder that only exposes its RatingFilterBinding.
 */
package filterlist

import app.databinding.RatingFilterBinding

import androidx.recyclerview.widget.RecyclerView

class FilterHeaderViewHolder(val binding: RatingFilterBinding) : RecyclerView.ViewHolder(binding.root)
