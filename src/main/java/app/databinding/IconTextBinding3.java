/*
 * Abstract binding base that exposes a ConstraintLayout, an ElmerioIcons view and a title text
 * view, all stored once by the constructor and never rebound here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    public final ConstraintLayout layout;
    public final ElmerioIcons icons;
    public final ElmerioTextView title;

    /**
     * Unlike the other bases in this package, this constructor takes the root first and the
     * binding component last.
     */
    public IconTextBinding3(View root, ConstraintLayout layout, ElmerioIcons icons, ElmerioTextView title, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.layout = layout;
        this.icons = icons;
        this.title = title;
    }
}
