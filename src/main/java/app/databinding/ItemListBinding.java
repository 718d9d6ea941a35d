/*
 * Binding over ItemListBaseBinding for a header, a parent layout, a recycler and a button view.
 * Its one bound step runs when bit 0x1 is dirty: executeBindings passes the button view, the
 * gray_100 color resolved through that view, and a fixed set of numbers, one of them 50.0F, to
 * c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ItemListBinding extends ItemListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Integer id values mapped to slots 2 to 6; the table is filled once when the class loads.
        sViewsWithIds.put(2131362620, 2);
        sViewsWithIds.put(2131362829, 3);
        sViewsWithIds.put(2131362540, 4);
        sViewsWithIds.put(2131363989, 5);
        sViewsWithIds.put(2131363379, 6);
    }

    public ItemListBinding(Object bindingComponent, View root,
            ElmerioTextView headerView,
            ConstraintLayout parent_layout,
            RecyclerView recyclerView,
            ElmerioTextWithIconView buttonView) {
        super(bindingComponent, root, headerView, parent_layout, recyclerView, buttonView);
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
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a concurrent invalidateAll is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll sets exactly 0x1, so each full invalidation repeats the call below.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.buttonView, ViewDataBinding.getColorFromResource(this.buttonView, R.color.gray_100), 0.0F, 0, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }
}
