/*
 * Concrete binding for a layout with a ShapeableImageView and two text views, and with no binding
 * expressions. The constructor forwards the views to ShapeImageBinding2. executeBindings only
 * clears dirtyFlags, while invalidateAll sets bit 0x1 and requests a rebind, so hasPendingBindings
 * is true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ShapeableTextBinding extends ShapeImageBinding2
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.view1_3b1, 1);
        ShapeableTextBinding.viewsWithIds.put(R.id.view2_77b, 2);
        ShapeableTextBinding.viewsWithIds.put(2131363706, 3);
        ShapeableTextBinding.viewsWithIds.put(R.id.view2_3a4, 4);
    }
    
    /**
     * The constructor leaves dirtyFlags at 0 and schedules nothing, so a bind happens only after
     * invalidateAll is called.
     */
    public ShapeableTextBinding(final Object o, final View view, final ShapeableImageView shapeableImageView, final ElmerioTextView elmerioTextView, final ElmerioTextView elmerioTextView2) {
        super(o, view, shapeableImageView, elmerioTextView, elmerioTextView2);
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
        // The flag is set inside the lock before requestRebind, so a pass scheduled here sees the
        // new bit.
        this.requestRebind();
    }
}
