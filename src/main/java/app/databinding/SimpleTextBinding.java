/*
 * Binds a ConstraintLayout with two text views and no expressions to apply. The View constructor
 * maps three slots by id, hands slot 2 and then slot 1 to the superclass, clears the layout's tag,
 * tags the root and calls invalidateAll. The rebind this schedules only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class SimpleTextBinding extends AbstractTextPairBinding {
    
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_7f0a086a, 1);
        SimpleTextBinding.sViewsWithIds.put(R.id.view_7f0a0842, 2);
    }
    
    public SimpleTextBinding(final View view) {
        this(view, mapBindings(view, 3, null, SimpleTextBinding.sViewsWithIds));
    }
    
    private SimpleTextBinding(final View view, final Object[] array) {
        // Slot 2 (R.id.view_7f0a0842) is passed before slot 1 (R.id.view_7f0a086a); the
        // superclass's parameter order decides which field each one lands in.
        super(null, view, (ElmerioTextView)array[2], (ElmerioTextView)array[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
