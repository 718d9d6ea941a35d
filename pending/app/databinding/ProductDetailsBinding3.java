/*
 * Binds an inflated view tree to the two icons and two card layouts of IconCardBinding, and gives
 * three of those views fixed styling. The public constructor maps the tree into 21 slots and hands
 * slots 0 to 3 to the base class. It binds slot 4 as an included layout when that slot holds a
 * view, then clears view tags, registers the binding on the root and requests a first pass.
 * executeBindings does its styling only when flag 2 is set, and invalidateAll always sets flag 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioIcons;
import layouts.IncludedLayoutBinding;

public final class ProductDetailsBinding3 extends IconCardBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; the ids here fill slots
     * 4 to 20, so slots 0 to 3 are not filled through this table.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Any nonzero value makes hasPendingBindings return true; the invalidateAll call at the end of
     * the constructor replaces the -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363997, 4);
        viewIndexes.put(2131363986, 5);
        viewIndexes.put(2131363383, 6);
        viewIndexes.put(2131363120, 7);
        viewIndexes.put(2131363710, 8);
        viewIndexes.put(2131363924, 9);
        viewIndexes.put(2131363243, 10);
        viewIndexes.put(2131363871, 11);
        viewIndexes.put(2131363801, 12);
        viewIndexes.put(2131363933, 13);
        viewIndexes.put(2131363751, 14);
        viewIndexes.put(2131362557, 15);
        viewIndexes.put(2131363929, 16);
        viewIndexes.put(2131363846, 17);
        viewIndexes.put(2131363845, 18);
        viewIndexes.put(2131363171, 19);
        viewIndexes.put(2131362197, 20);
    }

    public ProductDetailsBinding3(View view) {
        // The count 21 is the highest slot used, 20, plus one; a table entry beyond slot 20 needs
        // this count raised.
        this(view, ViewDataBinding.mapBindings(view, 21, null, viewIndexes));
    }

    private ProductDetailsBinding3(View view, Object[] bindings) {
        // Arguments follow the base constructor's order (icon, leftCard, rightCard, arrowIcon), so
        // slot 2 becomes icon, 1 leftCard, 0 rightCard and 3 arrowIcon. Each cast throws
        // ClassCastException if the slot holds another view type.
        super(null, view, (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ElmerioIcons) bindings[3]);

        // the included layout is optional in the mapped views
        Object included = bindings[4];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }

        // Drops the binding tags that mapBindings used to find these views, leaving each view's
        // tag empty for other uses.
        icon.setTag(null);
        leftCard.setTag(null);
        rightCard.setTag(null);
        arrowIcon.setTag(null);

        // Stores this binding on the root view so it can be found from the view; invalidateAll
        // then sets flag 2 and schedules the first executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Reads and clears the flags in one locked step, so an invalidation that arrives while the
        // bindings run stays set for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 2 in this class, so these calls run on a full rebind: 2 & 2
        // = 2 passes the test, while 0 skips it.
        if ((dirtyFlags & 2) != 0) {
            c_2.z(icon, 0, 0.0F, 0, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            c_2.z(leftCard, ViewDataBinding.getColorFromResource(leftCard, 2131100948), 0.0F, 0, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F);
            c_2.z(arrowIcon, 0, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
