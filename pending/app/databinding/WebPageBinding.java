/*
 * Binds the web page layout, which has no expressions to evaluate: the icon, ConstraintLayout and
 * ElmerioWebView reach WebPageBindingBase through the constructor, and the dirty flag only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import androidx.databinding.ViewDataBinding;

public final class WebPageBinding extends WebPageBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Default 0; the constructor stores views only, so nothing is pending until invalidateAll sets
     * bit 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363650, 1);
        viewIdMap.put(2131363648, 2);
        viewIdMap.put(2131362740, 3);
        viewIdMap.put(2131364036, 4);
    }

    public WebPageBinding(Object sIncludes, View root, ElmerioIcons bannerImage, ConstraintLayout backgroundImage, ElmerioWebView checkindicator) {
        super(sIncludes, root, bannerImage, backgroundImage, checkindicator);
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false once the rebind
        // scheduled by requestRebind runs.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
