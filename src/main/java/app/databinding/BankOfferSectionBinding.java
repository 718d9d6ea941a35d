/*
 * Binds an inflated layout that holds a nested card binding, and forwards invalidation, pending
 * checks and execution to that card. The public constructor maps the view tree into slots. The
 * private one casts those slots into the base's fields and registers the card as contained.
 * executeBindings only clears this binding's flag and runs the card's pending bindings, so a pass
 * updates no view of this layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class BankOfferSectionBinding extends OfferListBinding2 {

    /**
     * Slot 1 holds an included cell_bank_offer, whose binding goes into slot 2. The size 8 must
     * match the count given to mapBindings, and every slot index here and in sViewsWithIds must
     * stay below it.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, 
            new String[] {"cell_bank_offer"},
            new int[] {2},
            new int[] {R.layout.cell_bank_offer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f0a074b, 3);
        sViewsWithIds.put(R.id.view_7f0a07eb, 4);
        sViewsWithIds.put(R.id.view_7f0a07ea, 5);
        sViewsWithIds.put(R.id.view_7f0a06d2, 6);
        sViewsWithIds.put(R.id.view_7f0a0624, 7);
    }

    /** Binds the views of an inflated bank_offers: the root, the card's holder (binding_1) with its card, then the views by id. */
    public BankOfferSectionBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, sIncludes, sViewsWithIds));
    }

    private BankOfferSectionBinding(View root, Object[] bindings) {
        // Slot 1, the include's host, becomes the second layout and slot 0 the first. The list,
        // loading view and two texts come from id slots 6, 3, 4 and 5, and this order must match
        // the base constructor's parameters.
        this(null, root, (OfferCardBinding) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[6], (View) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5]);
        linearLayout4.setTag(null);
        linearLayout5.setTag(null);
        // Makes the card a child of this binding. invalidateAll just below dereferences
        // cardBinding, which is why it runs only after the fields are set.
        setContainedBinding(cardBinding);
        setRootTag(root);
        invalidateAll();
    }

    public BankOfferSectionBinding(Object bindingComponent, View root, OfferCardBinding cardBinding, ConstraintLayout layout,
            ConstraintLayout secondLayout, RecyclerView recyclerView, View loadingView, ElmerioTextView firstText,
            ElmerioTextView secondText) {
        super(bindingComponent, root, cardBinding, layout, secondLayout, recyclerView, loadingView, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the card as well makes the next pass rebind it too, not only this layout's
        // flag.
        cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending card keeps this binding pending even when its own flag is 0.
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        cardBinding.executePendingBindings();
    }
}
