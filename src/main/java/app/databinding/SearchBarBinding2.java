/*
 * Binds a search bar with no data expressions, so executeBindings only clears the flags. The root
 * constructor maps the tree into slots and casts slots 1 to 6 to two icons, an edit text, a frame,
 * a progress bar and a container. It forwards those views to the base class, then clears the root
 * tag, registers itself and schedules a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.R;

public final class SearchBarBinding2 extends SearchBarBindingBase {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.view_7f0a0678, 1);
        viewIndexes.put(R.id.view_7f0a02a7, 2);
        viewIndexes.put(R.id.view_7f0a0183, 3);
        viewIndexes.put(R.id.view_7f0a058d, 4);
        viewIndexes.put(R.id.view_7f0a02e2, 5);
        viewIndexes.put(R.id.view_7f0a01a6, 6);
    }

    /** Binds an inflated search_bar2: slot 0 is the root, 1 to 6 the views of the id table above. */
    public SearchBarBinding2(View root) {
        // The count 7 is the highest slot, 6, plus one; adding an entry to the table needs this
        // count raised.
        this(root, mapBindings(root, 7, null, viewIndexes));
    }

    private SearchBarBinding2(View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type, and the
        // slots must line up with the public constructor's parameter order.
        this(null, root, (ElmerioIcons) bindings[1], (ElmerioIcons) bindings[2], (ElmerioEditText) bindings[3],
                (FrameLayout) bindings[4], (ProgressBar) bindings[5], (ConstraintLayout) bindings[6]);
        // Done after the views are stored: clears the root's tag, stores this binding on the root,
        // then sets flag 1 and requests a rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Unlike the root constructor, this one does not invalidate, so a binding made through it is
     * not pending until invalidateAll is called.
     */
    public SearchBarBinding2(Object component, View view, ElmerioIcons startIcon, ElmerioIcons endIcon, ElmerioEditText searchInput, FrameLayout frame, ProgressBar progressBar, ConstraintLayout container) {
        super(component, view, startIcon, endIcon, searchInput, frame, progressBar, container);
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
        requestRebind();
    }
}
