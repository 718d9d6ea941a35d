/*
 * Adds a dirty flag to a base binding that holds one icon view. There are no variables, so a full
 * rebind only sets the flag and schedules a pass, and executeBindings then clears it. Each method
 * here reads or writes the flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

public final class IconsBinding extends BaseIconBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363923, 1);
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
        requestRebind();
    }

    public IconsBinding(Object bindingComponent, View root, ElmerioIcons icons) {
        super(bindingComponent, root, icons);
    }
}
