/*
 * Concrete binding for new_empty_tabbed_list. It finds the loading animation, empty state, list,
 * refresh layout and tabs by id and passes them to NewEmptyTabbedListBinding with a null binding
 * component. It runs no binding expressions.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;

/** NewEmptyTabbedListBinding of layout/new_empty_tabbed_list (the orders tab): views looked up by id. */
public final class NewEmptyTabbedListBindingImpl extends NewEmptyTabbedListBinding {

    public NewEmptyTabbedListBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.loadingAnimation), root.findViewById(R.id.newEmptyState),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.refreshLayout), root.findViewById(R.id.tabLayout));
    }

    /**
     * Empty: there are no expressions to run, and the views are reached only through the fields.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing here is ever marked dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
