package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the fragment_host layout; FragmentHostBinding binds them. */
public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons view2;
    public final androidx.fragment.app.FragmentContainerView view3;

    protected BaseFragmentBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons view2, androidx.fragment.app.FragmentContainerView view3) {
        super(_root, 0, _bindingComponent);
        this.view2 = view2;
        this.view3 = view3;
    }

    public static BaseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host, root, attachToRoot);
    }

    public static BaseFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host, null, false);
    }
}
