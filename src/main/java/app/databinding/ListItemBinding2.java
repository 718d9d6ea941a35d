/*
 * Binds a list item whose RecyclerView and text view are held by the base class. There is no data
 * to apply, so the flags only track whether a refresh is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ListItemBinding2 extends ListItemBindingBase2 {

    /**
     * Places the views found by id at slots 1 and 2 of a mapped bindings array.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Written and read only inside synchronized blocks on this object.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view1_834, 1);
        sparseIntArray.put(2131363418, 2);
    }

    /**
     * Leaves pendingFlags at 0, since no refresh is requested here.
     */
    public ListItemBinding2(Object object, View rootView, RecyclerView itemsList, ElmerioTextView emptyTitle) {
        super(object, rootView, itemsList, emptyTitle);
    }

    @Override
    public final void executeBindings() {
        // Nothing to apply, so clearing the flags is the whole refresh; hasPendingBindings becomes false.
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings return true until the next refresh.
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
