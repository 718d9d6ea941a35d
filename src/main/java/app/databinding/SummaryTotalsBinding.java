/*
 * Binds a totals row by finding its own views from the root. The public constructor maps the
 * tagged views into four slots and hands three text views to the base class, then attaches the
 * root and schedules a first pass. The dirty flag carries no data, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SummaryTotalsBinding extends PriceSummaryBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins all-ones so the binding reads as pending until the constructor's invalidateAll resets it to bit
     * 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_7f0a07ee, 1);
        sViewsWithIds.put(R.id.view_7f0a0768, 2);
        sViewsWithIds.put(R.id.view_7f0a07f0, 3);
    }

    public SummaryTotalsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private SummaryTotalsBinding(View root, Object[] bindings) {
        // The slots are not passed in index order: slot 2 becomes the title, slot 1 the subtitle
        // and slot 3 the price. Slot 0 must hold a ConstraintLayout, or the cast on the next line
        // throws.
        super(null, root, (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the initial pass only after setRootTag has attached the root.
        invalidateAll();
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
}
