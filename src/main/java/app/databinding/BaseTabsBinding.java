/*
 * Holds the tabs layout's ConstraintLayout and its Material TabLayout as final fields that a
 * subclass sets. The static inflate methods inflate the layout through DataBindingUtil and return
 * its binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the tabs layout; TabsBinding binds them. */
public abstract class BaseTabsBinding extends ViewDataBinding {
    /**
     * Holds whatever view the subclass passes. It is a separate field from the root that the
     * inherited getRoot() returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.tabs.TabLayout tabsView;

    protected BaseTabsBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.tabs.TabLayout tabsView) {
        super(_root, 0, _bindingComponent);
        this.rootView = rootView;
        this.tabsView = tabsView;
    }

    public static BaseTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tabs, root, attachToRoot);
    }

    public static BaseTabsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.tabs, null, false);
    }
}
