/*
 * Abstract binding base that exposes an ElmerioIcons view, a FrameLayout and a title text view
 * from its layout as final fields fixed at construction. It carries no variables or rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconFrameBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    public final ElmerioIcons icons;
    public final FrameLayout frame;
    public final ElmerioTextView title;

    public IconFrameBinding(Object bindingComponent, View root, ElmerioIcons icons, FrameLayout frame, ElmerioTextView title) {
        super(root, 0, bindingComponent);
        this.icons = icons;
        this.frame = frame;
        this.title = title;
    }
}
