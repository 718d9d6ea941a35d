/*
 * Binding for a layout with an image, an icon, a progress bar and a text that binds no data:
 * executeBindings only clears the dirty flag. invalidateAll sets bit 0x1, so hasPendingBindings
 * stays true until the framework runs the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ImageProgressBinding extends AbstractImageProgressBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five view ids are mapped to slots 1 to 5 for use when the layout's views are collected.
        sViewsWithIds.put(R.id.UAN, 1);
        sViewsWithIds.put(2131363806, 2);
        sViewsWithIds.put(R.id.view_7f0a03c2, 3);
        sViewsWithIds.put(R.id.view5, 4);
        sViewsWithIds.put(R.id.view_7f0a058d, 5);
    }

    public ImageProgressBinding(Object bindingComponent, View root, ImageView imageView, AppCompatImageView iconView,
            ProgressBar progressBar, ElmerioTextView textView) {
        super(bindingComponent, root, imageView, iconView, progressBar, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This is zero at start, because the constructor does not invalidate.
     */
    public long mDirtyFlags;
}
