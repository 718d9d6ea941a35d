/*
 * Binds a picture layout: mapBindings fills slot 0 with the root, slot 1 with a shaped image, and
 * slots 2 and 3 with two plain images. executeBindings reads mImageUrl and then, depending on the
 * dirty bits, passes the shaped image fixed numbers through c_2.z, the URL through c_2.i, or both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ProductImageBinding3 extends ProductImageBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_7f0a01a3, 2);
        sViewsWithIds.put(R.id.view_7f0a03a2, 3);
    }

    /** Binds the views of an inflated product_image3: the root, the picture (binding_1), then the overlays by id. */
    public ProductImageBinding3(View root) {
        // Slot count 4 must stay above the highest index used, 3.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private ProductImageBinding3(View root, Object[] bindings) {
        // The two id slots go first, then slot 1 as the shaped image; the bindingComponent comes
        // last and is null here.
        this(root, (ImageView) bindings[2], (ImageView) bindings[3], (ShapeableImageView) bindings[1], null);
        ((View) bindings[0]).setTag(null);
        shapeableImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProductImageBinding3(View root, ImageView firstImage, ImageView secondImage, ShapeableImageView shapeableImage, Object bindingComponent) {
        super(root, firstImage, secondImage, shapeableImage, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        java.lang.String imageUrl = mImageUrl;
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.z(this.shapeableImage, 0, 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Mask 0x3 matches either bit. After invalidateAll the flags are 0x2, so both calls run,
        // because 0x2 & 0x2 and 0x2 & 0x3 both give 2. Flags of 0x1 alone skip the first call (0x1
        // & 0x2 = 0) but still pass the URL, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.i(this.shapeableImage, imageUrl, null, 0);
        }
    }
}
