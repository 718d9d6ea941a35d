/*
 * Holds the image_text_list layout's views: an image and three texts, a value, a label and a
 * footer. A subclass supplies them to the constructor, which stores them. The inflate overloads
 * get the binding for image_text_list from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_text_list layout; ImageTextListBinding binds them. */
public abstract class ItemProductBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioTextView valueView;
    public final com.elmerio.views.widgets.ElmerioTextView labelView;
    public final com.elmerio.views.widgets.ElmerioTextView footerView;

    /**
     * The three text arguments share a type, so only their position matches them to valueView,
     * labelView and footerView.
     */
    protected ItemProductBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView imageView, com.elmerio.views.widgets.ElmerioTextView valueView, com.elmerio.views.widgets.ElmerioTextView labelView, com.elmerio.views.widgets.ElmerioTextView footerView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
    }

    /**
     * With attachToRoot false, the root takes its layout params from root but is left for the
     * caller to add.
     */
    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_text_list, root, attachToRoot);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_text_list, null, false);
    }
}
