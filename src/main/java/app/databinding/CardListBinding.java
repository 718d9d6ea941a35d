/*
 * Binds a card that holds a list, a title, three icon-with-text items and a footer; the binding
 * has no data expressions, so executeBindings only clears the dirty flags. The constructor passes
 * its views to the base class without invalidating, so hasPendingBindings stays false until
 * invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class CardListBinding
        extends CardListBindingBase {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        // Slot 1 is keyed by a named resource id, while slots 2 to 7 use numeric ids; the values
        // are positions in the array that mapBindings fills.
        viewIndexes.put(R.id.sharedValueSet, 1);
        viewIndexes.put(2131363729, 2);
        viewIndexes.put(2131363968, 3);
        viewIndexes.put(2131363838, 4);
        viewIndexes.put(2131363942, 5);
        viewIndexes.put(2131363969, 6);
        viewIndexes.put(2131363424, 7);
    }

    public CardListBinding(Object component, View view, CardView card, RecyclerView list, ElmerioTextView title, ElmerioTextWithIconView firstItem, ElmerioTextWithIconView secondItem, ElmerioTextWithIconView thirdItem, ElmerioTextView footer) {
        super(component, view, card, list, title, firstItem, secondItem, thirdItem, footer);
    }

    /**
     * There is nothing to bind here; clearing the flags under the lock still makes
     * hasPendingBindings return false after a pass.
     */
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
            // Any nonzero value marks the binding as pending; 1 is the only flag this class uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
