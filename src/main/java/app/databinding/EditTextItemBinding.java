/*
 * Binds an edit-text item from a laid-out root. mapBindings collects the root LinearLayout, the
 * edit field and a text view into a three-slot array, and the constructor clears their tags. Each
 * rebind passes the edit field to c_2.z with the white and stroke_primary resource colors and
 * fixed numbers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class EditTextItemBinding extends EditTextItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view2, 2);
    }

    public EditTextItemBinding(View root) {
        // The array has three slots, and the sViewsWithIds lookup places R.id.view2 in slot 2.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }
    private EditTextItemBinding(View root, Object[] bindings) {
        super(root
            , (ElmerioEditText) bindings[1]
            , (ElmerioTextView) bindings[2]
            , null);
        // Tags are cleared only after mapBindings has already read them.
        this.etInputField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones start value is replaced by 0x1 before any rebind runs.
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
        if ((dirtyFlags & 0x1L) != 0) {
            com.bumptech.glide.c_2.z(this.etInputField, ViewDataBinding.getColorFromResource(this.etInputField, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.etInputField, R.color.stroke_primary), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * Java runs this initializer once the superclass constructor returns, before the private
     * constructor's remaining statements.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
