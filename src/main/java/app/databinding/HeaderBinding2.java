/*
 * Holds a header layout's views through its base class and has nothing to bind. A refresh only
 * clears pendingFlags, so invalidateAll makes hasPendingBindings true and the next executeBindings
 * makes it false again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class HeaderBinding2 extends HeaderBindingBase {

    /**
     * Assigns slots 1 to 5 to view ids so the mapping step can place views that carry no binding
     * tag.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view_7f0a03ec, 1);
        sparseIntArray.put(R.id.view_7f0a0874, 2);
        sparseIntArray.put(2131363955, 3);
        sparseIntArray.put(R.id.view_7f0a0768, 4);
        sparseIntArray.put(R.id.view_7f0a0690, 5);
    }

    /**
     * Does not call invalidateAll, so pendingFlags starts at 0 and no refresh is pending.
     */
    public HeaderBinding2(Object object, View rootView, AppCompatImageView headerImage, View headerDivider, ElmerioTextView headerTitle, ElmerioTextView header2, ElmerioTextView header3) {
        super(object, rootView, headerImage, headerDivider, headerTitle, header2, header3);
    }

    @Override
    public final void executeBindings() {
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
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
