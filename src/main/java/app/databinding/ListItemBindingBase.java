/*
 * Holds the list_item layout's single constraint layout container, passed in by a subclass. The
 * inflate overloads fetch the binding for list_item from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the list_item layout; ListItemBinding binds them. */
public abstract class ListItemBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected ListItemBindingBase(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }

    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item, root, attachToRoot);
    }

    /**
     * Without a parent, the root's layout_ attributes give it no layout params, so the view that
     * later holds it must supply them.
     */
    public static ListItemBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item, null, false);
    }
}
