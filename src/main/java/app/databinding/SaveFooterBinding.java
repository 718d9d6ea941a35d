/*
 * Binds a footer whose root NestedScrollView sits in slot 0 and whose save button sits in tagged
 * slot 1; icons, a radio group and a text come from id slots. Its one binding step sets the
 * button's label to the "save" word. That word comes from the base's mWords and is read again
 * whenever bit 0x1 or bit 0x2 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class SaveFooterBinding extends SaveFooterBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll, since this initializer runs after
     * the super call and before the constructor body.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view4, 2);
        sViewsWithIds.put(R.id.view5, 3);
        sViewsWithIds.put(R.id.view_7f0a0696, 4);
        sViewsWithIds.put(R.id.view5_59e, 5);
    }

    public SaveFooterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }
    private SaveFooterBinding(View root, Object[] bindings) {
        // The base takes button, icons, radio group and text in that order, which is not slot
        // order; slot 4 is not passed.
        super(null, root
            , (ElmerioButtonView) bindings[1]
            , (ElmerioIcons) bindings[3]
            , (RadioGroup) bindings[5]
            , (ElmerioTextView) bindings[2]
            );
        this.saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        java.lang.String wordsCommonElementsSave = null;
        LanguageWords words = this.mWords;
        LanguageWords.CommonWords wordsCommon = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;

        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the chain runs. A null
        // words, common or elements stops it, and the label handed to c_2.k stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                }

                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }

                if (wordsCommonElements != null) {
                    // read words.common.elements.save
                    wordsCommonElementsSave = wordsCommonElements.get("save");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.k(this.saveButton, wordsCommonElementsSave);
        }
    }
}
