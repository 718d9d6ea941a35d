/*
 * Binds seven views mapped from the layout by id and passes them to the DiscountSheetBinding
 * constructor. The public one-argument constructor builds the slot array with mapBindings. A
 * private constructor then casts each slot and delegates to the full constructor before calling
 * setRootTag and invalidating. The overrides share dirtyFlags under the instance lock.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderEmptyStateBinding extends DiscountSheetBinding {
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.action_cancel_container, 1);
        sViewIds.put(R.id.action_sheet_cancel_btn, 2);
        sViewIds.put(R.id.button_icon, 3);
        sViewIds.put(R.id.button_title, 4);
        sViewIds.put(R.id.button_text, 5);
        sViewIds.put(R.id.button_sub_text, 6);
        sViewIds.put(R.id.button_full_text, 7);
    }
    /** Binds layout/cart_loyalty: slots 1 to 7 are its views by id. */
    public OrderEmptyStateBinding(View root) {
        // mapBindings is called inside the this(...) argument because the delegating call must be
        // the first statement, so the private constructor receives the finished array.
        this(root, mapBindings(root, 8, null, sViewIds));
    }

    private OrderEmptyStateBinding(View root, Object[] bindings) {
        // Casts are by slot: bindings[3], the button_icon view, becomes actionSheetThumbnail, and
        // bindings[6], button_sub_text, becomes buttonIcon. Slot 0, the root, is not passed on.
        this(null, root, (ShapeableImageView) bindings[3], (ConstraintLayout) bindings[1], (ElmerioTextWithIconView) bindings[6],
                (ElmerioTextWithIconView) bindings[2], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Calling this directly skips setRootTag and invalidateAll, so the binding starts with no
     * pending work.
     */
    public OrderEmptyStateBinding(Object _bindingComponent, View root, ShapeableImageView actionSheetThumbnail, ConstraintLayout actionCancelContainer, ElmerioTextWithIconView buttonIcon, ElmerioTextWithIconView buttonSubText, ElmerioTextView actionTitleText, ElmerioTextView buttonText, ElmerioTextView buttonFullText) {
        super(_bindingComponent, root, actionSheetThumbnail, actionCancelContainer, buttonIcon, buttonSubText, actionTitleText, buttonText, buttonFullText);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
