/*
 * Keeps a single dirty flag for a header layout that has no variables to bind. invalidateAll sets
 * the flag and schedules a pass, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is set. This binding extends the library base class
 * directly and holds no view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class HeaderBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362880, 1);
        sViewsWithIds.put(R.id.view_7f0a07a5, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes the scheduled pass see pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public HeaderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
