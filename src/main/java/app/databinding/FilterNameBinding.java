/*
 * Holds a filter row's name label and toggle icon, each found once by id under the given root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/filter_name, a filter's name row (FilterSectionViewHolder): the label and the
 * expand or collapse icon.
 */
public final class FilterNameBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvFilterName;
    public final ElmerioIcons ivFilter;

    public FilterNameBinding(View root) {
        super(root);
        // findViewById returns null when filter_name lacks an id, and nothing here checks for
        // that.
        tvFilterName = root.findViewById(R.id.tvFilterName);
        ivFilter = root.findViewById(R.id.ivFilter);
    }

    public static FilterNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil creates the binding it knows for filter_name, and the generic return
        // casts it to this type.
        return DataBindingUtil.inflate(inflater, R.layout.filter_name, parent, attachToParent);
    }
}
