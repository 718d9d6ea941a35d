/*
 * Binds the offer list layout, which has a header and two lists inside a container. The
 * one-argument constructor maps the root's views into a four-slot array and passes them to the
 * base class, then attaches the root and schedules a first pass. The public six-argument
 * constructor takes the views directly and does neither of those steps. The dirty flag only
 * records that a rebind is pending, since executeBindings sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeader;
import com.elmerio.R;

public final class OfferListBinding extends BaseOfferBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_7f0a073c, 1);
        sViewsWithIds.put(R.id.view_7f0a065d, 2);
        sViewsWithIds.put(R.id.view_7f0a0630, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero flag makes hasPendingBindings report pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** Binds an inflated offer_list: the root (the container), then the header and the two lists by id. */
    public OfferListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private OfferListBinding(View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 1 is the header and goes last, and slots 2
        // and 3 are the first and second lists.
        this(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (OfferHeader) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public OfferListBinding(Object bindingComponent, View root, ConstraintLayout containerLayout,
            RecyclerView firstListView, RecyclerView secondListView, OfferHeader offerHeader) {
        super(bindingComponent, root, containerLayout, firstListView, secondListView, offerHeader);
    }
}
