/*
 * Holds the list_with_title layout's RecyclerView and title text view, which a subclass passes to
 * the constructor. The two inflate overloads fetch the binding for list_with_title from the
 * data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the list_with_title layout; ListWithTitleBinding binds them. */
public abstract class ListWithTitleBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView paramRecyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView paramElmerioTextView;

    protected ListWithTitleBase(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView paramRecyclerView, com.elmerio.views.widgets.ElmerioTextView paramElmerioTextView) {
        super(_root, 0, _bindingComponent);
        this.paramRecyclerView = paramRecyclerView;
        this.paramElmerioTextView = paramElmerioTextView;
    }

    /**
     * When attachToRoot is true, the returned binding's root is already a child of root, so adding
     * it again throws IllegalStateException.
     */
    public static ListWithTitleBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_with_title, root, attachToRoot);
    }

    public static ListWithTitleBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_with_title, null, false);
    }
}
