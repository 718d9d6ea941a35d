package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the order_item layout; OrderItemBinding binds them. */
public abstract class GridBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons container;
    public final androidx.constraintlayout.widget.ConstraintLayout view0;
    public final androidx.recyclerview.widget.RecyclerView view3;
    public final com.elmerio.views.widgets.ElmerioTextView view1;
    public final android.view.View view2;

    protected GridBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons container, androidx.constraintlayout.widget.ConstraintLayout view0, androidx.recyclerview.widget.RecyclerView view3, com.elmerio.views.widgets.ElmerioTextView view1, android.view.View view2) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.view0 = view0;
        this.view3 = view3;
        this.view1 = view1;
        this.view2 = view2;
    }

    public static GridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_item, root, attachToRoot);
    }

    public static GridBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_item, null, false);
    }
}
