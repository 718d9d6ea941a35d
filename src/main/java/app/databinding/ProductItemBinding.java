/*
 * Binding with no variables for an item layout of a ConstraintLayout, a ShapeableImageView, three
 * ElmerioTextViews and an ElmerioTextWithIconView; executeBindings does nothing but clear the
 * dirty flag, so this class sets no content on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class ProductItemBinding extends ProfileBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362729, 1);
        viewIds.put(2131363691, 2);
        viewIds.put(R.id.view4, 3);
        viewIds.put(2131363936, 4);
        viewIds.put(2131363695, 5);
    }

    public ProductItemBinding(View root, ConstraintLayout action, ShapeableImageView main, ElmerioTextView subtitle, ElmerioTextView tag, ElmerioTextView titleView, ElmerioTextWithIconView iconTextView, Object bindingComponent) {
        // The root comes first and the binding component last here, and the constructor does not
        // invalidate, so no pass is pending after construction.
        super(root, action, main, subtitle, tag, titleView, iconTextView, bindingComponent);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
