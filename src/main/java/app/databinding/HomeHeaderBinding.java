/*
 * Header binding that maps seven view ids to slots 1 to 7 but binds no data. Its constructor only
 * forwards to ViewDataBinding, and the dirty flag set by invalidateAll is just cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public final class HomeHeaderBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized blocks on this object in every method here.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.action_mode_close_button, 1);
        sparseIntArray.put(R.id.timeIcon, 2);
        sparseIntArray.put(R.id.storeLocationText, 3);
        sparseIntArray.put(R.id.footerHeader, 4);
        sparseIntArray.put(R.id.headerImage, 5);
        sparseIntArray.put(R.id.headerLogo, 6);
        sparseIntArray.put(R.id.backgroundView, 7);
    }

    public HomeHeaderBinding(View root, int fieldCount, Object component) {
        // Forwards its arguments unchanged; this class sets no tags and does not call
        // invalidateAll itself, so the flag stays 0 until someone does.
        super(root, fieldCount, component);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pending bind; executeBindings has nothing to apply and only clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work until executeBindings resets the flag.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
