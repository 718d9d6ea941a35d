/*
 * Builds the search screen's binding by looking up every view in the store_list tree and handing
 * them to StoreListBinding in its constructor's order. The two empty states are wrapped as
 * bindings of their own. The dirty flag only tracks whether a rebind is pending, since
 * executeBindings sets no views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.R;

/**
 * Binding of layout/store_list, the search screen (SearchFragment): finds the views that
 * StoreListBinding holds, its two empty states (layout/empty_search) as ImageTitleBindings; it
 * has no variables.
 */
public final class StoreListBindingImpl extends StoreListBinding {
    /**
     * Starts at -1 so the binding reads as pending even before invalidateAll sets it to 1.
     * executeBindings then returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public StoreListBindingImpl(View root) {
        // Each findViewById result is cast to its parameter's type at this call. A view of another
        // class therefore throws ClassCastException during construction, and two same-typed
        // arguments in the wrong order would compile unnoticed.
        super(null, root,
                root.findViewById(R.id.btnClearSearchHistory),
                root.findViewById(R.id.container),
                emptyState(root.findViewById(R.id.emptyResultsView)),
                emptyState(root.findViewById(R.id.emptySuggestionsView)),
                root.findViewById(R.id.filtersView),
                root.findViewById(R.id.loadingMoreAnimation),
                root.findViewById(R.id.clearSearchView),
                root.findViewById(R.id.searchResultsLayout),
                root.findViewById(R.id.rvSuggestions),
                root.findViewById(R.id.rvProducts),
                root.findViewById(R.id.rvSearchHistory),
                root.findViewById(R.id.searchSuggestionsLayout),
                root.findViewById(R.id.productsContainer),
                root.findViewById(R.id.arrangeSortView),
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.tvSectionTitle),
                root.findViewById(R.id.toolbar));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The binding of an included empty_search, whose root is the empty state's layout. */
    private static ImageTitleBinding emptyState(View root) {
        // Each include is searched on its own, so the shared empty-state ids resolve to that
        // include's own views. A missing include leaves root null and throws NullPointerException
        // here.
        return new ImageTitleBinding(null, root, (LinearLayoutCompat) root,
                root.findViewById(R.id.ivEmptyState), root.findViewById(R.id.tvEmptyStateTitle),
                root.findViewById(R.id.tvEmptyStateDescription));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
