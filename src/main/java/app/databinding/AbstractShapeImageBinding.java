/*
 * Holds the shape_image layout's container, shaped image, title and subtitle as typed fields. Two
 * factories inflate the layout through DataBindingUtil. No variables are declared, so callers set
 * the image and texts directly on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the shape_image layout; ShapeImageBinding binds them. */
public abstract class AbstractShapeImageBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * The root comes first and the binding component last, which is the reverse of most sibling
     * bindings. Calls must use this order.
     */
    protected AbstractShapeImageBinding(android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.imageview.ShapeableImageView imageView, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView subtitleView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        // Each field is written once here and is final, so a binding always refers to the same
        // views.
        this.subtitleView = subtitleView;
    }

    public static AbstractShapeImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view also joins root. Otherwise root only shapes its
        // LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.shape_image, root, attachToRoot);
    }

    public static AbstractShapeImageBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its layout_ attributes.
        return DataBindingUtil.inflate(inflater, R.layout.shape_image, null, false);
    }
}
