package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;

public final class CounterRowBinding extends QuantityCounterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362167, 1);
        sViewsWithIds.put(2131362455, 2);
        sViewsWithIds.put(2131362240, 3);
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so any flags set meanwhile wait for the next pass.
            mDirtyFlags = 0L;
        }
        // Runs only on a full rebind, because j0 is the only place bit 0 gets set.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout container = this.container;
            // The stroke colour is resolved from the container's own context each pass, so a theme
            // change picks it up.
            com.bumptech.glide.c_2.z(container, 0, 1.5F, h2.e_2.g0(container, 2131099822), 8.0F, 0.0F, 0.0F,
                    0.0F, 0.0F);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        m0();
    }

    public CounterRowBinding(Object bindingComponent, View root, AppCompatImageView minusButton,
            AppCompatImageView plusButton, ElmerioCounterEditText counter, ConstraintLayout container) {
        super(bindingComponent, root, minusButton, plusButton, counter, container);
    }
}
