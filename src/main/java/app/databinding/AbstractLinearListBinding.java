/*
 * Base data binding that exposes a LinearLayoutCompat, a RecyclerView and an ElmerioTextView as
 * final fields, set once from a subclass constructor; it performs no binding itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearListBinding extends ViewDataBinding {

    public final LinearLayoutCompat listLayout;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleView;

    /**
     * Takes the binding component first and the root second, unlike AbstractIconPairBinding, which
     * takes the root first.
     */
    public AbstractLinearListBinding(Object _bindingComponent, View _root, LinearLayoutCompat listLayout, RecyclerView recyclerView, ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
