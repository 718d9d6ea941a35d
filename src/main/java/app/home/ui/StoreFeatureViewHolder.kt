/*
 * Holds a StoreFeatureView as a RecyclerView row, exposed as theView.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView

class StoreFeatureViewHolder(val theView: StoreFeatureView) : RecyclerView.ViewHolder(theView)
