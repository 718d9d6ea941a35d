/*
 * Subclass of ItemProductBinding that passes an image and three text views to the base and keeps
 * its own dirty flag. No expressions are bound, so a rebind scheduled by invalidateAll just resets
 * mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

public final class ImageTextListBinding extends ItemProductBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero until invalidateAll sets 0x1; any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    static {
        // Keys are view ids and values their slot numbers 1 to 4 for mapBindings; this class has
        // no constructor that calls mapBindings itself.
        sViewsWithIds.put(R.id.cell_product_image, 1);
        sViewsWithIds.put(R.id.view_7f0a0810, 2);
        sViewsWithIds.put(R.id.view_7f0a0806, 3);
        sViewsWithIds.put(R.id.view_7f0a0805, 4);
    }

    public ImageTextListBinding(Object bindingComponent, View root,
            com.google.android.material.imageview.ShapeableImageView imageView,
            com.elmerio.views.widgets.ElmerioTextView valueView,
            com.elmerio.views.widgets.ElmerioTextView labelView,
            com.elmerio.views.widgets.ElmerioTextView footerView) {
        super(bindingComponent, root, imageView, valueView, labelView, footerView);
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
}
