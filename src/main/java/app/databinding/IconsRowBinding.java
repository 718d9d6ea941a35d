/*
 * Binds a row of two icon views and a title with a dirty flag but no bound values. invalidateAll
 * sets the flag and asks for a pass, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class IconsRowBinding extends IconLabelBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363928, 1);
        // This entry uses a named resource id while the others use literal ids. Together they map
        // three views to slots 1 to 3.
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(2131363765, 3);
    }

    public long mDirtyFlags;


    public IconsRowBinding(View view, ElmerioIcons shareData, ElmerioIcons help, ElmerioTextView itemTitlefilter, Object tintMe) {
        super(view, shareData, help, itemTitlefilter, tintMe);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a pass never changes what the row shows.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
