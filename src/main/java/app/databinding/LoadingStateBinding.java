/*
 * A binding with no view fields. The one-argument constructor clears the root's tag, calls
 * setRootTag and invalidates, and the overrides track a single dirty flag under the instance lock,
 * which executeBindings clears without touching any view.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public final class LoadingStateBinding extends ViewDataBinding {
    public static final SparseIntArray sViewIds;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it.
     */
    public long dirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.loader_block, 1);
        sViewIds.put(R.id.loader_top, 2);
        sViewIds.put(R.id.loader_params, 3);
        sViewIds.put(R.id.loader_params2, 4);
    }
    public LoadingStateBinding(View root) {
        this(root, 0, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only forwards to ViewDataBinding and does no tagging or invalidation; the one-argument
     * constructor adds those steps.
     */
    public LoadingStateBinding(View root, int i, Object _bindingComponent) {
        super(root, i, _bindingComponent);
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
        // The flag is set before requestRebind runs, so the rebind sees pending work.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
