/*
 * Binds a back icon, an empty-state view, a search input, a list and a refresh layout, filling the
 * empty-state title and the input hint from LanguageWords and passing the icon and input to c_2.z
 * with the search_background colour. The word-taking constructor finds the views by id, stores the
 * words, tags the root and requests a full rebind. executeBindings then takes and clears the flags
 * under the lock, looks the strings up with null checks at each level and applies backgrounds
 * before texts. Bit 2 marks a full rebind, which covers both the styling and the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.R;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;

public final class ProductSearchBinding extends ListScreenBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362887, 4);
        viewIds.put(R.id.view2_6fb, 5);
        viewIds.put(R.id.view_7f0a064f, 6);
    }

    public ProductSearchBinding(Object bindingComponent, View root, ElmerioIcons backBtn, EmptyStateView emptyState, ElmerioEditText searchInput, RecyclerView list, ElmerioSwipeToRefreshLayout refreshLayout) {
        super(bindingComponent, root, backBtn, emptyState, searchInput, list, refreshLayout);
    }

    /** Binds layout/menu_search (the menu's search) with [words], its views looked up by their ids. */
    public ProductSearchBinding(View root, LanguageWords words) {
        // findViewById returns null for an id absent from root and the cast passes null through,
        // so a missing icon, empty-state or input view surfaces as a NullPointerException when
        // executeBindings uses it.
        this(null, root, (ElmerioIcons) root.findViewById(R.id.icons), (EmptyStateView) root.findViewById(R.id.empty_state),
                (ElmerioEditText) root.findViewById(R.id.search_input), (RecyclerView) root.findViewById(R.id.list),
                (ElmerioSwipeToRefreshLayout) root.findViewById(R.id.refresh_layout));
        // The words are stored before the rebind is requested, so the pending pass reads them
        // rather than null.
        this.languageWords = words;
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
            this.dirtyFlags = 2L;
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
        LanguageWords mLanguageWords = this.languageWords;
        // Either bit triggers the texts: with invalidateAll's 2, flags & 3 = 2.
        long languageFlags = flags & 3;
        String categoriesNoProducts = null;
        String blocksHeaderSearchPlaceholder = null;
        if (languageFlags != 0) {
            LanguageWords.PagesWords pages = null;
            LanguageWords.BlocksWords blocks = null;
            if (mLanguageWords != null) {
                pages = mLanguageWords.getPages();
                blocks = mLanguageWords.getBlocks();
            }
            // A null words object, section or map leaves the matching string null, and that null
            // is then set as the title and the hint.
            LanguageWords.ElmerioHashMap pagesCategories = pages != null ? pages.getCategories() : null;
            LanguageWords.ElmerioHashMap blocksHeader = blocks != null ? blocks.getHeader() : null;
            if (pagesCategories != null) {
                categoriesNoProducts = pagesCategories.get("no_products");
            }
            if (blocksHeader != null) {
                blocksHeaderSearchPlaceholder = blocksHeader.get("search_placeholder");
            }
        }
        // Backgrounds are only styled on a full rebind
        if ((flags & 2) != 0) {
            // The icons view passes 180.0f where the input passes 8.0f; apart from the target
            // view, that is the only argument that differs.
            c_2.z(this.icons, ViewDataBinding.getColorFromResource(this.icons, R.color.search_background), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            c_2.z(this.searchInput, ViewDataBinding.getColorFromResource(this.searchInput, R.color.search_background), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (languageFlags != 0) {
            this.emptyState.setTextTitle(categoriesNoProducts);
            this.searchInput.setHint(blocksHeaderSearchPlaceholder);
        }
    }
}
