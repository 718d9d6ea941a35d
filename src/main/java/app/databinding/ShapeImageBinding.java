/*
 * Binding for a layout with a shapeable image, two texts and a container. Its only bind step
 * passes imageView with the values 0, 8 and 8 to c_2.h. invalidateAll sets bit 0x1, and
 * executeBindings copies and clears the flags under the lock and runs that step only when the bit
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ShapeImageBinding extends AbstractShapeImageBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f0a0892, 2);
        sViewsWithIds.put(R.id.view_7f0a07d9, 3);
        sViewsWithIds.put(2131363858, 4);
    }

    public ShapeImageBinding(View root, ConstraintLayout container, ShapeableImageView imageView, ElmerioTextView titleView,
            ElmerioTextView subtitleView, Object bindingComponent) {
        super(root, container, imageView, titleView, subtitleView, bindingComponent);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.h(this.imageView, 0.0f, 8.0f, 8.0f);
        }
    }

    /**
     * This is zero at start and the constructor does not invalidate, so the image step first runs
     * after an invalidateAll.
     */
    public long mDirtyFlags;
}
