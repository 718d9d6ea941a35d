/*
 * Binding for a card with an image, a container and a title that has no data to bind:
 * executeBindings only clears the dirty flag. invalidateAll sets bit 0x1, and hasPendingBindings
 * reports true until the next pass resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CardImageBinding2 extends AbstractCardImageBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f0a01d2, 1);
        // Each entry maps a view id to a slot index used when the layout's views are collected;
        // here the slots are 1 to 3.
        sViewsWithIds.put(2131362735, 2);
        sViewsWithIds.put(2131363719, 3);
    }

    public CardImageBinding2(Object bindingComponent, View root, MaterialCardView cardView, AppCompatImageView imageView,
            ConstraintLayout container, ElmerioTextView titleView) {
        super(bindingComponent, root, cardView, imageView, container, titleView);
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

    /**
     * This starts at zero, and the constructor does not call invalidateAll, so nothing is pending
     * until a caller invalidates.
     */
    public long mDirtyFlags;
}
