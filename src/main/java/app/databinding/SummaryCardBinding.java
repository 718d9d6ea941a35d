/*
 * Binding with no variables for the card, title, list and two ElmerioAutoTextSizeView views held
 * by AbstractSummaryCardBinding; executeBindings only clears the dirty flag, so nothing about the
 * views is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class SummaryCardBinding extends AbstractSummaryCardBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Resource ids mapped to binding slots 1 to 6, in the SparseIntArray form that mapBindings
        // accepts.
        sparseIntArray.put(R.id.view_7f0a0736, 1);
        viewIds.put(R.id.SWEDISH, 2);
        viewIds.put(2131363053, 3);
        viewIds.put(2131362572, 4);
        viewIds.put(2131362635, 5);
        viewIds.put(2131362571, 6);
    }

    public SummaryCardBinding(Object bindingComponent, View root, ElmerioTextView titleView, ElmerioAutoTextSizeView priceView, CardView cardView, RecyclerView recyclerView, ElmerioAutoTextSizeView footerView) {
        // Does not invalidate, so no pass is pending until invalidateAll is called.
        super(bindingComponent, root, titleView, priceView, cardView, recyclerView, footerView);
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
        // Clearing the flag is the whole pass: after invalidateAll, hasPendingBindings turns false
        // again once this runs.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
