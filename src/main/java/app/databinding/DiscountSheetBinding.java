/*
 * Holds the loyalty row's views as final fields fixed by the constructor: the points icon, the
 * card wrapper, the reason points cannot be used, the details action, the message, the title and
 * the points count. The single inflate method returns the binding DataBindingUtil gives for
 * R.layout.cart_loyalty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the cart's loyalty row (DiscountCouponViewHolder), named as the cart's adapter calls
 * them: the points' icon, title and count, the exchange (or cancel) action, the prize exchanged and
 * why points cannot be used, in their card; OrderEmptyStateBinding binds them.
 */
public abstract class DiscountSheetBinding extends ViewDataBinding {
    /**
     * ShapeableImageView lets the icon be clipped to a shape such as a circle, which a plain
     * ImageView cannot do.
     */
    public final ShapeableImageView ivLoyalty;
    public final ConstraintLayout cardWrapper;
    public final ElmerioTextWithIconView tvCantUseLoyaltyPoints;
    public final ElmerioTextWithIconView tvLoyaltyDetails;
    public final ElmerioTextView tvLoyaltyPointsMessage;
    public final ElmerioTextView tvLoyaltyTitle;
    public final ElmerioTextView tvPoints;

    /**
     * Arguments follow the field order. The two icon-and-text views share a type, and so do the
     * three plain text views, so swapping any two within a type compiles and shows the wrong
     * content.
     */
    protected DiscountSheetBinding(Object _bindingComponent, android.view.View _root, ShapeableImageView ivLoyalty, ConstraintLayout cardWrapper, ElmerioTextWithIconView tvCantUseLoyaltyPoints, ElmerioTextWithIconView tvLoyaltyDetails, ElmerioTextView tvLoyaltyPointsMessage, ElmerioTextView tvLoyaltyTitle, ElmerioTextView tvPoints) {
        super(_root, 0, _bindingComponent);
        this.ivLoyalty = ivLoyalty;
        this.cardWrapper = cardWrapper;
        this.tvCantUseLoyaltyPoints = tvCantUseLoyaltyPoints;
        this.tvLoyaltyDetails = tvLoyaltyDetails;
        this.tvLoyaltyPointsMessage = tvLoyaltyPointsMessage;
        this.tvLoyaltyTitle = tvLoyaltyTitle;
        this.tvPoints = tvPoints;
    }

    /**
     * Inflates cart_loyalty, not a layout named after this class. With attachToRoot true, root
     * must be non-null.
     */
    public static DiscountSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_loyalty, root, attachToRoot);
    }
}
