/*
 * Keeps the recycler list layout's container in an abstract data binding and leaves the pass to
 * its subclass. The two factories differ only in whether a parent is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the recycler_list layout; RecyclerListBinding binds them. */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
    /**
     * Typed only as ViewGroup, so a caller that needs a narrower type must cast it.
     */
    public final android.view.ViewGroup container;

    protected RecyclerListBindingBase(Object _bindingComponent, android.view.View _root, android.view.ViewGroup container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }

    public static RecyclerListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_list, root, attachToRoot);
    }

    /**
     * With no parent the root gets no layout parameters and is not attached; the caller adds it.
     */
    public static RecyclerListBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_list, null, false);
    }
}
