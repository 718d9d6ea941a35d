/*
 * Holds the list_empty layout's list and text as typed fields, named view3 and view1. Two
 * factories inflate the layout through DataBindingUtil. No variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the list_empty layout; ListEmptyBinding binds them. */
public abstract class ApiResponseTypeTokenAlt extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView view3;
    public final com.elmerio.views.widgets.ElmerioTextView view1;

    /**
     * The list argument comes before the text, and they are assigned in that order.
     */
    protected ApiResponseTypeTokenAlt(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView view3, com.elmerio.views.widgets.ElmerioTextView view1) {
        super(_root, 0, _bindingComponent);
        this.view3 = view3;
        this.view1 = view1;
    }

    public static ApiResponseTypeTokenAlt inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the view to root.
        return DataBindingUtil.inflate(inflater, R.layout.list_empty, root, attachToRoot);
    }

    public static ApiResponseTypeTokenAlt inflate(LayoutInflater inflater) {
        // Inflating without a parent drops the root's layout_ attributes until a container adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.list_empty, null, false);
    }
}
