/*
 * Binds a layout with one RecyclerView in id slot 1 under a ConstraintLayout root in slot 0.
 * invalidateAll sets the dirty flag to 0x1, and the flag only drives pending checks:
 * executeBindings clears it without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class RecyclerBinding extends NestedListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 is replaced by 0x1 when the constructor calls invalidateAll after field
     * initialization.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view1_640, 1);
    }

    public RecyclerBinding(View root) {
        // Slot count 2 must stay above the highest slot index, 1.
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }
    private RecyclerBinding(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
}
