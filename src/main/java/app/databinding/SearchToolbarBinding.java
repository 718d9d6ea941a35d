package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.elmerio.R;

/**
 * Binding of layout/search_toolbar, the home page's search toolbar (SearchToolbarView): finds
 * the views that AbstractSearchToolbarBinding holds; it has no variables.
 */
public final class SearchToolbarBinding extends AbstractSearchToolbarBinding {
    private long mDirtyFlags = -1L;

    public SearchToolbarBinding(View root) {
        super(null, root,
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.cartIcon),
                root.findViewById(R.id.favoriteIcon),
                root.findViewById(R.id.menuIcon),
                root.findViewById(R.id.shareIcon),
                root.findViewById(R.id.categoriesSearchView),
                root.findViewById(R.id.logoImage),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.barrier),
                root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.titleWithIcon),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.priceView),
                root.findViewById(R.id.searchView),
                new ViewStubProxy((ViewStub) root.findViewById(R.id.includedBinding)));
        includedBinding.setContainingBinding(this);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static SearchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.search_toolbar, parent, attachToParent);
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
