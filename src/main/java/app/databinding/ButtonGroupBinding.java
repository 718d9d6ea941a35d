/*
 * Binds a layout whose confirm button label comes from a LanguageWords object. The public
 * constructor collects eight views with mapBindings, hands four of them and the root to
 * BaseSaveBinding, and schedules a first bind. setLanguageWords stores the words and sets bit 0x1
 * of dirtyFlags, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock; when either bit was set, it looks up the "save" entry through
 * getCommon().getElements() and passes it, with btnConfirm, to c_2.k. hasPendingBindings reports
 * whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ButtonGroupBinding extends BaseSaveBinding
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.view_7f0a04d3, 2);
        ButtonGroupBinding.viewsWithIds.put(R.id.view_7f0a0465, 3);
        ButtonGroupBinding.viewsWithIds.put(R.id.view4, 4);
        ButtonGroupBinding.viewsWithIds.put(R.id.view5, 5);
        ButtonGroupBinding.viewsWithIds.put(R.id.view_7f0a0690, 6);
        ButtonGroupBinding.viewsWithIds.put(R.id.view7, 7);
    }
    
    public ButtonGroupBinding(final View view) {
        // Eight slots hold the root at index 0, a view at index 1 that has no entry in
        // viewsWithIds, and the six listed ids at 2 through 7.
        this(view, ViewDataBinding.mapBindings(view, 8, null, ButtonGroupBinding.viewsWithIds));
    }
    
    private ButtonGroupBinding(final View view, final Object[] forBinding) {
        // The cast order must match the base constructor's view parameters; a slot holding a view
        // of another type throws ClassCastException while the binding is built.
        super(null, view, (ElmerioButtonView)forBinding[1], (ElmerioIcons)forBinding[5], (RadioGroup)forBinding[7], (ElmerioTextView)forBinding[4]);
        final ConstraintLayout constraintLayout = (ConstraintLayout)forBinding[3];
        final NestedScrollView nestedScrollView = (NestedScrollView)forBinding[2];
        final View view2 = (View)forBinding[6];
        // -1 sets every bit, so the binding counts as pending; invalidateAll below then overwrites
        // the flags with 2.
        this.dirtyFlags = -1L;
        this.btnConfirm.setTag((Object)null);
        ((ConstraintLayout)forBinding[0]).setTag((Object)null);
        // Tags the root with this binding so that later lookups from the view find this instance.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a bit set by setLanguageWords
            // while this pass runs is kept for the next pass, not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LanguageWords languageWords = this.languageWords;
        // Mask 0x3 covers the words bit (0x1) and the full-invalidate bit (0x2). For example,
        // after invalidateAll the flags are 2, so n is 2 and the label is rebound.
        final long n = flags & 0x3L;
        String s = null;
        if (n != 0L) {
            final LanguageWords.CommonWords common;
            // Each step of the lookup chain allows null, so a missing words object, common section
            // or element map leaves s null instead of throwing.
            if (languageWords != null) {
                common = languageWords.getCommon();
            }
            else {
                common = null;
            }
            final LanguageWords.ElmerioHashMap elmerioHashMap;
            if (common != null) {
                elmerioHashMap = common.getElements();
            }
            else {
                elmerioHashMap = null;
            }
            if (elmerioHashMap != null) {
                s = elmerioHashMap.get("save");
            }
        }
        // This runs even when s is null, so the button is still updated when no "save" entry
        // exists.
        if (n != 0L) {
            com.bumptech.glide.c_2.k(this.btnConfirm, s);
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
            // This assignment replaces the flags instead of ORing them; a pending words bit is
            // covered because bit 0x2 already passes the 0x3 mask.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setLanguageWords(final LanguageWords languageWords) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // words.
        this.languageWords = languageWords;
        synchronized (this) {
            // OR keeps other pending bits. notifyChange then requestRebind schedules the update.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
