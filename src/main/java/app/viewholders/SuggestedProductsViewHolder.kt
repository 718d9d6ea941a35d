package app.viewholders

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the cart's suggested products row: it wraps the given view as its item root.
 */
class SuggestedProductsViewHolder(val suggestedView : SuggestedProductsView) : RecyclerView.ViewHolder(suggestedView){
}
