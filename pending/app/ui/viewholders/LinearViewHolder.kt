/*
 * Holds a c_2 binding for a RecyclerView row; its e, cast to LinearLayout, becomes the item view.
 */
package app.ui.viewholders

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import io.sentry.internal.debugmeta.c_2

class LinearViewHolder(val binding: c_2) :
    RecyclerView.ViewHolder(binding.e as LinearLayout)
