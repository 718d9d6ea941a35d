/*
 * Builds the auto-size text row binding from an inflated root: mapBindings finds the views listed
 * in viewIdMap, and the private constructor hands slots 1 to 3 to AutoSizeTextBindingBase. It then
 * clears the tag on slot 0, tags the root with this binding and requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class AutoSizeRowBinding extends AutoSizeTextBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 sets every bit, so the binding reports pending from creation; invalidateAll in the
     * constructor then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f0a0262, 1);
        viewIdMap.put(R.id.view_7f0a07a3, 2);
        viewIdMap.put(R.id.view_7f0a07a5, 3);
    }

    public AutoSizeRowBinding(View root) {
        // Slot count 4 covers indices 0 to 3: the three mapped ids plus slot 0, read below as the
        // ConstraintLayout.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private AutoSizeRowBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[1], (ElmerioAutoTextSizeView) bindings[2], (ElmerioAutoTextSizeView) bindings[3]);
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
