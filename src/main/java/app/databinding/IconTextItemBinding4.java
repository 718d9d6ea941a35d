/*
 * Binding with no variables and no binding work for a layout holding an AppCompatImageView and an
 * ElmerioTextView; executeBindings only clears the dirty flag, so this class sets nothing on the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class IconTextItemBinding4 extends AbstractIconTextItemBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362757, 1);
        viewIds.put(R.id.view1, 2);
    }

    public IconTextItemBinding4(Object bindingComponent, View root, AppCompatImageView icon, ElmerioTextView titleView) {
        // Does not call invalidateAll, so hasPendingBindings stays false until it is called.
        super(bindingComponent, root, icon, titleView);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is read from the flags; invalidateAll's bit only makes the framework run this
        // empty pass once.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
