/*
 * Binds a settings row through HomeTabsBinding's six view fields, with no model values. The
 * constructor maps seven slots, passes six to the base and clears the root's tag. executeBindings
 * only clears the dirty flag, so the binding reports pending work from construction until its
 * first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SettingItemBinding extends HomeTabsBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // View ids and their slots in the mapped bindings array
    static {
        viewIds.put(R.id.view_7f0a0662, 1);
        viewIds.put(R.id.view_7f0a0765, 2);
        viewIds.put(R.id.view_7f0a07c9, 3);
        viewIds.put(R.id.view_7f0a0764, 4);
        viewIds.put(R.id.view_7f0a018d, 5);
        viewIds.put(R.id.view_7f0a01a0, 6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is enough for hasPendingBindings to report true. executeBindings clears it
            // without testing it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    public SettingItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 7, null, viewIds));
    }

    private SettingItemBinding(View rootView, Object[] objects) {
        // viewIds fills slots 1 to 6, and slot 0 is the root. In HomeTabsBinding's parameter
        // order, lc takes slot 1 and title takes slot 5.
        super(null, rootView, (ElmerioTextView) objects[5], (ElmerioIcons) objects[6], (ElmerioIcons) objects[1], (ElmerioTextView) objects[4], (ElmerioTextView) objects[2], (ElmerioTextView) objects[3]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
