/*
 * Binds a product card whose fourteen views go to BaseProductInfoBinding through the constructor.
 * On the first pass after invalidateAll, executeBindings calls c_2.z on four layouts and c_2.h on
 * the image view. A static map pairs nine view ids with slots 6 to 14. A dirty flag, guarded by
 * this binding's lock, tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class ProductInfoBinding2 extends BaseProductInfoBinding {
    /**
     * Each of the nine ids maps to its own slot, from 6 through 14 with no gaps; no slot below 6
     * appears here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131363714, 6);
        viewIdToIndex.put(R.id.view_7f0a07fc, 7);
        viewIdToIndex.put(2131363395, 8);
        viewIdToIndex.put(2131363490, 9);
        viewIdToIndex.put(R.id.view_7f0a0844, 10);
        viewIdToIndex.put(2131363910, 11);
        viewIdToIndex.put(2131363954, 12);
        viewIdToIndex.put(2131363700, 13);
        viewIdToIndex.put(R.id.view_7f0a0775, 14);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared under the lock, so the view calls run unlocked. An
        // invalidation arriving meanwhile triggers a later pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1, which this class sets in invalidateAll, starts the calls. A pass without
        // it does nothing but clear the flags.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.productImageLayout, 0, 0f, 0, 0f, 0f, 0f, 8.0f, 8.0f);
            com.bumptech.glide.c_2.z(this.textLayout, 0, 0f, 0, 8.0f, 0f, 0f, 0f, 0f);
            com.bumptech.glide.c_2.h(this.shapeableImageView, 8.0f, 0f, 0f);
            // getColorFromResource reads gray_100 through each target view, so the value comes
            // from that view's context when the pass runs.
            com.bumptech.glide.c_2.z(this.ratingLayout, 0, 1.5f, ViewDataBinding.getColorFromResource(this.ratingLayout, R.color.gray_100), 8.0f, 0f, 0f, 0f, 0f);
            com.bumptech.glide.c_2.z(this.newDiscountLayout, ViewDataBinding.getColorFromResource(this.newDiscountLayout, R.color.gray_100), 0f, 0, 0f, 8.0f, 8.0f, 0f, 0f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x1, so the next executeBindings makes the calls above.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ProductInfoBinding2(Object bindingComponent, View root,
                               ConstraintLayout productImageLayout, ConstraintLayout textLayout,
                               ShapeableImageView shapeableImageView, ConstraintLayout ratingLayout,
                               RecyclerView cateInfoRec, ConstraintLayout priceLayout, ConstraintLayout
                                       newDiscountLayout, ElmerioTextView productTitle,
                               ElmerioTextView productSubTitle, ElmerioTextView productPrice,
                               ElmerioTextWithIconView productRatting, ElmerioTextView productOldPrice,
                               ElmerioTextView productNewPrice, ElmerioTextView productOutOfStock) {
        // Several views share ConstraintLayout or ElmerioTextView, so a swapped pair still
        // compiles but binds the wrong views.
        super(bindingComponent, root, productImageLayout,
                textLayout, shapeableImageView, ratingLayout, cateInfoRec, priceLayout,
                newDiscountLayout, productTitle, productSubTitle, productPrice, productRatting,
                productOldPrice, productNewPrice,productOutOfStock);
    }
}
