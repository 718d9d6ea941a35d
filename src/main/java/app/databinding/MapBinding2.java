/*
 * Concrete binding for a layout with an action button, a ConstraintLayout and a Google Maps
 * MapView, and with no binding expressions. The constructor only forwards the views to MapBinding.
 * executeBindings clears dirtyFlags, and invalidateAll sets bit 0x1 and requests a rebind, so
 * hasPendingBindings stays true until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.R;

public final class MapBinding2 extends MapBinding
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.view_7f0a046e, 1);
        MapBinding2.viewsWithIds.put(R.id.callMeasure, 2);
    }
    
    /**
     * dirtyFlags starts at 0 because the constructor neither sets the flags nor calls
     * invalidateAll.
     */
    public MapBinding2(final Object o, final View view, final ElmerioButtonView actionButton, final ConstraintLayout constraintLayout, final MapView mapView) {
        super(o, view, actionButton, constraintLayout, mapView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called after the synchronized block, so scheduling does not happen
        // while this object's monitor is held.
        this.requestRebind();
    }
}
