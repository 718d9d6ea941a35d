/*
 * Abstract base binding for an input row with a container, an image, an edit text, an icon and a
 * title view. The constructor stores the views in public final fields, and a static method builds
 * the binding through DataBindingUtil. The rebind methods that ViewDataBinding leaves abstract
 * come from a subclass such as EditTextRowBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SearchInputBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final ShapeableImageView imageView;
    public final ElmerioEditText inputView;
    public final ElmerioIcons iconView;
    public final ElmerioTextView titleView;

    /**
     * Always 0; it is passed to the ViewDataBinding constructor.
     */
    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public SearchInputBinding(View root,
                              ConstraintLayout container,
                              ShapeableImageView imageView,
                              ElmerioEditText inputView,
                              ElmerioIcons iconView,
                              ElmerioTextView titleView,
                              Object bindingComponent) {

        super(root, initialFlags, bindingComponent);

        // The fields are assigned in a different order from the parameters. This has no effect,
        // because each field is set once from its own parameter.
        this.titleView = titleView;
        this.inputView = inputView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.container = container;
    }

    /** Inflates layout/phone_number_input (EditTextRowBinding), the phone field of PhoneNumberView. */
    public static SearchInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred, so the binding that DataBindingUtil creates must be a
        // SearchInputBinding or a ClassCastException is thrown. With attachToRoot true, the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.phone_number_input, root, attachToRoot);
    }
}
