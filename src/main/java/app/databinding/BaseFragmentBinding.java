/*
 * Keeps the host screen's back icon and its fragment container as final fields set once by the
 * constructor, and inflates the fragment_host layout either into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the fragment_host layout (the contact update's host, HostEditProfileFragment); FragmentHostBinding binds them. */
public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons back;
    /**
     * Holds the child fragments, which the fragment manager owns; this class keeps only the view
     * reference.
     */
    public final androidx.fragment.app.FragmentContainerView navHostContainer;

    protected BaseFragmentBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons back, androidx.fragment.app.FragmentContainerView navHostContainer) {
        super(_root, 0, _bindingComponent);
        this.back = back;
        this.navHostContainer = navHostContainer;
    }

    public static BaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host, root, attachToRoot);
    }

    public static BaseFragmentBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no layout attributes are resolved against a parent until the caller
        // attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host, null, false);
    }
}
