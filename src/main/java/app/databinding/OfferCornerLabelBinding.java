/*
 * Binds a card whose root and a second ConstraintLayout come from tagged slots 0 and 1, and whose
 * image, list and corner label come from id slots 2 to 4. Its single binding step passes the top
 * layout, resolved white and stroke_primary colors and fixed numbers to c_2.z. Bit 0x1 gates that
 * step, and only invalidateAll sets it here, so the step runs after construction and after each
 * later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.offerComponents.OfferDiscountCornerLabelView;
import com.elmerio.R;

public final class OfferCornerLabelBinding extends OfferCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_7f0a03ad, 2);
        sViewsWithIds.put(R.id.view_7f0a0646, 3);
        sViewsWithIds.put(R.id.view_7f0a07a7, 4);
    }

    /** Binds the views of an inflated cell_bank_offer: the root, the card (binding_1), then the views by id. */
    public OfferCornerLabelBinding(View root) {
        // The 5 is the slot array size; the largest slot index in sViewsWithIds is 4, so a new id
        // needs a larger count.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private OfferCornerLabelBinding(View root, Object[] bindings) {
        // Slot 1 becomes the layout argument and slot 0, the root, the second one. Swapping them
        // would hand the base the wrong containers.
        this(null, root, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3], (OfferDiscountCornerLabelView) bindings[4]);
        topLayout.setTag(null);
        bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public OfferCornerLabelBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout layout,
            ConstraintLayout secondLayout, RecyclerView recyclerView, OfferDiscountCornerLabelView cornerLabelView) {
        super(bindingComponent, root, imageView, layout, secondLayout, recyclerView, cornerLabelView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // For example, flags of 0x1 give 0x1 & 0x1 = 1, so the call runs; afterwards the flags are
        // 0 and hasPendingBindings reports false.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout containerLayout = this.topLayout;
            com.bumptech.glide.c_2.z(containerLayout, ViewDataBinding.getColorFromResource(containerLayout, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.topLayout, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
