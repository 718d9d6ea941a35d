/*
 * Wraps a single FrameLayout and has no binding expressions. executeBindings only clears
 * dirtyFlags, and invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings is true
 * until that pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends ViewDataBinding {
    public static final int BIND_VERSION = 0;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    public final FrameLayout frame;
    
    /**
     * dirtyFlags starts at 0 because this constructor neither sets the flags nor calls
     * invalidateAll, so no pass is pending after construction.
     */
    public FrameBinding(final Object o, final View view, final FrameLayout frame) {
        super(view, 0, o);
        this.frame = frame;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
