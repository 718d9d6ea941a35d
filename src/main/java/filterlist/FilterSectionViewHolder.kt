/*
 * RecyclerView row holder that only exposes its FilterNameBinding.
 */
package filterlist

import app.databinding.FilterNameBinding

import androidx.recyclerview.widget.RecyclerView

class FilterSectionViewHolder(val binding: FilterNameBinding) : RecyclerView.ViewHolder(binding.root)
