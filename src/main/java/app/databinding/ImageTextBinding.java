/*
 * Concrete binding for an image card layout that has no binding expressions. Its constructor
 * forwards a root, a second view, a ShapeableImageView, a ConstraintLayout and three text views to
 * ImageCardBinding2. executeBindings only clears dirtyFlags, and invalidateAll sets bit 0x1 and
 * requests a rebind. As a result, hasPendingBindings is true only between an invalidateAll call
 * and the next bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class ImageTextBinding extends ImageCardBinding2
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(2131362729, 1);
        ImageTextBinding.viewsWithIds.put(2131362657, 2);
        ImageTextBinding.viewsWithIds.put(2131363691, 3);
        ImageTextBinding.viewsWithIds.put(R.id.view4, 4);
        ImageTextBinding.viewsWithIds.put(2131363695, 5);
    }
    
    /**
     * dirtyFlags stays 0 after construction because no mapBindings or invalidateAll call is made
     * here; callers pass views they have already located.
     */
    public ImageTextBinding(final Object o, final View view, final View view2, final ShapeableImageView shapeableImageView, final ConstraintLayout constraintLayout, final ElmerioTextView elmerioTextView, final ElmerioTextWithIconView elmerioTextWithIconView, final ElmerioTextView elmerioTextView2) {
        super(o, view, view2, shapeableImageView, constraintLayout, elmerioTextView, elmerioTextWithIconView, elmerioTextView2);
    }
    
    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // flag writes and reads consistent across threads.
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
        this.requestRebind();
    }
}
