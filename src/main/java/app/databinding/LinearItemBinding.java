/*
 * Binds a LinearLayoutCompat holding one text view and restyles that layout on every full rebind.
 * The View constructor fills a two-slot array with mapBindings, passes slot 1 to the superclass
 * and keeps slot 0 as container. It then clears the container's tag, tags the root and calls
 * invalidateAll. For bit 0, executeBindings passes the container and the gray_100 colour to c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class LinearItemBinding extends PlainItemBinding {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array, found by its binding tag rather than by id.
     */
    public final LinearLayoutCompat container;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view1_7c2, 1);
    }
    
    public LinearItemBinding(final View view) {
        this(view, mapBindings(view, 2, null, LinearItemBinding.sViewsWithIds));
    }
    
    private LinearItemBinding(final View view, final Object[] array) {
        super(null, view, (ElmerioTextView)array[1]);
        // Overwritten with 1 by invalidateAll a few lines below.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayoutCompat)array[0];
        this.container.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            final LinearLayoutCompat container = this.container;
            // gray_100 is resolved through the container's own resources; this runs whenever bit 0
            // is set, which invalidateAll guarantees.
            c_2.z(container, ViewDataBinding.getColorFromResource(container, R.color.gray_100), 0.0f, 0, 24.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
