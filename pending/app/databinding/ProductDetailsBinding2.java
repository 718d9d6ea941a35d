/*
 * Binds a product card layout that has no data expressions. mapBindings splits the root into a
 * 15-slot array, and slot 0 goes to the base class. The other slots are only cast to their widget
 * types, and slot 1 is passed to ViewUtils.bind when present. After construction, invalidateAll
 * sets a flag and calls requestRebind, executeBindings clears the flag without touching any view,
 * and hasPendingBindings reports whether the flag is still set, all under the object's own
 * monitor.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import r4.ViewUtils;
import androidx.databinding.ViewDataBinding;

public final class ProductDetailsBinding2 extends CardItemBindingBase {
    /**
     * Maps each layout id to its index in the array that mapBindings fills; index 0 stays free for
     * the root, so the ids take 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.productImage, 1);
        sparseIntArray.put(R.id.arrangeSection, 2);
        sparseIntArray.put(R.id.inCartDeleteIcon, 3);
        sparseIntArray.put(R.id.inYourCartText, 4);
        sparseIntArray.put(R.id.productNameText, 5);
        sparseIntArray.put(R.id.productDescriptionText, 6);
        sparseIntArray.put(R.id.description, 7);
        sparseIntArray.put(R.id.quantityUtilityRecycler, 8);
        sparseIntArray.put(R.id.decreaseQuantityIcon, 9);
        sparseIntArray.put(R.id.lbl_multi, 10);
        sparseIntArray.put(R.id.increaseQuantityIcon, 11);
        sparseIntArray.put(R.id.salePriceText, 12);
        sparseIntArray.put(R.id.priceText, 13);
        sparseIntArray.put(R.id.stockWarning, 14);
    }

    public ProductDetailsBinding2(View root) {
        // 15 is the array length, one root slot plus fourteen mapped ids; for example
        // R.id.stockWarning is mapped to 14 and so ends up in bindings[14].
        this(root, ViewDataBinding.mapBindings(root, 15, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds
    private ProductDetailsBinding2(View root, Object[] bindings) {
        // A view of another type in slot 0 makes this cast throw ClassCastException before
        // anything is bound.
        super(null, root, (ConstraintLayout) bindings[0]);
        // The mapped views are only type-checked here, not kept
        ElmerioIcons decreaseQuantityIcon = (ElmerioIcons) bindings[9];
        ConstraintLayout quantityLayout = (ConstraintLayout) bindings[8];
        FlexboxLayout optionsLayout = (FlexboxLayout) bindings[11];
        ShapeableImageView productImage = (ShapeableImageView) bindings[2];
        ConstraintLayout inCartLayout = (ConstraintLayout) bindings[4];
        ElmerioTextWithIconView descriptionView = (ElmerioTextWithIconView) bindings[7];
        ElmerioTextView productNameText = (ElmerioTextView) bindings[5];
        ElmerioIcons multiplyIcon = (ElmerioIcons) bindings[10];
        ElmerioTextView stockWarningText = (ElmerioTextView) bindings[14];
        ElmerioTextView priceText = (ElmerioTextView) bindings[13];
        ElmerioTextView cartText = (ElmerioTextView) bindings[3];
        ElmerioTextView salePriceText = (ElmerioTextView) bindings[12];
        ElmerioTextView productDescriptionText = (ElmerioTextView) bindings[6];
        Object includedView = bindings[1];
        // Slot 1 is null when mapBindings found no view for its id, so ViewUtils.bind is only
        // reached with a real view.
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }
        // All bits set so the first pass counts as a full rebind, though executeBindings applies nothing.
        this.mDirtyFlags = -1;
        // mapBindings locates views through their tags, so the tag is cleared once mapping is
        // done.
        cardLayout.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests the full rebind; executeBindings only clears it because this layout binds nothing.
            this.mDirtyFlags = 2;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // inline.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
