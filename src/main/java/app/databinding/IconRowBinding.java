/*
 * Binds a row with an icon, an arrow image, a container, a title and a border view through
 * BaseIconRowBinding, which gets all its views from the constructor. A pass only clears the dirty
 * flag; invalidateAll sets it to 0x1 and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class IconRowBinding extends BaseIconRowBinding {
    /**
     * Note that R.id.view_7f0a0131 is also mapped in CartItemBinding; each class has its own map, so the
     * entries do not clash.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it under this binding's lock.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.femaleRadioButton, 1);
        viewIdToIndex.put(R.id.view_7f0a0131, 2);
        viewIdToIndex.put(2131362723, 3);
        viewIdToIndex.put(R.id.view_7f0a03c2, 4);
        viewIdToIndex.put(R.id.view4, 5);
        viewIdToIndex.put(2131364013, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view state is bound here, so clearing the flag is the whole pass.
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public IconRowBinding(Object bindingComponent, View root,
                          ElmerioIcons categoryIcon, AppCompatImageView rowArrow,
                          ConstraintLayout infoImageParent, ElmerioTextView categoryTitle,
                          View border) {
        // The views are forwarded in the order received, which must match BaseIconRowBinding's
        // parameters.
        super(bindingComponent, root, categoryIcon, rowArrow, infoImageParent,
                categoryTitle, border);
    }
}
