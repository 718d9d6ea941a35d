/*
 * Creates the selectable item row binding from an inflated root: mapBindings fills seven slots
 * from viewIdMap, and the private constructor passes five of them to SelectableItemBindingBase. It
 * then clears slot 0's tag, tags the root and invalidates. The row has no expressions, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SelectableItemBinding extends SelectableItemBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 marks everything pending until invalidateAll in the constructor sets 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f0a059a, 1);
        viewIdMap.put(R.id.view_7f0a081c, 2);
        viewIdMap.put(R.id.view_7f0a081b, 3);
        viewIdMap.put(R.id.view_7f0a01a2, 4);
        viewIdMap.put(R.id.view_7f0a07f7, 5);
        viewIdMap.put(R.id.view_7f0a03eb, 6);
    }

    public SelectableItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, viewIdMap));
    }

    private SelectableItemBinding(View root, Object[] bindings) {
        // Slot trace: layout 4, icon 6, title 5, subtitle 3, price 2; the bindings object passed
        // on is null.
        super(root, (ConstraintLayout) bindings[4], (ElmerioIcons) bindings[6], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (Object) null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
