/*
 * Binds an image card. Its one bound effect is a c_2.h call on the card image with 8.0f, 0.0f and
 * 0.0f, which runs when pendingFlags has value 1. invalidateAll sets that value and requests a
 * rebind, and executeBindings copies and clears the flags under the lock before acting on the
 * copy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageCardBinding extends ImageCardBindingBase {

    /**
     * Places the two views found by id at slots 2 and 3 of a mapped bindings array.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Only bit 1 is used, and it is set by invalidateAll.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(2131362786, 2);
        sparseIntArray.put(2131362781, 3);
    }

    /**
     * Requests no refresh, so c_2.h is not called on the card image until invalidateAll runs.
     */
    public ImageCardBinding(Object object, View rootView, ShapeableImageView cardImage, AppCompatImageView placeholder, ImageView errorImage, ConstraintLayout cardContainer) {
        super(object, rootView, cardImage, placeholder, errorImage, cardContainer);
    }

    @Override
    public final void executeBindings() {
        long localPendingFlags;
        synchronized (this) {
            localPendingFlags = pendingFlags;
            pendingFlags = 0L;
        }

        if ((1L & localPendingFlags) != 0L) {
            c_2.h(
                    cardImage, 8.0f, 0.0f, 0.0f
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
