/*
 * Holds the four views of the cart_total_horizontal layout, each looked up once by id when the
 * binding is built. It is reached through inflate, which hands the layout to DataBindingUtil; the
 * app's DataBinderMapperImpl then calls the one-argument constructor for a root tagged
 * layout/cart_total_horizontal_0 and returns that object.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout/cart_total_horizontal (CartTotalViewHorizontal, the option sheet's footer):
 * the total, the add to cart button, the notify-me button, and the note that the chosen options
 * ran out.
 */
public final class CartTotalHorizontalBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvTotal;
    public final ElmerioButtonView btnAddCart;
    public final ElmerioTextWithIconView btnNotifyMe;
    public final ElmerioTextWithIconView tvOptionsRanOut;
    /**
     * Not set anywhere in this class, so it stays null until a caller assigns it.
     */
    public LanguageWords languageWords;

    public CartTotalHorizontalBinding(View root) {
        super(root);
        // None of these lookups is checked, so a layout without one of the ids leaves that field
        // null rather than failing here.
        tvTotal = root.findViewById(R.id.tvTotal);
        btnAddCart = root.findViewById(R.id.btnAddCart);
        btnNotifyMe = root.findViewById(R.id.btnNotifyMe);
        tvOptionsRanOut = root.findViewById(R.id.tvOptionsRanOut);
    }

    public static CartTotalHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_total_horizontal, parent, attachToParent);
    }
}
