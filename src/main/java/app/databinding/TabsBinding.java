/*
 * Binds a layout holding a root ConstraintLayout and a TabLayout found by id, with no data
 * expressions. Construction looks up both views, tags root and calls invalidateAll, whose flag
 * executeBindings only clears.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends BaseTabsBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabLayoutView, 1);
    }

    public TabsBinding(View root) {
        // Looks up R.id.rootView and R.id.tabsView under root; a missing id yields null, which is
        // passed on as is.
        this(null, root, root.findViewById(R.id.rootView), root.findViewById(R.id.tabsView));
        // Clears root's tag before setRootTag links root to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TabsBinding(Object component, View root, ConstraintLayout rootView, TabLayout tabsView) {
        super(component, root, rootView, tabsView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the initial full bind; requestRebind then schedules executeBindings, which only clears it.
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
