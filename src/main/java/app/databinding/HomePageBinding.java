/*
 * Binds the home tab's views once by id under the root and registers itself on that root. Its pass
 * only clears the dirty flag, so invalidateAll schedules a pass that sets no view. lW is a plain
 * public field: assigning it neither marks the binding dirty nor triggers a pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.features.ralbeZaFragment.views.SearchToolbarView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Binding of layout/home_page, the home tab (HomePageFragment): the search toolbar, the home
 * sections' list in its pull to refresh, and the containers of a category tab; lW is the
 * language words the fragment hands it (nothing in the layout reads them yet).
 */
public final class HomePageBinding extends ViewDataBinding {
    public final SearchToolbarView searchToolbar;
    public final ElmerioSwipeToRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final NestedScrollView categoryNestedScroll;
    public final FrameLayout categoriesContainer;
    public LanguageWords lW;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomePageBinding(View root) {
        super(root, 0, null);
        searchToolbar = root.findViewById(R.id.searchToolbar);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerView = root.findViewById(R.id.recyclerView);
        categoryNestedScroll = root.findViewById(R.id.categoryNestedScroll);
        categoriesContainer = root.findViewById(R.id.categoriesContainer);
        // Clears the root's tag before setRootTag stores this binding there, which lets
        // DataBindingUtil.getBinding(root) return it.
        root.setTag(null);
        setRootTag(root);
        // Called last so that the first scheduled pass sees every field assigned.
        invalidateAll();
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static HomePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_page, parent, attachToParent);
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
            // Any non-zero value marks pending work, and 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
