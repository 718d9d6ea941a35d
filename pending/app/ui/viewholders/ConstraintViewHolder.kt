/*
 * RecyclerView row holder that keeps a Z0_2 binding and uses its e, cast to ConstraintLayout, as
 * the item view.
 */
package app.ui.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.sentry.Z0_2

class ConstraintViewHolder(val binding: Z0_2) :
    RecyclerView.ViewHolder(binding.e as ConstraintLayout)
