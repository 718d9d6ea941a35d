/*
 * Binds a section with a title, a tab bar and a list. mapBindings fills 5 slots: slot 1 is a text
 * view, slot 2 the TabLayout and slot 4 the RecyclerView, while slot 3 is only cast to Barrier.
 * The only data written is the titleText string, copied into titleView whenever bit 0 or bit 1 is
 * set, and invalidateAll sets bit 1.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class RecyclerTabBinding extends LoyaltySectionBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabView, 2);
        sparseIntArray.put(R.id.view_7f0a0131, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
    }

    public RecyclerTabBinding(View root) {
        // Five slots: the root at index 0 plus indexes 1 to 4.
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private RecyclerTabBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[4], (TabLayout) bindings[2], (ElmerioTextView) bindings[1]);
        // The barrier is only type-checked here, not kept
        Barrier barrier = (Barrier) bindings[3];
        // All bits set so the first executeBindings writes the title even if titleText is null.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the write uses the value current at that
        // moment.
        String title = titleText;
        if ((3 & flags) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which passes the mask 3 test and rewrites the title from titleText.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
