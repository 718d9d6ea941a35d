/*
 * Wraps an already-built set of views for a layout that has no expressions to apply. The
 * constructor only forwards the root, an opaque object and five views to the superclass, and
 * mDirtyFlags, guarded by this object's monitor, is the only state. invalidateAll marks the
 * binding dirty and asks for a rebind, hasPendingBindings reports that mark, and executeBindings
 * just zeroes it, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class IconTextItemBinding extends IconTextBinding {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a rebind is due; bit 0 (value 1) is the only bit these methods set.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362773, 1);
        IconTextItemBinding.sViewsWithIds.put(2131363843, 2);
        IconTextItemBinding.sViewsWithIds.put(2131363932, 3);
        IconTextItemBinding.sViewsWithIds.put(2131362097, 4);
        IconTextItemBinding.sViewsWithIds.put(2131363726, 5);
        IconTextItemBinding.sViewsWithIds.put(2131362883, 6);
    }
    
    public IconTextItemBinding(final Object o, final View view, final ElmerioIcons elmerioIcons, final View view2, final ElmerioTextView elmerioTextView, final ElmerioTextWithIconView elmerioTextWithIconView, final ElmerioTextView elmerioTextView2) {
        super(o, view, elmerioIcons, view2, elmerioTextView, elmerioTextWithIconView, elmerioTextView2);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
