/*
 * Tracks rebind state for a banner layout whose base binding holds one image view. invalidateAll
 * marks the binding dirty and schedules a pass, and executeBindings only clears the mark, so no
 * view is updated from data here. The id table registers three views at indices 1 to 3, and this
 * class keeps no field for any of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import com.elmerio.R;

public final class ImageBannerBinding extends BaseImageBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362736, 1);
        sViewsWithIds.put(R.id.view1_3b1, 2);
        sViewsWithIds.put(2131363706, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Setting a non-zero flag is enough for hasPendingBindings to report pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ImageBannerBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }
}
