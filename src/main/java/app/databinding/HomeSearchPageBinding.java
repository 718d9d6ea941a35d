/*
 * Concrete binding for the home search page with no bound variables. invalidateAll sets bit 0x1
 * and requests a rebind, hasPendingBindings reports whether any bit is set, and executeBindings
 * only clears the flags. The view references come in through the constructor and go to the base
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;
import com.elmerio.R;

public final class HomeSearchPageBinding extends HomeSearchBinding {

    /**
     * Pairs each of three view ids with a binding slot index, slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.noState, 1);
        sparseIntArray.put(2131364012, 2);
        sparseIntArray.put(R.id.view_7f0a08a4, 3);
    }

    public HomeSearchPageBinding(Object bindingComponent, View root, CategoriesHomePageView categories, ConstraintLayout layout, CustomSearchView searchView) {
        super(bindingComponent, root, categories, layout, searchView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // three methods consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
