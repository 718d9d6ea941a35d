/*
 * RecyclerView row holder that only exposes its FilterValuesBinding.
 */
package filterlist

import app.databinding.FilterValuesBinding

import androidx.recyclerview.widget.RecyclerView

class FilterOptionViewHolder(val binding: FilterValuesBinding) : RecyclerView.ViewHolder(binding.root)
