/*
 * Holds the swipe_list3 layout's list and its swipe-to-refresh wrapper as typed fields. Both
 * factories inflate the layout through DataBindingUtil. No variables are declared, so the refresh
 * state and the list adapter are driven by callers through these two fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the swipe_list3 layout; SwipeListBinding3 binds them. */
public abstract class AbstractSwipeListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout;

    /**
     * recyclerView is assigned before refreshLayout, in the same order as the arguments.
     */
    protected AbstractSwipeListBinding(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView recyclerView, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static AbstractSwipeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.swipe_list3, root, attachToRoot);
    }

    public static AbstractSwipeListBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes are not applied until it
        // is attached.
        return DataBindingUtil.inflate(inflater, R.layout.swipe_list3, null, false);
    }
}
