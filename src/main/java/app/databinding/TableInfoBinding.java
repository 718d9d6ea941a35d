/*
 * Concrete binding for an options sheet that passes icons, a table, a linear layout and a text to
 * its base and keeps one dirty flag. invalidateAll sets bit 0x2 and schedules a rebind, and
 * hasPendingBindings reports any set bit. executeBindings only clears the flag, so a binding pass
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class TableInfoBinding extends OrderProductOptionsSheetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363648, 1);
        sViewsWithIds.put(R.id.view4, 2);
        sViewsWithIds.put(R.id.view5, 3);
        sViewsWithIds.put(R.id.view_7f0a0696, 4);
        sViewsWithIds.put(2131363585, 5);
    }

    public TableInfoBinding(Object bindingComponent, View root, ElmerioIcons icons, TableLayout tableLayout, LinearLayout linearLayout, ElmerioTextView textView) {
        // The views arrive ready-made; nothing here maps the tree or tags the root.
        super(bindingComponent, root, icons, tableLayout, linearLayout, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
