/*
 * Binds an image-and-text item from a laid-out root. mapBindings fills a three-slot array, the
 * base class receives the ShapeableImageView in slot 1 and the text view in slot 2, and the root
 * ConstraintLayout in slot 0 has its tag cleared. With no bound variables, executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ImageTextItemBinding extends BrandItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view1_3b1, 1);
        sparseIntArray.put(R.id.view2_77b, 2);
    }

    public ImageTextItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }
    private ImageTextItemBinding(View root, Object[] bindings) {
        // No binding component is passed, because this class builds only from a root view.
        super(null, root
            , (ShapeableImageView) bindings[1]
            , (ElmerioTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag value to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
