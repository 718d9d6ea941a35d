/*
 * Styles the image of a product row whose base binding holds an image, an action, a price text and
 * a title. Only a full rebind does any work. invalidateAll sets bit 0 and schedules a pass.
 * executeBindings takes and clears the flags under the lock, and when bit 0 was set it passes the
 * image view and fixed values to a helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class ProductImageBinding2 extends BaseTitledBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_7f0a07ee, 2);
        sViewsWithIds.put(2131363755, 3);
        sViewsWithIds.put(2131363961, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0 is only set by invalidateAll, so the image styling runs on a full rebind only.
        if ((dirtyFlags & 0x1L) != 0) {
            // This call runs again on each invalidateAll, with the same constant arguments every
            // time.
            com.bumptech.glide.c_2.h(imageView, 2.0F, 0.0F, 0.0F);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ProductImageBinding2(Object bindingComponent, View root, ShapeableImageView imageView,
            ElmerioTextWithIconView actionView, ElmerioTextView priceView, ElmerioTextWithIconView titleView) {
        super(bindingComponent, root, imageView, actionView, priceView, titleView);
    }
}
