/*
 * Binds the button-and-input layout variant that rebinds only the input field. A dirty-flag word
 * records that a rebind is due, and executeBindings consumes it to pass the input, the gray_100
 * resource color and fixed numbers to c_2.z. invalidateAll sets the flag and schedules a rebind,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ButtonEditBinding extends ButtonInputBinding {

    /**
     * Pairs each of two view ids with a binding slot index, here slots 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363970, 2);
        sparseIntArray.put(R.id.ignoreRequest, 3);
    }

    public ButtonEditBinding(Object bindingComponent, View root, ElmerioButtonView button, ElmerioEditText input, ElmerioTextView label) {
        super(bindingComponent, root, button, input, label);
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
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a flag set by another thread during this pass
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.input, ViewDataBinding.getColorFromResource(this.input, R.color.gray_100), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public long mDirtyFlags;
}
