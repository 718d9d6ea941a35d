/*
 * Binds a layout with one text view and no expressions: the constructor forwards the view to
 * TextOnlyBindingBase, and the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class TextOnlyBinding extends TextOnlyBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * 0 until invalidateAll sets 1, since the constructor does not invalidate.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_7f0a07ee, 1);
    }

    public TextOnlyBinding(Object sIncludes, View root, ElmerioTextView backgroundImage) {
        super(sIncludes, root, backgroundImage);
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false once it runs.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
