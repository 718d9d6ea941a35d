/*
 * Holds the icon_text layout's views: a title, an arrow icon, a posts list and the layout that
 * contains them. A subclass supplies the views to the constructor, and the two inflate overloads
 * fetch the binding for icon_text from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_text layout; IconTextBinding binds them. */
public abstract class IconTextBaseBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons arrowImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout parent_layout;
    public final androidx.recyclerview.widget.RecyclerView postsRecyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    protected IconTextBaseBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons arrowImageView, androidx.constraintlayout.widget.ConstraintLayout parent_layout, androidx.recyclerview.widget.RecyclerView postsRecyclerView, com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.arrowImageView = arrowImageView;
        this.parent_layout = parent_layout;
        this.postsRecyclerView = postsRecyclerView;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot true the inflated view is added to root at once. A list row must pass
     * false, because RecyclerView adds item views itself.
     */
    public static IconTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text, root, attachToRoot);
    }

    public static IconTextBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text, null, false);
    }
}
