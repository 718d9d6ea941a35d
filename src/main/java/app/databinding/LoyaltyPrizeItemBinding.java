/*
 * Concrete prize-card binding that maps seven view slots onto LoyaltyPrizeBaseBinding and, on
 * rebind, shows the prize image and name. Bit 0x4, set by invalidateAll, also applies fixed
 * styling to the image, the card root and the price view. Either bit 0x2 or 0x4 refreshes the
 * image URL and the name text from mPrizeItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.elmerio.R;

public final class LoyaltyPrizeItemBinding extends LoyaltyPrizeBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * The root view from slot 0, kept separately from the base's rootLayout, which comes from slot
     * 5.
     */
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.view_7f0a080e, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.view17, 6);
    }

    public LoyaltyPrizeItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private LoyaltyPrizeItemBinding(View root, Object[] bindings) {
        // Slots go to the base as rootLayout 5, imageView 1, labelView 6, valueView 3, footerView
        // 4 and priceView 2, with a null bindingComponent.
        super(root, (ConstraintLayout) bindings[5], (ShapeableImageView) bindings[1], (ElmerioTextView) bindings[6],
                (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextWithIconView) bindings[2], null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one value even if the field is
        // reassigned meanwhile.
        LoyaltyProgram.PrizeItem prizeItem = this.mPrizeItem;
        // Example: dirtyFlags 0x4 gives 0x4 here and dirtyFlags 0x2 gives 0x2, so both refresh
        // image and name. A null mPrizeItem then yields null for both.
        long prizeItemFlags = 0x6L & dirtyFlags;
        String image;
        String name;
        if (prizeItemFlags != 0 && prizeItem != null) {
            image = prizeItem.getImage();
            name = prizeItem.getName();
        } else {
            image = null;
            name = null;
        }
        // With dirtyFlags 0x2 this block is skipped and only the prize data is rewritten.
        if ((dirtyFlags & 0x4L) != 0) {
            com.bumptech.glide.c_2.h(this.imageView, 0.0F, 8.0F, 8.0F);
            com.bumptech.glide.c_2.z(this.mboundView0, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.white), 1.0F, ViewDataBinding.getColorFromResource(this.mboundView0, R.color.gray_100), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(this.priceView, ViewDataBinding.getColorFromResource(this.priceView, R.color.gray_100), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (prizeItemFlags != 0) {
            // Drawable R.drawable.loyalty_prize_placeholder is passed along with the image URL; a null URL is passed through
            // as it is.
            com.bumptech.glide.c_2.i(this.imageView, image, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.loyalty_prize_placeholder), 0);
            // name goes to valueView, not labelView; a null name is passed unchanged.
            TextViewBindingAdapter.setText(this.valueView, name);
        }
    }
}
