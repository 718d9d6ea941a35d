package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound expressions; it resolves the header, arrow, separator and list views.
 */
public final class IconListBinding2 extends BaseIconListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.arrowViewHitBox, 2);
        sparseIntArray.put(R.id.separator, 3);
        sparseIntArray.put(R.id.itemsRecyclerView, 4);
    }

    public IconListBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private IconListBinding2(View root, Object[] bindings) {
        // Index 0 is the root; indices 1 to 4 match the id map.
        super(null, root, (ElmerioIcons) bindings[2], (RecyclerView) bindings[4], (ElmerioTextView) bindings[1]);
        // The separator is only type-checked here, not kept
        View separator = (View) bindings[3];
        // All bits set so the first pass counts as full, though executeBindings applies nothing.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
