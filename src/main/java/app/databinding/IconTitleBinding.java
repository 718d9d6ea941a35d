/*
 * Concrete binding for an icon-and-title row with no bound variables, so a rebind does nothing but
 * reset the dirty flag. Callers pass the root and views in IconTextBinding3's order, with the root
 * first and the component last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class IconTitleBinding extends IconTextBinding3 {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Pairs each of three view ids with a binding slot index, slots 1 to 3.
        sparseIntArray.put(2131363806, 1);
        sparseIntArray.put(R.id.view1_7c5, 2);
        sparseIntArray.put(2131363711, 3);
    }

    public IconTitleBinding(View root, ConstraintLayout layout, ElmerioIcons icons, ElmerioTextView title, Object bindingComponent) {
        super(root, layout, icons, title, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings clears
            // it.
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

    public long mDirtyFlags;
}
