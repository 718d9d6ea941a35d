/*
 * Holds the refresh_list layout's views: a custom toolbar, a swipe-to-refresh layout, a
 * RecyclerView and two FrameLayouts, reached through the numbered fields. A subclass finds them
 * and passes them in, and the static inflate methods are how callers get the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the refresh_list layout; RefreshListBinding binds them. */
public abstract class BaseRefreshListBinding extends ViewDataBinding {
    public final android.widget.FrameLayout view4;
    public final android.widget.FrameLayout view5;
    public final androidx.recyclerview.widget.RecyclerView view3;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout view2;
    public final com.elmerio.views.CustomToolbarView view1;

    /**
     * The parameter order does not follow the field numbers: view4 comes first and view1 last. A
     * subclass must pass the views in this order, and since the two FrameLayouts share a type,
     * swapping them would compile.
     */
    protected BaseRefreshListBinding(Object _bindingComponent, android.view.View _root, android.widget.FrameLayout view4, android.widget.FrameLayout view5, androidx.recyclerview.widget.RecyclerView view3, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout view2, com.elmerio.views.CustomToolbarView view1) {
        super(_root, 0, _bindingComponent);
        this.view4 = view4;
        this.view5 = view5;
        this.view3 = view3;
        this.view2 = view2;
        this.view1 = view1;
    }

    public static BaseRefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.refresh_list, root, attachToRoot);
    }

    public static BaseRefreshListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.refresh_list, null, false);
    }
}
