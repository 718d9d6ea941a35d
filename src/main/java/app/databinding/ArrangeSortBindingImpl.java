/*
 * Binds the arrange-and-sort layout's four views by id and holds no variables, so a rebind has
 * nothing to write. The public constructor maps the inflated tree once and hands the array to the
 * private one, which passes the views to the base class and tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.views.arrangeSort.ArrangeTabView;
import com.elmerio.views.widgets.ElmerioTextView;

/** The binding of layout/arrange_sort (an ArrangeSortView's views); it binds no variables. */
public final class ArrangeSortBindingImpl extends ArrangeSortBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets its own slot in the array that mapBindings fills; slot 0 holds the root,
        // hence the array size of 5 below.
        sViewsWithIds.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.arrangeTabs, 4);
    }

    public ArrangeSortBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private ArrangeSortBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (LinearLayout) bindings[1], (ArrangeTabView) bindings[4],
                (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; this binding is now stored on the root so
        // that later lookups from that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
