/*
 * Holds the single_text layout's only view, a text-with-icon widget, as the field view1. Two
 * factories inflate the layout through DataBindingUtil. No variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the single_text layout; SingleTextBinding binds them. */
public abstract class ActionItemBinding2 extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextWithIconView view1;

    /**
     * view1 is set once from the argument and is final afterwards.
     */
    protected ActionItemBinding2(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextWithIconView view1) {
        super(_root, 0, _bindingComponent);
        this.view1 = view1;
    }

    public static ActionItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.single_text, root, attachToRoot);
    }

    public static ActionItemBinding2 inflate(LayoutInflater inflater) {
        // A null parent leaves view1's root layout_ attributes unapplied until it is added to a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.single_text, null, false);
    }
}
