package app.viewholders

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that wraps the given view as its item root.
 */
class ThemedViewHolder(val theView : SuggestedProductsView) : RecyclerView.ViewHolder(theView){
}
