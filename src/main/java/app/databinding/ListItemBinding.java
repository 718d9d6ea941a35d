/*
 * Concrete binding for a list item that exposes only its container. It has no variables, so
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just clears the flags so
 * that hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding extends ListItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363010, 1);
    }

    public ListItemBinding(Object bindingComponent, View root, ConstraintLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Defaults to 0, so nothing is pending until invalidateAll is called.
     */
    public long mDirtyFlags;
}
