package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_coupon, the cart's coupon row (CouponViewHolder): the code, apply or remove, and why it cannot be used.
 */
public final class CartCouponBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvCouponTitle;
    public final android.widget.LinearLayout layoutCouponEntry;
    public final com.elmerio.views.widgets.ElmerioEditText etCoupon;
    public final com.elmerio.views.widgets.ElmerioTextView tvApplyCoupon;
    public final com.elmerio.views.widgets.ElmerioTextView tvRemoveCoupon;
    public final com.elmerio.views.widgets.ElmerioTextView tvCantUseCoupon;

    public CartCouponBinding(View root) {
        super(root);
        tvCouponTitle = root.findViewById(R.id.tvCouponTitle);
        layoutCouponEntry = root.findViewById(R.id.layoutCouponEntry);
        etCoupon = root.findViewById(R.id.etCoupon);
        tvApplyCoupon = root.findViewById(R.id.tvApplyCoupon);
        tvRemoveCoupon = root.findViewById(R.id.tvRemoveCoupon);
        tvCantUseCoupon = root.findViewById(R.id.tvCantUseCoupon);
    }

    public static CartCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_coupon, parent, attachToParent);
    }
}
