/*
 * Wraps a custom field row's root and finds its three views by id in the constructor. The inflate
 * method instead obtains the layout's binding from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/item_custom_field, a custom field's row of CategoryAdapter: its icon, name
 * and the "more" link.
 */
public final class ItemCustomFieldBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvName;
    public final com.elmerio.views.widgets.ElmerioTextView tvMore;
    public final com.elmerio.views.widgets.ElmerioIcons ivCustomFields;

    public ItemCustomFieldBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tvName);
        tvMore = root.findViewById(R.id.tvMore);
        // If any of the three ids is missing from the root, its field stays null, because
        // findViewById returns null for an unknown id.
        ivCustomFields = root.findViewById(R.id.ivCustomFields);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static ItemCustomFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_custom_field, parent, attachToParent);
    }
}
