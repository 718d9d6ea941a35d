/*
 * Holds the badge layout's icon and text views as final fields set once by the constructor, for a
 * subclass to bind; the static factories inflate the layout either into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the badge layout; BadgeBinding binds them. */
public abstract class BaseBadgeBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons badgeIcon;
    public final com.elmerio.views.widgets.ElmerioTextView badgeText;

    protected BaseBadgeBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons badgeIcon, com.elmerio.views.widgets.ElmerioTextView badgeText) {
        super(_root, 0, _bindingComponent);
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
    }

    public static BaseBadgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.badge, root, attachToRoot);
    }

    public static BaseBadgeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied and the view is not
        // attached; the caller must add it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.badge, null, false);
    }
}
