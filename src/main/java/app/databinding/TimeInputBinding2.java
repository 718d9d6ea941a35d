/*
 * Concrete time input binding that passes a layout, a time view and a text view to its base and
 * keeps one dirty flag. invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings
 * only clears the flag, so no view changes during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.TimeView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class TimeInputBinding2 extends TimeInputBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view1_834, 1);
        sViewsWithIds.put(2131362824, 2);
        sViewsWithIds.put(2131362738, 3);
        sViewsWithIds.put(2131363636, 4);
    }

    /**
     * The argument order is layout, time view, text view, unlike the date input binding, which
     * takes its date view first.
     */
    public TimeInputBinding2(Object bindingComponent, View root, ConstraintLayout layout, TimeView timeView, ElmerioTextView textView) {
        super(bindingComponent, root, layout, timeView, textView);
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
