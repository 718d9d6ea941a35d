/*
 * Holds the single_tab layout's one view, a ConstraintLayout named tabsView, set once by a
 * subclass. The static inflate methods inflate single_tab through DataBindingUtil and return its
 * binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the single_tab layout; SingleTabBinding binds them. */
public abstract class BaseSingleTabBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout tabsView;

    /**
     * tabsView here is a ConstraintLayout, unlike the TabLayout of the same name in
     * BaseTabsBinding, so the two bindings' fields are not interchangeable.
     */
    protected BaseSingleTabBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout tabsView) {
        super(_root, 0, _bindingComponent);
        this.tabsView = tabsView;
    }

    public static BaseSingleTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.single_tab, root, attachToRoot);
    }

    public static BaseSingleTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.single_tab, null, false);
    }
}
