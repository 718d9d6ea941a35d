/*
 * Binds a single-text item. The public constructor maps a two-slot array, passes slot 1 to the
 * base class, clears the tag of the slot 0 layout, registers the binding on the root and requests
 * a refresh. The refresh applies nothing and only zeroes pendingFlags, so hasPendingBindings stays
 * true from construction until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SingleTextBinding extends ActionItemBinding2 {

    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        // The only view found by id goes to slot 1; slot 0 is not listed here.
        sparseIntArray.put(R.id.view1_d3, 1);
    }

    public SingleTextBinding(View rootView) {
        // 2 is the array length, covering slots 0 and 1.
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, null, viewIdMap));
    }

    /**
     * The flags start at -1 so hasPendingBindings reports pending until the first refresh clears them.
     */
    private SingleTextBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ElmerioTextWithIconView) bindings[1]);
        this.pendingFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Must run after the tags are cleared and before invalidateAll requests the first refresh.
        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
