/*
 * Abstract base binding for a row with a container, an icon and three text views for title,
 * subtitle and value. It only stores the views passed to its constructor in public final fields.
 * The rebind methods that ViewDataBinding leaves abstract must come from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextRowBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final ElmerioIcons iconView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView valueView;

    /**
     * Always 0; it is handed to the ViewDataBinding constructor.
     */
    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public IconTextRowBinding(View root,
                              ConstraintLayout container,
                              ElmerioIcons iconView,
                              ElmerioTextView titleView,
                              ElmerioTextView subtitleView,
                              ElmerioTextView valueView,
                              Object bindingComponent) {

        // bindingComponent is the last parameter of this constructor, but here it is passed after
        // root and initialFlags.
        super(root, initialFlags, bindingComponent);

        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
