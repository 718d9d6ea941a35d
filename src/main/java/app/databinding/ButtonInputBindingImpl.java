/*
 * Finds the add-coupon sheet's button, input and label and passes them to the base binding.
 * Pending work is tracked by one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/**
 * Binding of layout/button_input (the add coupon sheet, AddCouponSheetFragment): finds the views
 * ButtonInputBinding holds; it binds no expressions.
 */
public final class ButtonInputBindingImpl extends ButtonInputBinding {
    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to the single bit.
     */
    private long mDirtyFlags = -1L;

    public ButtonInputBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.button), root.findViewById(R.id.input), root.findViewById(R.id.label));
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
