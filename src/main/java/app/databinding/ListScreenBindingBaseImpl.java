/*
 * Builds the list screen's binding straight from an inflated root, looking up each view by id and
 * handing them to the superclass. Its only state is a dirty flag: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/**
 * Binding of layout/list_screen, the custom categories design (CustomDesignCategoriesFragment):
 * finds the views that ListScreenBindingBase holds; the language words it is given bind nothing
 * in this layout.
 */
public final class ListScreenBindingBaseImpl extends ListScreenBindingBase {
    /**
     * Since -1 is non-zero, the binding reports pending work even before invalidateAll sets the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    public ListScreenBindingBaseImpl(View root) {
        // The arguments go to the superclass by position, so the lookups must follow its parameter
        // order; an id the root lacks passes null.
        super(null, root,
                root.findViewById(R.id.emptyState),
                root.findViewById(R.id.guideline),
                root.findViewById(R.id.mainLayout),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.secondaryRecyclerView),
                root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.appBarDivider),
                root.findViewById(R.id.customToolbar));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
