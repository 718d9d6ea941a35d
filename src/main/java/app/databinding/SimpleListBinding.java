/*
 * Binding over CartSummaryBaseBinding for a layout with a root ConstraintLayout, a recycler and a
 * text view, found through a three-slot mapBindings array. No expressions are bound: invalidateAll
 * marks bit 0x1 and requests a rebind, and executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class SimpleListBinding extends CartSummaryBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view1_834, 1);
        sViewsWithIds.put(R.id.view_7f0a0627, 2);
    }

    /** Finds the layout's views: the root at slot 0 and the two ids of sViewsWithIds. */
    public SimpleListBinding(View root) {
        this(null, root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private SimpleListBinding(Object bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to footerLayout, slot 2 to list and slot 1 to progressView, following the
        // public constructor's parameter order rather than slot order.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2],
                (ElmerioTextView) bindings[1]);
        // Clears the tag on the slot-0 view before the root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SimpleListBinding(Object bindingComponent, View root,
            ConstraintLayout footerLayout,
            RecyclerView list,
            ElmerioTextView progressView) {
        super(bindingComponent, root, footerLayout, list, progressView);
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
}
