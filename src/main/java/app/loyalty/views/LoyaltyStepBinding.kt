/*
 * Builds a step row in code as a horizontal LinearLayout, with the name taking the free width and
 * the points at the end; the bind extension fills both and trims the last row's bottom padding.
 */
package app.loyalty.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filters.dpToPixels
import app.loyalty.ui2.LoyaltyStepViewHolder
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A step or condition of a way to earn points (written from LoyaltyStepsAdapter's calls): its name
 * and, for a condition, its points; the row is the view itself, as the prize's row is.
 */
class LoyaltyStepBinding(context: Context) : LinearLayout(context) {
    val nameView = ElmerioTextView(context, null)
    val pointsView = ElmerioTextView(context, null)

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 6f.dpToPixels, 0, 6f.dpToPixels)
        // Zero width with weight 1 lets the name fill whatever width the points view leaves.
        nameView.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        addView(nameView)
        addView(pointsView)
    }

    companion object {
        /**
         * Keeps the signature of a generated binding's inflate; the inflater and attachToParent
         * are ignored, and the row is only constructed here, never attached.
         */
        @Suppress("UNUSED_PARAMETER")
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) = LoyaltyStepBinding(parent.context)
    }
}

/** Shows [item]; the last row of the list has no bottom space. */
fun LoyaltyStepViewHolder.bind(item: LoyaltyProgram.CombinedConditionsAndSteps, isLast: Boolean) {
    binding.nameView.text = item.name
    // A step with no points shows empty text.
    binding.pointsView.text = item.points?.toString().orEmpty()
    binding.setPadding(0, 6f.dpToPixels, 0, if (isLast) 0 else 6f.dpToPixels)
}
