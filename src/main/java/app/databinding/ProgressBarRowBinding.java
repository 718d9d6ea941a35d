/*
 * Binds a row holding a container, a progress bar and a text label through ProgressCardBinding.
 * The one-argument constructor looks the views up by id, registers the binding on the root and
 * schedules the first pass. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProgressBarRowBinding extends ProgressCardBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362850, 1);
        viewIdToIndex.put(2131363211, 2);
        viewIdToIndex.put(R.id.view_7f0a07a5, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ProgressBarRowBinding(View root) {
        // Each findViewById result type is inferred from the parameter, so a view of another type
        // throws ClassCastException. A missing id leaves that field null, and bindingComponent is
        // null.
        this(null, root, root.findViewById(R.id.container), root.findViewById(R.id.progressBar), root.findViewById(R.id.label));
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        // This is called after the fields are set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    public ProgressBarRowBinding(Object bindingComponent, View root,
                                 ConstraintLayout rootLayout,
                                 RoundCornerProgressBar itemProgressBar, ElmerioTextView orderProgressValue) {
        super(bindingComponent, root, rootLayout, itemProgressBar, orderProgressValue);
    }
}
