/*
 * Holds the profile_header2 layout's shaped image, icon, two nested layouts, title and label as
 * typed fields. Two factories inflate the layout through DataBindingUtil and return the binding
 * mapped to it. No variables are declared, so callers fill every view through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the profile_header2 layout; ProfileHeaderBinding2 binds them. */
public abstract class ActionItemBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioIcons icon;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * labelView is a text-with-icon widget, unlike the plain titleView.
     */
    public final com.elmerio.views.widgets.ElmerioTextWithIconView labelView;

    /**
     * The outer layout comes before innerLayout in the arguments. Both are ConstraintLayouts, so
     * only the order tells them apart.
     */
    protected ActionItemBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView imageView, com.elmerio.views.widgets.ElmerioIcons icon, androidx.constraintlayout.widget.ConstraintLayout layout, androidx.constraintlayout.widget.ConstraintLayout innerLayout, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextWithIconView labelView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.icon = icon;
        this.layout = layout;
        this.innerLayout = innerLayout;
        this.titleView = titleView;
        this.labelView = labelView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the header is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.profile_header2, root, attachToRoot);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the header has no LayoutParams until it is attached.
        return DataBindingUtil.inflate(inflater, R.layout.profile_header2, null, false);
    }
}
