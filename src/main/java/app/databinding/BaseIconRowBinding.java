/*
 * Holds one category row's views (the icon, the title, a trailing arrow, an inner container and a
 * border line) as final fields for the subclass that binds them. The two factories inflate the
 * icon_row layout with a parent or without one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_row layout; IconRowBinding binds them. */
public abstract class BaseIconRowBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons categoryIcon;
    /**
     * An image view, unlike the category's icon, which is an icon view.
     */
    public final androidx.appcompat.widget.AppCompatImageView rowArrow;
    public final androidx.constraintlayout.widget.ConstraintLayout infoImageParent;
    public final com.elmerio.views.widgets.ElmerioTextView categoryTitle;
    /**
     * A plain View, so only View methods such as visibility apply to it without a cast.
     */
    public final android.view.View border;

    protected BaseIconRowBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons categoryIcon, androidx.appcompat.widget.AppCompatImageView rowArrow, androidx.constraintlayout.widget.ConstraintLayout infoImageParent, com.elmerio.views.widgets.ElmerioTextView categoryTitle, android.view.View border) {
        super(_root, 0, _bindingComponent);
        this.categoryIcon = categoryIcon;
        this.rowArrow = rowArrow;
        this.infoImageParent = infoImageParent;
        this.categoryTitle = categoryTitle;
        this.border = border;
    }

    public static BaseIconRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_row, root, attachToRoot);
    }

    public static BaseIconRowBinding inflate(LayoutInflater inflater) {
        // With no parent, the row's root layout attributes are ignored; inside a list, the
        // three-argument form with the list as root keeps them.
        return DataBindingUtil.inflate(inflater, R.layout.icon_row, null, false);
    }
}
