/*
 * Builds a prize row entirely in code as a vertical LinearLayout that is also the row's view;
 * PrizeViews adds its four views to it, and the owner sets the two item callbacks.
 */
package app.loyalty.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.storage.LanguageWordsLoader
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A prize's row (written from LoyaltyPrizesAdapter's calls): the prize's views ([prizeBinding]),
 * the words and the row's callbacks. The row is the view itself.
 */
class LoyaltyPrizeBinding(context: Context) : LinearLayout(context) {
    /**
     * The words are loaded once, when the row is built.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(context, 1).load()
    val prizeBinding = PrizeViews(this)
    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    /** The action button's callback (ClickDispatcher kind 17). */
    val argLoyaltyPrizeClick get() = onPrizeActionClicked

    init {
        orientation = VERTICAL
        // RecyclerView.LayoutParams are used because this view is handed straight to a
        // RecyclerView as its item; the width fills the list.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 8f.dpToPixels, 0, 8f.dpToPixels)
    }

    /** The prize's name, its kind (footer), its cost in points and its action button. */
    class PrizeViews(val root: LinearLayout) {
        val nameView = ElmerioTextView(root.context, null)
        val footerView = ElmerioTextView(root.context, null)
        val priceView = PriceView(root.context)
        val tvAction = ElmerioTextView(root.context, null)
        /**
         * The label sits in its own layout, and that layout is the view added as the button.
         */
        val btnAction: View = LinearLayout(root.context).apply { addView(tvAction) }

        /**
         * Setting the item updates only the name; the footer, price and action views are left to
         * the caller.
         */
        var prizeItem: LoyaltyProgram.PrizeItem? = null
            set(value) {
                field = value
                nameView.text = value?.name
            }

        init {
            // The root is the outer row, made vertical in its init, so this order is the
            // top-to-bottom order.
            listOf(nameView, footerView, priceView, btnAction).forEach(root::addView)
        }
    }

    /** The cost line: its title is its text. */
    class PriceView(context: Context) : ElmerioTextView(context, null) {
        var title: String = ""
            set(value) {
                field = value
                text = value
            }
    }
}
