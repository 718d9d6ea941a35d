/*
 * Gives a filter chip's holder typed access to its chip, which is the inflated layout's root view
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/filter_choice, a FiltersView's filter chip (FilterChoiceViewHolder): the chip is the root. */
public final class FilterChoiceBinding extends ViewsOnlyBinding {
    public final ElmerioTextView chip;

    public FilterChoiceBinding(View root) {
        super(root);
        // Throws ClassCastException if filter_choice's root is not an ElmerioTextView.
        chip = (ElmerioTextView) root;
    }

    public static FilterChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params, then adds the root by hand;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.filter_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FilterChoiceBinding(root);
    }
}
