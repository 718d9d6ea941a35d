/*
 * Abstract holder for two icons and two card layouts that subclasses such as
 * ProductDetailsBinding3 fill and style; its constructor only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioIcons;

public abstract class IconCardBinding extends ViewDataBinding {
    public final ElmerioIcons icon;
    public final ElmerioIcons arrowIcon;
    public final ConstraintLayout rightCard;
    public final ConstraintLayout leftCard;
    
    /**
     * The two ConstraintLayout parameters and the two ElmerioIcons parameters can be swapped
     * without a compile error; ProductDetailsBinding3 passes its slots 2, 1, 0 and 3 in this
     * order.
     */
    public IconCardBinding(Object component, View view, ElmerioIcons icon, ConstraintLayout leftCard, ConstraintLayout rightCard, ElmerioIcons arrowIcon) {
        super(view, 0, component);
        this.icon = icon;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.arrowIcon = arrowIcon;
    }
}
