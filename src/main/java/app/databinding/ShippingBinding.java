/*
 * Abstract binding that holds a shipping row's icon, image, container, title and subtitle views,
 * copied once from the constructor. It declares no variables and no rebind logic, so subclasses
 * decide what executeBindings updates, if anything.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShippingBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ElmerioIcons icons;
    public final ShapeableImageView imageView;
    public final ConstraintLayout container;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;

    static {
        NO_ID = 0;
    }

    public ShippingBinding(Object bindingComponent, View root, ElmerioIcons icons, ShapeableImageView imageView,
            ConstraintLayout container, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        // The base is given zero observed fields because this class declares nothing to observe.
        super(root, 0, bindingComponent);
        this.icons = icons;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
