/*
 * Holds the image_text_item layout's image and text views, view1 and view2, as final fields that a
 * subclass sets. The static inflate methods inflate the layout through DataBindingUtil and return
 * its binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the image_text_item layout; ImageTextItemBinding binds them. */
public abstract class BrandItemBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView view1;
    public final com.elmerio.views.widgets.ElmerioTextView view2;

    /**
     * view1 is the ShapeableImageView and view2 the text view; the parameters come in that order,
     * and their types keep a swap from compiling.
     */
    protected BrandItemBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView view1, com.elmerio.views.widgets.ElmerioTextView view2) {
        super(_root, 0, _bindingComponent);
        this.view1 = view1;
        this.view2 = view2;
    }

    public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_text_item, root, attachToRoot);
    }

    public static BrandItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_text_item, null, false);
    }
}
