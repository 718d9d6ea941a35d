/*
 * Gives the cart's total bar its views, found by id in the constructor: the final total, the
 * total, the saved amount, and two buttons. It also holds a public languageWords variable for
 * callers to fill, and inflates the bar through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_total_view, the cart's total bar (CartTotalView): the total, what was saved, complete order and ask for a special price.
 */
public final class CartTotalViewBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvFinalTotal;
    public final com.elmerio.views.widgets.ElmerioTextView tvTotal;
    public final com.elmerio.views.widgets.ElmerioTextView tvSaved;
    public final com.elmerio.views.widgets.ElmerioButtonView btnAddCart;
    public final com.elmerio.views.widgets.ElmerioButtonView btnSpecialPrice;
    /**
     * Public and mutable, unlike the view fields. The constructor leaves it null, so a reader must
     * check it or wait until a caller assigns it.
     */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * Each field is looked up once. A missing id leaves its field null.
     */
    public CartTotalViewBinding(View root) {
        super(root);
        tvFinalTotal = root.findViewById(R.id.tvFinalTotal);
        tvTotal = root.findViewById(R.id.tvTotal);
        tvSaved = root.findViewById(R.id.tvSaved);
        btnAddCart = root.findViewById(R.id.btnAddCart);
        btnSpecialPrice = root.findViewById(R.id.btnSpecialPrice);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    public static CartTotalViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_total_view, parent, attachToParent);
    }
}
