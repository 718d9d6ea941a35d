package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class HeaderBinding extends BaseSingleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps view ids to slots 1 and 2 in the bindings array built for this layout.
        sViewsWithIds.put(2131362880, 1);
        sViewsWithIds.put(2131363749, 2);
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j0() {
        synchronized (this) {
            // Setting the flag before m0 makes the scheduled pass see pending work.
            mDirtyFlags = 0x1L;
        }
        m0();
    }

    public HeaderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
