/*
 * Binds a section-list layout. The constructor maps four view slots, clears their tags, tags the
 * root and calls invalidateAll. The single bit 0x1 then makes executeBindings pass the container,
 * the white color resource and fixed numbers to a helper once. In this class, only invalidateAll
 * sets that bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SectionListBinding extends ProductListBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view4, 2);
        sViewsWithIds.put(R.id.view_7f0a0656, 3);
    }

    /**
     * The constructor's call to invalidateAll replaces this -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public SectionListBinding(View view) {
        // The array has four slots. The table fills slots 2 and 3 by id; slots 0 and 1 are not in
        // the table.
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private SectionListBinding(View view, Object[] bindings) {
        // The casts fix the expected view types: slot 1 a LinearLayoutCompat, slot 3 a
        // RecyclerView and slot 2 a text view. If a slot holds another type, ClassCastException is
        // thrown here.
        super(null, view, ((LinearLayoutCompat) bindings[1]), ((RecyclerView) bindings[3]), ((ElmerioTextView) bindings[2]));

        container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only dirty bit; once executeBindings clears it, no later pass reapplies the background.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 1, so the first pass makes this call
        // and zeroes them. The next pass sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0L) {
            com.bumptech.glide.c_2.z(
                    container,
                    ViewDataBinding.getColorFromResource(container, R.color.white),
                    0.0F,
                    0,
                    16.0F,
                    0.0F,
                    0.0F,
                    0.0F,
                    0.0F);
        }
    }
}
