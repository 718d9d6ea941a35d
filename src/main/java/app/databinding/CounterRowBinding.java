/*
 * Binds the quantity counter row, whose minus and plus buttons, counter field and container live
 * in the base class; this class adds one dirty flag. invalidateAll sets bit 0 and schedules a
 * pass. executeBindings takes and clears the flags under the instance lock, then styles the
 * container only when bit 0 was set. hasPendingBindings reads the same flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class CounterRowBinding extends QuantityCounterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.row_reverse, 1);
        sViewsWithIds.put(2131362455, 2);
        sViewsWithIds.put(R.id.graph, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside one lock means a rebind requested while the pass runs
            // sets the flag again after the clear, so it is picked up by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs only on a full rebind, because invalidateAll is the only place bit 0 gets set.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout container = this.container;
            com.bumptech.glide.c_2.z(container, 0, 1.5F, ViewDataBinding.getColorFromResource(container, R.color.stroke_primary), 8.0F, 0.0F, 0.0F,
                    0.0F, 0.0F);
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

    public CounterRowBinding(Object bindingComponent, View root, AppCompatImageView minusButton,
            AppCompatImageView plusButton, ElmerioCounterEditText counter, ConstraintLayout container) {
        super(bindingComponent, root, minusButton, plusButton, counter, container);
    }
}
