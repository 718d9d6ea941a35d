/*
 * Minimal binding for a single tab container. The constructor forwards the tabs view to its base
 * class, one numeric id maps to slot 1, and the dirty flag records only that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleTabBinding extends BaseSingleTabBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363006, 1);
    }

    public SingleTabBinding(Object component, View root, ConstraintLayout tabsView) {
        // Sets no tags and schedules no pass; the flag stays 0 until invalidateAll runs.
        super(component, root, tabsView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps the reset from interleaving with invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings has nothing to apply, so this bit just makes hasPendingBindings report pending work until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }
}
