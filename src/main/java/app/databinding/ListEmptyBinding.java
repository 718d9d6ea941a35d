/*
 * Binding for a list layout with a text view. It collects its views with mapBindings, passes the
 * recycler and the text to its base, and binds no data, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ListEmptyBinding extends ApiResponseTypeTokenAlt {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1_834, 1);
        sViewsWithIds.put(R.id.view_7f0a0131, 2);
        sViewsWithIds.put(R.id.view3_65c, 3);
    }

    public ListEmptyBinding(View root) {
        // Four slots: 0 is the root container, 1 the text view, 3 the recycler list, and 2 the
        // view mapped by its id, which is not passed on.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    // Receives the views found in the layout by mapBindings.
    private ListEmptyBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[3], (ElmerioTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll call replaces this with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
