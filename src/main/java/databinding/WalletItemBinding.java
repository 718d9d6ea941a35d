/*
 * Holds the three text views of a wallet movement row, found by id in the constructor once
 * ViewsOnlyBinding's constructor has the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import app.databinding.ViewsOnlyBinding;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/wallet_movement, a row of the wallet's movements (app.quatetra.ui.WalletAdapter, its WalletHolder). */
public final class WalletItemBinding extends ViewsOnlyBinding {
    public final ElmerioTextView amountView;
    public final ElmerioTextView orderView;
    public final ElmerioTextView dateView;

    public WalletItemBinding(View root) {
        super(root);
        amountView = root.findViewById(R.id.movement_amount);
        orderView = root.findViewById(R.id.movement_order);
        dateView = root.findViewById(R.id.movement_date);
    }

    /**
     * Lets DataBindingUtil build the binding for layout/wallet_movement under parent. With
     * attachToParent true the row joins parent at once, which a RecyclerView holder's view must
     * not do.
     */
    public static WalletItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_movement, parent, attachToParent);
    }
}
