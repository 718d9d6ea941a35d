/*
 * Hands the cart screen's views, found by id, to the base constructor and then tracks pending work
 * with one dirty flag. The constructor invalidates, which requests a rebind. executeBindings only
 * clears the flag, because no variable feeds these views.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/** Binding of layout/cart_list (CartFragment): finds the views CartListBinding holds. */
public final class CartListBindingImpl extends CartListBinding {
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CartListBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.emptyStateView), root.findViewById(R.id.cartTotalView),
                root.findViewById(R.id.layoutCart), root.findViewById(R.id.couponLayout),
                root.findViewById(R.id.summaryLayout), root.findViewById(R.id.loadingView),
                root.findViewById(R.id.rvCart), root.findViewById(R.id.swipeRefresh),
                root.findViewById(R.id.titleText), root.findViewById(R.id.emptyIcon), root.findViewById(R.id.divider),
                root.findViewById(R.id.layoutFreeShipping), root.findViewById(R.id.freeShippingBackground),
                root.findViewById(R.id.tvFreeShipping), root.findViewById(R.id.iconFreeShipping),
                root.findViewById(R.id.progressFreeShipping));
        // Clears any tag the inflated root carries, so that setRootTag can store this binding on
        // it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding. After the first run hasPendingBindings
            // returns false until invalidateAll is called again.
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
            // Sets the single bit before requesting the rebind, so hasPendingBindings already
            // reports true while the rebind is waiting.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
