/*
 * Binds one order item card: mapBindings locates five slots from the root, and the private
 * constructor passes them to GridBinding, clears the container's tag, tags the root and
 * invalidates. executeBindings then passes the container, white and fixed numbers to c_2.z once
 * per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class OrderItemBinding extends GridBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view1_834, 1);
        viewIdMap.put(R.id.view2_8b0, 2);
        viewIdMap.put(R.id.view3_634, 3);
        viewIdMap.put(R.id.view2_3a4, 4);
    }

    public OrderItemBinding(View root) {
        // Five slots: 0 is read as the root ConstraintLayout, and 1 to 4 come from viewIdMap.
        this(root, ViewDataBinding.mapBindings(root, 5, null, viewIdMap));
    }

    private OrderItemBinding(View root, Object[] bindings) {
        // Slots go to GridBinding in the order 4, 0, 3, 1, 2, matching the parameter types it
        // takes.
        super(null, root, (ElmerioIcons) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (ElmerioTextView) bindings[1], (View) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll, so this call runs once per full invalidation.
        if ((dirty & 1) != 0) {
            ConstraintLayout constraintLayout = this.container;
            c_2.z(constraintLayout, ViewDataBinding.getColorFromResource(constraintLayout, R.color.white), 0.0f, 0, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
