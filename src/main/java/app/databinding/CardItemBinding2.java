/*
 * Concrete binding for a card item whose only exposed view is its container. It has no bound
 * variables, so invalidateAll marks bit 0x1 and requests a rebind, and hasPendingBindings stays
 * true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.elmerio.R;

public final class CardItemBinding2 extends CardItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view1_7c5, 1);
        sparseIntArray.put(R.id.view4, 2);
        sparseIntArray.put(2131363699, 3);
    }

    public CardItemBinding2(Object bindingComponent, View root, ConstraintLayout container) {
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
        // There is nothing to push to views; clearing the flag under the lock is what turns
        // hasPendingBindings false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
