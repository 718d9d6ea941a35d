/*
 * Abstract data binding base for the recycler layout. It holds the layout's single RecyclerView as
 * view1, and its inflate helpers create the concrete subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the recycler layout; RecyclerBinding binds them. */
public abstract class NestedListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView view1;

    protected NestedListBinding(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView view1) {
        super(_root, 0, _bindingComponent);
        this.view1 = view1;
    }

    /**
     * Returns the binding the mapper creates for recycler, cast to this base at the call site.
     */
    public static NestedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes stay unapplied until a parent supplies params.
     */
    public static NestedListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler, null, false);
    }
}
