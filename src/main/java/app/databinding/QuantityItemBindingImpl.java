/*
 * Gives the quantity row a data binding with no variables. Its pass writes nothing to the views
 * and only clears the dirty flag, so pending state is all it tracks.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/** Binds an inflated layout/quantity_item: the quantity row of a product's options. */
public final class QuantityItemBindingImpl extends QuantityItemBinding {

    /**
     * Any nonzero value means a pass is pending; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public QuantityItemBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.containerQuantity), root.findViewById(R.id.quantityItemView),
                root.findViewById(R.id.quantityText));
        // Clears the root's plain tag before setRootTag records this binding on the root, where
        // DataBindingUtil.getBinding can find it.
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
