package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of a binding whose layout binds no expressions: its subclass finds the layout's views,
 * then calls [ready]; a rebind only clears the pending flag.
 */
public abstract class FoundViewsBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    protected FoundViewsBinding(View root) {
        super(root, 0, null);
    }

    /** Marks [root] as this binding's root and queues the first (empty) rebind. */
    protected final void ready(View root) {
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
