/*
 * Binds a layout with a toolbar, a swipe-to-refresh layout, a RecyclerView and two FrameLayouts
 * through BaseRefreshListBinding. The constructor collects views with mapBindings into six slots
 * and hands slots 1 to 5 to the superclass. It then clears the tag on slot 0, registers on the
 * root and calls invalidateAll. A pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

/**
 * The only class here that inflates its own views, from the root by way of mapBindings.
 */
public final class RefreshListBinding extends BaseRefreshListBinding  {

    /**
     * Five ids map to slots 1 to 5; slot 0 is not listed here.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.view1_8a0, 1);
        viewIdToIndex.put(R.id.view2_6fb, 2);
        viewIdToIndex.put(R.id.view3_635, 3);
        viewIdToIndex.put(R.id.view4_16a, 4);
        viewIdToIndex.put(R.id.view5_586, 5);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings returns true; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public RefreshListBinding(View root) {
        // 6 is the slot count, one more than the highest mapped index, 5.
        this(null, root, ViewDataBinding.mapBindings(root, 6, null, viewIdToIndex));
    }
    private RefreshListBinding(Object _bindingComponent, View _root, Object[] _bindings) {
        // Each cast throws ClassCastException if the layout places a different view type in that
        // slot.
        super(null, _root, ((android.widget.FrameLayout) _bindings[4]) ,
            ((android.widget.FrameLayout) _bindings[5]) ,
            ((androidx.recyclerview.widget.RecyclerView) _bindings[3]) ,
            ((com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout) _bindings[2]) ,
            ((com.elmerio.views.CustomToolbarView) _bindings[1]) );
        ((androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so any nonzero value here has the same effect.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
