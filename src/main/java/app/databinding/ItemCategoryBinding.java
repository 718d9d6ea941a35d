package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_list layout; IconListBinding binds them. */
public abstract class ItemCategoryBinding extends ViewDataBinding {
    public final android.view.View view3;
    public final com.elmerio.views.widgets.ElmerioIcons view2;
    public final androidx.recyclerview.widget.RecyclerView view4;
    public final com.elmerio.views.widgets.ElmerioTextView view1;

    protected ItemCategoryBinding(Object _bindingComponent, android.view.View _root, android.view.View view3, com.elmerio.views.widgets.ElmerioIcons view2, androidx.recyclerview.widget.RecyclerView view4, com.elmerio.views.widgets.ElmerioTextView view1) {
        super(_root, 0, _bindingComponent);
        this.view3 = view3;
        this.view2 = view2;
        this.view4 = view4;
        this.view1 = view1;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_list, root, attachToRoot);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_list, null, false);
    }
}
