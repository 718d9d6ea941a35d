/*
 * Binds an inflated list section with a title, a view-more text, a RecyclerView and a root
 * ConstraintLayout, mapping them through mapBindings into a five-slot array. The view-taking
 * constructor clears the tags of the root and the view-more text, tags the root and requests a
 * full rebind. That single pass sets the view-more text colour from
 * ViewExtensionsKt.getThemeColor().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import app.filters.ViewExtensionsKt;
import com.elmerio.R;

public final class TitleListBinding extends AbstractTitleListBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 2 to 4 come from these ids, with slot 2 the title and slot 4 the list; slot 0 is
        // the root and slot 1 the view-more text, both found by layout tag.
        sparseIntArray.put(R.id.view1_834, 2);
        viewIds.put(R.id.view_7f0a0131, 3);
        viewIds.put(R.id.view_7f0a062b, 4);
    }

    public TitleListBinding(Object bindingComponent, View root, ConstraintLayout mainLayout, RecyclerView productsList, ElmerioTextView categoryTitle, ElmerioTextView viewMoreButton) {
        super(bindingComponent, root, mainLayout, productsList, categoryTitle, viewMoreButton);
    }

    /** Binds the views of an inflated title_list: the root, the action (binding_1), the title and the list. */
    public TitleListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, viewIds));
    }

    private TitleListBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1]);
        mainLayout.setTag(null);
        viewMoreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            // The colour is read when this pass runs, and this binding does not track it
            // afterwards.
            this.viewMoreButton.setTextColor(ViewExtensionsKt.getThemeColor());
        }
    }
}
