package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.elmerio.R;

/**
 * The menu's cart bar (view_restaurant_total, included in main_tabs as R.id.cart_bar): the cart's
 * line count and total, and the button that sends the order.
 */
public final class MenuCartBinding {
    public final View root;
    public final View cartContainer;
    public final TextView txtItemCount;
    public final TextView txtTotalAmount;
    public final TextView btnSendOrder;

    public MenuCartBinding(View root) {
        this.root = root;
        cartContainer = root.findViewById(R.id.cart_container);
        txtItemCount = root.findViewById(R.id.txt_item_count);
        txtTotalAmount = root.findViewById(R.id.txt_total_amount);
        btnSendOrder = root.findViewById(R.id.btn_send_order);
    }

    public void invalidateAll() {}
}
