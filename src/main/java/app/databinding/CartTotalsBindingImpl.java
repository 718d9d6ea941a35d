package app.databinding;

import android.view.View;

import com.elmerio.R;

/**
 * Binding of layout/cart_totals (the cart's summary row): finds the views
 * CartTotalsBinding holds; it binds no expressions.
 */
public final class CartTotalsBindingImpl extends CartTotalsBinding {
    private long mDirtyFlags = -1L;

    public CartTotalsBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.tvSummaryTitle), root.findViewById(R.id.productsTotalView), root.findViewById(R.id.discountView), root.findViewById(R.id.totalView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
