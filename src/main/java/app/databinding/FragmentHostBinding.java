/*
 * Binds the layout that hosts a fragment container and finds its views from the root itself. The
 * public constructor maps the root's tagged views into a four-slot array and passes them to a
 * private constructor. That constructor wires the views into the base class, attaches the root and
 * schedules a first pass. The dirty flag carries no data, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class FragmentHostBinding extends BaseFragmentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set so hasPendingBindings reports pending work before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_7f0a0742, 1);
        sViewsWithIds.put(R.id.view5, 2);
        sViewsWithIds.put(R.id.hostNavHostFragment, 3);
    }

    public FragmentHostBinding(View root) {
        // Four slots are allocated, one for slot 0 plus the three indices registered in
        // sViewsWithIds. Null is passed because there are no include layouts.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private FragmentHostBinding(View root, Object[] bindings) {
        // Slot 2 becomes the icon view and slot 3 the fragment container. Slot 0 must hold a
        // ConstraintLayout, or the cast two lines below throws.
        super(null, root, (ElmerioIcons) bindings[2], (FragmentContainerView) bindings[3]);
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, after setRootTag has attached the root.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
