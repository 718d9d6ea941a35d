/*
 * Binding for two text views that binds no data. executeBindings only clears the flag, and
 * invalidateAll sets bit 0x1, which hasPendingBindings reports until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class TwoTextBinding extends AbstractTextPairBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two view ids are mapped to slots 1 and 2.
        sViewsWithIds.put(2131363737, 1);
        sViewsWithIds.put(2131363969, 2);
    }

    public TwoTextBinding(Object bindingComponent, View root, ElmerioTextView firstText, ElmerioTextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This starts at zero, so nothing is pending until invalidateAll is called.
     */
    public long mDirtyFlags;
}
