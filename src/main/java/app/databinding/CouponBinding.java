/*
 * Holds the coupon row's views as final fields fixed by the constructor: the code input, the
 * bordered card, the entry area, apply, the reason a coupon cannot be used, the title and remove.
 * The single inflate method returns the binding DataBindingUtil gives for R.layout.cart_coupon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Views of the cart's coupon row (CouponViewHolder), named as the cart's adapter calls them: the
 * title, why a coupon cannot be used, and the code with apply and remove, in a bordered card;
 * AddressFormBinding binds them.
 */
public abstract class CouponBinding extends ViewDataBinding {
    /**
     * The code the customer types is read from this field. Apply and remove are separate text
     * views.
     */
    public final ElmerioEditText etCoupon;
    public final ConstraintLayout borderedLayout;
    public final ConstraintLayout layoutCouponEntry;
    public final ElmerioTextView tvApplyCoupon;
    public final ElmerioTextWithIconView tvCantUseCoupon;
    public final ElmerioTextView tvCouponTitle;
    public final ElmerioTextWithIconView tvRemoveCoupon;

    /**
     * Arguments follow the field order. tvApplyCoupon and tvCouponTitle share a type, as do
     * tvCantUseCoupon and tvRemoveCoupon, and the two layouts share one, so swapping two of a pair
     * compiles and binds the wrong widget.
     */
    protected CouponBinding(Object _bindingComponent, android.view.View _root, ElmerioEditText etCoupon, ConstraintLayout borderedLayout, ConstraintLayout layoutCouponEntry, ElmerioTextView tvApplyCoupon, ElmerioTextWithIconView tvCantUseCoupon, ElmerioTextView tvCouponTitle, ElmerioTextWithIconView tvRemoveCoupon) {
        super(_root, 0, _bindingComponent);
        this.etCoupon = etCoupon;
        this.borderedLayout = borderedLayout;
        this.layoutCouponEntry = layoutCouponEntry;
        this.tvApplyCoupon = tvApplyCoupon;
        this.tvCantUseCoupon = tvCantUseCoupon;
        this.tvCouponTitle = tvCouponTitle;
        this.tvRemoveCoupon = tvRemoveCoupon;
    }

    /**
     * The layout inflated is cart_coupon, not one named after this class, so look for these views
     * there.
     */
    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_coupon, root, attachToRoot);
    }
}
