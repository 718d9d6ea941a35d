/*
 * Keeps the views of the product_details7 layout on a data binding and inflates that layout
 * through DataBindingUtil, which creates the binding class registered for it. The constructor only
 * stores the views found in the inflated tree and hands the root to ViewDataBinding; the class has
 * no fields other than these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the product_details7 layout; ProductDetailsBinding7 binds them. */
public abstract class ProductDetailsBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons badgingView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentBlock;
    public final com.google.android.material.imageview.ShapeableImageView logo;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final com.elmerio.views.TagView tagRecycler;
    public final com.elmerio.views.widgets.ElmerioTextView titles;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView layout1;

    protected ProductDetailsBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons badgingView, androidx.constraintlayout.widget.ConstraintLayout contentBlock, com.google.android.material.imageview.ShapeableImageView logo, androidx.constraintlayout.widget.ConstraintLayout layout, com.elmerio.views.TagView tagRecycler, com.elmerio.views.widgets.ElmerioTextView titles, com.elmerio.views.widgets.ElmerioTextWithIconView layout1) {
        super(_root, 0, _bindingComponent);
        this.badgingView = badgingView;
        this.contentBlock = contentBlock;
        this.logo = logo;
        this.layout = layout;
        this.tagRecycler = tagRecycler;
        this.titles = titles;
        this.layout1 = layout1;
    }

    /**
     * A non-null root provides layout parameters for the inflated top view; attachToRoot decides
     * whether that view is also added to root.
     */
    public static ProductDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_details7, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and the caller must add it to
     * a hierarchy.
     */
    public static ProductDetailsBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_details7, null, false);
    }
}
