/*
 * Binds a checkable option row: five views come from mapBindings slots 1 to 5, and the root
 * ConstraintLayout comes from slot 0. The only binding step passes that root, its resolved
 * gray_100 color and fixed numbers to c_2.z. Bit 0x1 is set only by invalidateAll, so that step
 * runs after construction and after each later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CheckableOptionBinding2 extends CheckableOptionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 is overwritten with 0x1 by the constructor's invalidateAll, because this initializer
     * runs right after the super call and before the rest of the constructor body.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.view_7f0a05af, 1);
        sViewsWithIds.put(R.id.view_7f0a01dd, 2);
        sViewsWithIds.put(R.id.view_7f0a07ee, 3);
        sViewsWithIds.put(R.id.view_7f0a0768, 4);
        sViewsWithIds.put(R.id.view_7f0a0351, 5);
    }

    public CheckableOptionBinding2(View root) {
        // The count 6 is the slot array size and must stay above the highest index in
        // sViewsWithIds, which is 5.
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }
    private CheckableOptionBinding2(View root, Object[] bindings) {
        super(null, root
            , (AppCompatCheckBox) bindings[2]
            , (ElmerioIcons) bindings[5]
            , (AppCompatRadioButton) bindings[1]
            , (ElmerioTextView) bindings[4]
            , (ElmerioTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags of 0 after a finished pass skip this step. getColorFromResource resolves gray_100
        // through the root's context.
        if ((dirtyFlags & 0x1L) != 0) {
            ConstraintLayout rootLayout = this.rootLayout;
            com.bumptech.glide.c_2.z(rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.gray_100), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
