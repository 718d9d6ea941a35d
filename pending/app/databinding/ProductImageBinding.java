/*
 * Binds a product image option row: the views reach ImageOptionBinding through the constructor,
 * and a full invalidation passes the icon view and a resource color to c_2.z with fixed numbers.
 * One dirty bit, 1, records that this step is pending; invalidateAll sets it and schedules a
 * rebind, and executeBindings reads and clears it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public final class ProductImageBinding extends ImageOptionBinding {
    /**
     * Pairs of view resource id and binding slot index, filled once in the static block; slots 2
     * to 7 are listed, 0 and 1 are not.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll runs; the constructor does
     * not call it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362748, 2);
        viewIdMap.put(2131362755, 3);
        viewIdMap.put(2131363822, 4);
        viewIdMap.put(2131362211, 5);
        viewIdMap.put(2131362722, 6);
        viewIdMap.put(2131362786, 7);
    }

    public ProductImageBinding(Object sIncludes, View root, ImageView backgroundImage, ImageView checkindicator, View darkOverlay, ShapeableImageView productImageView, ElmerioIcons productImagesIcon, ImageView selectedIndicator, ElmerioTextView selectTitleText) {
        super(sIncludes, root, backgroundImage, checkindicator, darkOverlay, productImageView, productImagesIcon, selectedIndicator, selectTitleText);
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Reading and clearing under one lock means a bit set while the views are updated lands in
        // the cleared field and causes another rebind.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 1) != 0) {
            ElmerioIcons elmerioIcons = this.icon;
            c_2.z(elmerioIcons, ViewDataBinding.getColorFromResource(elmerioIcons, 2131100948), 0.0f, 0, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
