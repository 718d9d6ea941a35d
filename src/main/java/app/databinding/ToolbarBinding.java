/*
 * Keeps a single dirty flag for a toolbar layout that has no variables. invalidateAll sets the
 * flag and schedules a pass, executeBindings clears it, and hasPendingBindings reports it, each
 * under the instance lock. The class holds no view fields and extends the library base class
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ToolbarBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view1_834, 1);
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
            mDirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind means the next executeBindings pass sees a pending rebind.
        requestRebind();
    }

    /**
     * localFieldCount is passed straight through, so the caller decides how many observed-field
     * slots the base allocates.
     */
    public ToolbarBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
