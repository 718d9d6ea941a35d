/*
 * Plain view binding for a ConstraintLayout root with two ElmerioTextWithIconView children, held
 * in final fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.viewbinding.ViewBinding;

public final class CartSummaryBinding4 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ElmerioTextWithIconView primaryIcon;
    public final ElmerioTextWithIconView secondaryIcon;
    public CartSummaryBinding4(ConstraintLayout rootLayout, ElmerioTextWithIconView primaryIcon, ElmerioTextWithIconView secondaryIcon) {
        this.rootLayout = rootLayout;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
