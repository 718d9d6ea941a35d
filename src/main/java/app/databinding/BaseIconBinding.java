/*
 * Wraps the icons layout, whose only view is a single icon stored once by the constructor; the
 * factories inflate the layout with or without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icons layout; IconsBinding binds them. */
public abstract class BaseIconBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons icons;

    protected BaseIconBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons icons) {
        super(_root, 0, _bindingComponent);
        this.icons = icons;
    }

    public static BaseIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icons, root, attachToRoot);
    }

    public static BaseIconBinding inflate(LayoutInflater inflater) {
        // Returns a binding whose root has no parent; the caller must attach it before it can be
        // shown.
        return DataBindingUtil.inflate(inflater, R.layout.icons, null, false);
    }
}
