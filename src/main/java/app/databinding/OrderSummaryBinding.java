/*
 * Binds a layout with header, content and footer areas and nine text views, all held in
 * ProfileHeaderBinding fields that the constructor fills. invalidateAll sets the dirty flag to 0x1
 * and schedules a rebind. executeBindings clears the flag without touching any view, and
 * hasPendingBindings reports whether the flag is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class OrderSummaryBinding extends ProfileHeaderBinding {
    /**
     * Maps 11 view ids to indexes 1 to 11; R.id.view4 also appears in IconRowBinding, but the maps
     * are separate per class.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * The methods in this class read and write this field only inside synchronized blocks on the
     * binding.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.view4, 1);
        viewIdToIndex.put(2131362819, 2);
        viewIdToIndex.put(R.id.DUTCH, 3);
        viewIdToIndex.put(2131363817, 4);
        viewIdToIndex.put(2131363886, 5);
        viewIdToIndex.put(2131363754, 6);
        viewIdToIndex.put(2131363808, 7);
        viewIdToIndex.put(2131363753, 8);
        viewIdToIndex.put(2131363779, 9);
        viewIdToIndex.put(2131363752, 10);
        viewIdToIndex.put(2131363738, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag, so hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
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
                // This assigns rather than ORs, so the field holds exactly 0x1 after the call.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The argument order must match ProfileHeaderBinding's constructor exactly, because many
     * parameters share the type ElmerioTextView.
     */
    public OrderSummaryBinding(Object bindingComponent, View root,
                               LinearLayoutCompat headerView, ConstraintLayout contentView,
                               ConstraintLayout footerView, ElmerioTextView titleView, ElmerioTextView subtitleView,
                               ElmerioTextView priceView, ElmerioTextView discountPriceView, ElmerioTextView statusView,
                               ElmerioTextView ratingView, ElmerioTextView quantityView, ElmerioTextView dateView,
                               ElmerioTextView totalView) {
        // For example, discountPriceView, the seventh view argument, ends up in
        // ProfileHeaderBinding's discountView field.
        super(bindingComponent, root, headerView, contentView,footerView,
                titleView, subtitleView, priceView, discountPriceView, statusView,
                ratingView, quantityView, dateView, totalView);
    }
}
