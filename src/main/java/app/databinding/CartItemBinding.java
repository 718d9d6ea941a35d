/*
 * Binds a cart item row whose views go to BaseCartItemBinding through the constructor. The only
 * view work is two calls to c_2.z on mainContainer and costContainer, made on the first pass after
 * invalidateAll. Each color is read from resources through its target container when the pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CartItemBinding extends BaseCartItemBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362782, 2);
        viewIdToIndex.put(2131363417, 3);
        viewIdToIndex.put(R.id.view_7f0a0131, 4);
        viewIdToIndex.put(2131363963, 5);
        viewIdToIndex.put(2131363962, 6);
        viewIdToIndex.put(R.id.view_7f0a0690, 7);
        viewIdToIndex.put(2131363941, 8);
        viewIdToIndex.put(2131363940, 9);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared inside the lock so that the view calls below run
        // outside it. An invalidateAll that arrives during those calls sets the flag again and
        // gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // In this class bit 0x1 is set only by invalidateAll, so the two calls run once per
        // invalidation. A pass with the flag clear does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.mainContainer, ViewDataBinding.getColorFromResource(this.mainContainer, R.color.surface), 1.5f, ViewDataBinding.getColorFromResource(this.mainContainer, R.color.stroke_primary), 8.0f, 0f, 0f, 0f, 0f);
            com.bumptech.glide.c_2.z(this.costContainer, ViewDataBinding.getColorFromResource(this.costContainer, R.color.white), 0f, 0, 8.0f, 0f, 0f, 0f, 0f);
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
                // Replaces any set bits with 0x1, the only bit that executeBindings checks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CartItemBinding(Object bindingComponent, View root, ImageView productImage,
            ConstraintLayout mainContainer, ConstraintLayout costContainer,
            RecyclerView recyclerView, View infoDivider, ElmerioTextView productTitle,
            ElmerioTextView kuponText, ElmerioTextView productQuantity, ElmerioTextView productCost) {
        super(bindingComponent, root, productImage, mainContainer, costContainer, recyclerView,
                infoDivider,productTitle, kuponText, productQuantity, productCost);
    }
}
