/*
 * Concrete binding for the empty_list layout: it finds the layout's views, hands them to
 * SwipeListBinding, and on each rebind writes the localized no-products title into the empty-state
 * view. Changes are tracked as bits in mDirtyFlags. invalidateAll marks bit 0x2 and requests a
 * rebind, and hasPendingBindings reports whether any bit is set. executeBindings takes and clears
 * the bits under the object's lock before acting on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.R;

public final class EmptyListBinding extends SwipeListBinding {

    /**
     * Maps a layout view id to its slot in the array built by mapBindings; slots 3 to 6 are views
     * found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view2_6fb, 3);
        sViewsWithIds.put(R.id.view_7f0a064f, 4);
        sViewsWithIds.put(R.id.view_7f0a06c8, 5);
        sViewsWithIds.put(R.id.view_7f0a06c9, 6);
    }

    /**
     * Binds an inflated empty_list: slot 0 is the root (coordinator), 1 and 2 the tagged loader and
     * empty state, 3 to 6 the views of the id table above.
     */
    public EmptyListBinding(View root) {
        this(root, mapBindings(root, 7, null, sViewsWithIds));
    }

    private EmptyListBinding(View root, Object[] bindings) {
        this(null, root, (LottieAnimationView) bindings[1], (CoordinatorLayout) bindings[0],
                (NewEmptyStateView) bindings[2], (RecyclerView) bindings[4], (CardView) bindings[5],
                (ArrangeSortView) bindings[6], (ElmerioSwipeToRefreshLayout) bindings[3]);
        // The tagged views in slots 0 to 2 have their tags cleared once mapped; the views found by
        // id keep theirs.
        this.animationView.setTag(null);
        this.emptyState.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at 0, so without this call nothing would be marked dirty and the
        // first rebind would bind nothing.
        invalidateAll();
    }

    public EmptyListBinding(Object bindingComponent, View root,
            LottieAnimationView animationView,
            CoordinatorLayout coordinator,
            NewEmptyStateView emptyState,
            RecyclerView recyclerView,
            CardView cardView,
            ArrangeSortView arrangeSortView,
            ElmerioSwipeToRefreshLayout swipeRefresh) {
        super(bindingComponent, root, animationView, coordinator, emptyState, recyclerView, cardView, arrangeSortView, swipeRefresh);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll that arrives while binding sets
        // fresh bits that hasPendingBindings will report, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords words = this.words;
        java.lang.String wordsPagesCategoriesJavaLangStringNoProducts = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap wordsPagesCategories = null;
        com.elmerio.models.LanguageWords.PagesWords wordsPages = null;
        java.lang.String wordsPagesCategoriesNoProducts1 = null;

        // Mask 0x3 covers bits 0x1 and 0x2, so a full invalidation (0x2) also refreshes the title.
        // Each level of words.pages.categories is null-checked, and a missing level leaves the
        // title null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (words != null) {
                // read words.pages
                wordsPages = words.getPages();
            }


            if (wordsPages != null) {
                // read words.pages.categories
                wordsPagesCategories = wordsPages.getCategories();
            }


            if (wordsPagesCategories != null) {
                // read words.pages.categories.get("no_products")
                wordsPagesCategoriesNoProducts1 = wordsPagesCategories.get("no_products");
            }

            wordsPagesCategoriesJavaLangStringNoProducts = wordsPagesCategoriesNoProducts1;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This call runs only for bit 0x2. With dirtyFlags 0x1 the title is updated but this
            // call is skipped, while 0x2 reaches both.
            com.bumptech.glide.c_2.j(this.animationView);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(wordsPagesCategoriesJavaLangStringNoProducts);
        }
    }
}
