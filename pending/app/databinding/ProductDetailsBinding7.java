/*
 * Binds a product-details layout whose views all come in through the constructor and are stored as
 * inherited fields. It keeps one dirty bit, 0x1. invalidateAll sets it and calls requestRebind,
 * and executeBindings reads and clears it under the lock, then makes fixed helper calls on seven
 * views using resource colors and constant numbers. No text or model value is bound, so once the
 * bit is cleared nothing changes until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.TagView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import androidx.databinding.ViewDataBinding;

public final class ProductDetailsBinding7 extends ProductDetailsBindingBase {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363856, 7);
        sViewsWithIds.put(2131362343, 8);
        sViewsWithIds.put(2131363679, 9);
        sViewsWithIds.put(2131363845, 10);
        sViewsWithIds.put(2131363927, 11);
        sViewsWithIds.put(2131363966, 12);
        sViewsWithIds.put(2131362097, 13);
        sViewsWithIds.put(2131363411, 14);
        sViewsWithIds.put(2131362431, 15);
        sViewsWithIds.put(2131363857, 16);
        sViewsWithIds.put(2131363855, 17);
        sViewsWithIds.put(2131362884, 18);
        sViewsWithIds.put(2131363222, 19);
        sViewsWithIds.put(2131363225, 20);
        sViewsWithIds.put(2131363952, 21);
        sViewsWithIds.put(2131363172, 22);
        sViewsWithIds.put(2131362589, 23);
        sViewsWithIds.put(2131363970, 24);
        sViewsWithIds.put(2131363958, 25);
    }

    /**
     * Starts at 0, so no styling runs until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    /**
     * Unlike the constructors that call mapBindings, this one does not call invalidateAll. The
     * helper calls wait until a caller invalidates this binding.
     */
    public ProductDetailsBinding7(Object _bindingComponent, View _root, ElmerioIcons badgingView,
                                  ConstraintLayout contentBlock, ShapeableImageView logo, ConstraintLayout layout,
                                  TagView tagRecycler, ElmerioTextView titles, ElmerioTextWithIconView layout1) {
        super(_bindingComponent, _root, badgingView, contentBlock, logo, layout,
                tagRecycler, titles, layout1);
    }


    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means a second executeBindings with no
            // invalidateAll in between skips the whole block.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // All seven calls run together or not at all. Styling one view on its own would need a new
        // bit, tested here and set by its own setter.
        if ((mDirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(badgingView, 0, 1.5F, ViewDataBinding.getColorFromResource(badgingView, 2131100918), 120.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(layout, ViewDataBinding.getColorFromResource(layout, 2131100948), 1.5F, ViewDataBinding.getColorFromResource(layout, 2131099878), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.h(logo, 8.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(layout1, ViewDataBinding.getColorFromResource(layout1, 2131099881), 1.5F, ViewDataBinding.getColorFromResource(layout1, 2131099878), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(tagRecycler, ViewDataBinding.getColorFromResource(tagRecycler, 2131099881), 0.0F, 0, 120.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(titles, ViewDataBinding.getColorFromResource(titles, 2131099878), 0.0F, 0, 120.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            com.bumptech.glide.c_2.z(contentBlock, 0, 1.5F, ViewDataBinding.getColorFromResource(contentBlock, 2131099795), 120.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns while still holding the lock, so the flag is read under the same lock that
            // executeBindings uses to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
