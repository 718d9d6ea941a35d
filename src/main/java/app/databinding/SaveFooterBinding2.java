/*
 * Binds a layout of a save button, an icon, a list and a text view under a NestedScrollView root,
 * and sets only the save button's label from LanguageWords. The view-taking constructor fills a
 * six-slot array via mapBindings, hands four views to the superclass, clears the tags of the two
 * tag-found views and requests a full rebind, which is flag value 2. executeBindings then looks up
 * the common "save" element and passes it to c_2.k.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SaveFooterBinding2 extends AbstractSaveFooterBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // View ids map to slots 2 to 5; slots 0 and 1, the scroll root and the save button, come
        // from layout tags.
        sparseIntArray.put(R.id.view4, 2);
        viewIds.put(R.id.view5, 3);
        viewIds.put(R.id.view_7f0a0696, 4);
        viewIds.put(R.id.view5_641, 5);
    }

    public SaveFooterBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, viewIds));
    }

    private SaveFooterBinding2(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[1], (ElmerioIcons) bindings[3], (RecyclerView) bindings[5], (ElmerioTextView) bindings[2]);
        // invalidateAll below overwrites this with 2 before any pass runs.
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords mLanguageWords = this.languageWords;
        // Either bit refreshes the label; there is no styling branch, so a full rebind (2) does
        // the same work as bit 1.
        long languageFlags = flags & 3;
        String saveButtonSave = null;
        if (languageFlags != 0) {
            LanguageWords.CommonWords common = null;
            if (mLanguageWords != null) {
                common = mLanguageWords.getCommon();
            }
            LanguageWords.ElmerioHashMap commonElements = common != null ? common.getElements() : null;
            if (commonElements != null) {
                saveButtonSave = commonElements.get("save");
            }
        }
        if (languageFlags != 0) {
            c_2.k(this.saveButton, saveButtonSave);
        }
    }
}
