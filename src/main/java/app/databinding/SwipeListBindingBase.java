/*
 * Keeps a swipe-to-refresh list's container, list and refresh layout for a subclass to bind. It
 * inflates swipe_list2 either under a parent or on its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the swipe_list2 layout; SwipeListBinding2 binds them. */
public abstract class SwipeListBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh;

    /**
     * Arguments are positional but of three distinct types, so a swap fails to compile rather than
     * wiring the wrong view.
     */
    protected SwipeListBindingBase(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView list, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * DataBindingUtil returns the binding mapped to swipe_list2, cast to this base. With
     * attachToRoot false, root only supplies layout params.
     */
    public static SwipeListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.swipe_list2, root, attachToRoot);
    }

    public static SwipeListBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.swipe_list2, null, false);
    }
}
