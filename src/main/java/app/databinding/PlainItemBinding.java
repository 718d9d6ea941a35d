package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the linear_item layout; LinearItemBinding binds them. */
public abstract class PlainItemBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView view1;

    protected PlainItemBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView view1) {
        super(_root, 0, _bindingComponent);
        this.view1 = view1;
    }

    public static PlainItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.linear_item, root, attachToRoot);
    }

    public static PlainItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.linear_item, null, false);
    }
}
