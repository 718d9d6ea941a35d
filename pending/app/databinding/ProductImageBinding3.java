package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Bit 0x1 marks an image URL change and 0x2 a full rebind.
 */
public final class ProductImageBinding3 extends ProductImageBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362211, 2);
        sViewsWithIds.put(2131362722, 3);
    }

    public ProductImageBinding3(View root, ImageView firstImage, ImageView secondImage, ShapeableImageView shapeableImage, Object bindingComponent) {
        super(root, firstImage, secondImage, shapeableImage, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full rebind sets only 0x2; the URL bit is set when the URL changes.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a URL set afterwards raises its bit again for the
        // next pass.
        java.lang.String imageUrl = mImageUrl;
        if ((dirtyFlags & 0x2L) != 0) {
            // Static styling is reapplied only on a full rebind, not on each URL change.
            com.bumptech.glide.c_2.z(this.productImage, 0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // 0x3 reloads the image on either a URL change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.i(this.productImage, imageUrl, null, 0);
        }
    }
}
