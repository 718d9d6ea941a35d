/*
 * Binding for an icon-and-text item that adds no data expressions to its base class. The
 * constructor forwards the container, icon and title unchanged, and the dirty flag only records
 * that a pass is due until executeBindings clears it.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextItemBinding2 extends BlogTagItemBinding {
    /**
     * Maps two ids to slots 1 and 2; nothing in this class reads the map.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appointmentCardClickViewHitBox, 1);
        sparseIntArray.put(2131363945, 2);
    }

    public IconTextItemBinding2(Object component, View root, LinearLayoutCompat view, ElmerioIcons icon, ElmerioTextView title) {
        super(component, root, view, icon, title);
    }

    @Override
    public final void executeBindings() {
        // Held under the same lock as invalidateAll so a reset cannot interleave with a new
        // request.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the initial bind; requestRebind schedules executeBindings, which only resets the flag.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists while the flag is nonzero, meaning until executeBindings has run.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }
}
