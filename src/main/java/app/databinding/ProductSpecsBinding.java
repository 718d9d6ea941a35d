/*
 * Concrete binding for the views of ProductDetailsBaseBinding, built from layout product_specs,
 * with no expressions to bind. inflate lets the library build it. The View constructor maps 25
 * slots by id through sViewsWithIds, and the private constructor casts slots 1 to 22 to the types
 * the superclass expects, forwards them, then tags the root and calls invalidateAll. The
 * dirty-flag methods only record and clear a single bit, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class ProductSpecsBinding extends ProductDetailsBaseBinding {
    
    /**
     * Id to slot for slots 1 to 24; slot 0 is the root, which mapBindings places by its binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0 is set, by invalidateAll; executeBindings clears it without reading it.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_7f0a036e, 1);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0738, 2);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0810, 3);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a03b7, 4);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a05aa, 5);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a081e, 6);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a081d, 7);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view3_85d, 8);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0806, 9);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0805, 10);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0807, 11);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a07c6, 12);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0595, 13);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0598, 14);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0825, 15);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0690, 16);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0855, 17);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0819, 18);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0599, 19);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a065e, 20);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a06ad, 21);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a06ae, 22);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a0353, 23);
        ProductSpecsBinding.sViewsWithIds.put(R.id.view_7f0a08b8, 24);
    }
    
    /** Inflates layout/product_specs, the new design's details row (ProductDetailsNewBinding). */
    public static ProductSpecsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The library result is cast to ProductSpecsBinding on return, so product_specs must map
        // to this class or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.product_specs, parent, attachToParent);
    }

    /** Binds an inflated product_specs: the root, then each view of the constructor by its slot. */
    public ProductSpecsBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(root, 25, null, sViewsWithIds));
    }

    private ProductSpecsBinding(final View root, final Object[] b) {
        // Slot k, for k from 1 to 22, becomes the k-th field of ProductDetailsBaseBinding; for
        // example slot 9 (R.id.view_7f0a0806) lands in titleText and slot 22 (R.id.view_7f0a06ae)
        // in sizeTableView. Each cast checks the view type, so a layout change that puts another
        // view class under one of these ids throws ClassCastException here.
        this(null, root, (ImageView) b[1], (ImageView) b[2], (ConstraintLayout) b[3], (QuantityItemView) b[4], (LinearLayout) b[5], (RecyclerView) b[6], (View) b[7], (LinearLayoutCompat) b[8], (ElmerioTextView) b[9], (ConstraintLayout) b[10], (ElmerioTextView) b[11], (ElmerioTextView) b[12], (ElmerioTextView) b[13], (ElmerioTextView) b[14], (ElmerioTextView) b[15], (ElmerioTextView) b[16], (ElmerioTextView) b[17], (ElmerioTextView) b[18], (ElmerioTextView) b[19], (ElmerioTextView) b[20], (ElmerioTextView) b[21], (WeightAndSizeTableView) b[22]);
        // Stores this binding on the root, then invalidateAll schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The arguments follow the superclass field order exactly; since eleven of them are
     * ElmerioTextView, a reorder gives no compile error and binds the wrong text views.
     */
    public ProductSpecsBinding(final Object o, final View view, final ImageView imageView, final ImageView imageView2, final ConstraintLayout constraintLayout, final QuantityItemView quantityItemView, final LinearLayout linearLayout, final RecyclerView recyclerView, final View view2, final LinearLayoutCompat linearLayoutCompat, final ElmerioTextView elmerioTextView, final ConstraintLayout constraintLayout2, final ElmerioTextView elmerioTextView2, final ElmerioTextView elmerioTextView3, final ElmerioTextView elmerioTextView4, final ElmerioTextView elmerioTextView5, final ElmerioTextView elmerioTextView6, final ElmerioTextView elmerioTextView7, final ElmerioTextView elmerioTextView8, final ElmerioTextView elmerioTextView9, final ElmerioTextView elmerioTextView10, final ElmerioTextView elmerioTextView11, final ElmerioTextView elmerioTextView12, final WeightAndSizeTableView weightAndSizeTableView) {
        super(o, view, imageView, imageView2, constraintLayout, quantityItemView, linearLayout, recyclerView, view2, linearLayoutCompat, elmerioTextView, constraintLayout2, elmerioTextView2, elmerioTextView3, elmerioTextView4, elmerioTextView5, elmerioTextView6, elmerioTextView7, elmerioTextView8, elmerioTextView9, elmerioTextView10, elmerioTextView11, elmerioTextView12, weightAndSizeTableView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind only clears the flag, which makes hasPendingBindings return false again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
