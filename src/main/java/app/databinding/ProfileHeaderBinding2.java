/*
 * Binds a header with an image, an icon, two layouts, a title and a label; its only binding work
 * is one c_2.h call on the image view. The constructor does not invalidate, so dirtyFlags starts
 * at 0. Nothing runs until invalidateAll sets flag 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProfileHeaderBinding2 extends ActionItemBinding {

    /**
     * Maps four view ids to slots 2 to 5; this class never reads the table itself.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363895, 2);
        viewIndexes.put(2131362833, 3);
        viewIndexes.put(2131363893, 4);
        viewIndexes.put(2131362781, 5);
    }

    public ProfileHeaderBinding2(Object component, View view, ShapeableImageView imageView, ElmerioIcons icon, ConstraintLayout layout, ConstraintLayout innerLayout, ElmerioTextView titleView, ElmerioTextWithIconView labelView) {
        super(component, view, imageView, icon, layout, innerLayout, titleView, labelView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Flag 1 is the value that invalidateAll writes, so 1 & 1 = 1 and the call runs once per
        // full rebind; a pass with flags of 0 skips it.
        if ((dirtyFlags & 1L) != 0L) {
            c_2.h(this.imageView, 4.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
