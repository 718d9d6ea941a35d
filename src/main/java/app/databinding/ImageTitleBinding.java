/*
 * Binds a list item with an image and two text views, keeping a dirty flag but no bound values.
 * invalidateAll sets the flag to 1 and calls requestRebind. executeBindings clears it without
 * touching any view, so the views keep whatever the layout or other code gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ImageTitleBinding extends CategoryItemBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363762, 1);
        sViewsWithIds.put(2131363764, 2);
        sViewsWithIds.put(2131363763, 3);
    }

    /**
     * Starts at 0, so hasPendingBindings reports no pending work until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ImageTitleBinding(Object _bindingComponent, View _root, LinearLayoutCompat listContainer,
                             ShapeableImageView productImage, ElmerioTextView productName, ElmerioTextView textView2) {
        // Passes all four views to CategoryItemBinding, which stores them. This class adds only
        // the flag handling.
        super(_bindingComponent, _root, listContainer, productImage, productName, textView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
