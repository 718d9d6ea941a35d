/*
 * Wraps an option_section view and finds the option's name, description, value list and
 * chosen-values line by id once, in the constructor. Only the views are held, so every text,
 * adapter and visibility is set by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/option_section, one option of a product with a list of values (a radio or a
 * checkbox option): its name, its description, the values, and the line that shows the chosen
 * values when there are too many values to list.
 */
public final class OptionSectionBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvSection;
    public final ElmerioTextView tvSectionSubtitle;
    /**
     * Only the list view is held here; the caller supplies its adapter and layout manager.
     */
    public final RecyclerView rvOptions;
    /**
     * Holds the summary of chosen values; the caller decides when to show it and what text it
     * gets.
     */
    public final ElmerioTextView tvSelectOptionName;

    public OptionSectionBinding(View root) {
        super(root);
        tvSection = root.findViewById(R.id.tvSection);
        tvSectionSubtitle = root.findViewById(R.id.tvSectionSubtitle);
        rvOptions = root.findViewById(R.id.rvOptions);
        tvSelectOptionName = root.findViewById(R.id.tvSelectOptionName);
    }

    /**
     * The only factory, and it takes no parent, so the root's layout_ attributes apply only once
     * the caller adds the view with params.
     */
    public static OptionSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_section, null, false);
    }
}
