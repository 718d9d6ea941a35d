/*
 * Supplies the flag bookkeeping that ViewDataBinding needs from a binding with no expressions. A
 * subclass only looks up its views after calling this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that bind no expressions (the filters sheet and its rows, the
 * categories screens): the subclass looks its views up by id, and a rebind only clears the
 * pending flag.
 */
public abstract class ViewsOnlyBinding extends ViewDataBinding {

    /**
     * Nonzero from the start. For example, construction sets it to 1 and the posted rebind sets it
     * to 0, after which hasPendingBindings is false.
     */
    private long mDirtyFlags = -1L;

    protected ViewsOnlyBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        // The plain tag is cleared before setRootTag records this binding on the root, where
        // DataBindingUtil.getBinding finds it. invalidateAll posts the first rebind rather than
        // running it, so the subclass's fields are assigned before any override of executeBindings
        // reads them.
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
