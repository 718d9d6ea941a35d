/*
 * Exposes the radio group that holds a filter's values, looked up by id under the root; it is null
 * if filter_values lacks R.id.rg.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/filter_values, a filter's values as radio buttons (FilterOptionViewHolder):
 * FilterAdapter fills rg.
 */
public final class FilterValuesBinding extends ViewsOnlyBinding {
    public final RadioGroup rg;

    public FilterValuesBinding(View root) {
        super(root);
        rg = root.findViewById(R.id.rg);
    }

    public static FilterValuesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil and passes attachToParent through, so the root joins parent
        // only when it is true.
        return DataBindingUtil.inflate(inflater, R.layout.filter_values, parent, attachToParent);
    }
}
