/*
 * Binds a view tree made of an edit text, two constraint layouts and four text views, and restyles
 * one of them, the layout read back as borderedLayout, each time a full rebind runs. The public
 * one-argument constructor collects the views with mapBindings into an eight-slot array. The
 * private constructor casts each slot to its view type and forwards them, then clears that
 * layout's tag, tags the root and calls invalidateAll. invalidateAll sets bit 0 and requests a
 * rebind; executeBindings takes and clears the flags under the lock and, when bit 0 was set,
 * passes borderedLayout to c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class AddressFormBinding extends CouponBinding {
    
    /**
     * Key is a view id and value its slot in the array mapBindings fills; with 8 slots and slot 0
     * being the root, values must stay in 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_7f0a0795, 2);
        AddressFormBinding.sViewsWithIds.put(R.id.view_7f0a0780, 3);
        AddressFormBinding.sViewsWithIds.put(R.id.view_7f0a0298, 4);
        AddressFormBinding.sViewsWithIds.put(R.id.view_7f0a0131, 5);
        AddressFormBinding.sViewsWithIds.put(R.id.view_7f0a0769, 6);
        AddressFormBinding.sViewsWithIds.put(R.id.view_7f0a0826, 7);
    }
    
    /** Binds layout/cart_coupon: slot 1 is the bordered card (by tag), slots 2 to 7 its views by id. */
    public AddressFormBinding(final View root) {
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private AddressFormBinding(final View root, final Object[] bindings) {
        // The argument order is fixed by the superclass constructor: slot 5 first, then slots 1,
        // 4, 6, 3, 2 and 7; a wrong slot fails with ClassCastException only where the view types
        // differ.
        this(null, root, (ElmerioEditText) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4],
                (ElmerioTextView) bindings[6], (ElmerioTextWithIconView) bindings[3], (ElmerioTextView) bindings[2],
                (ElmerioTextWithIconView) bindings[7]);
        // Clears the binding tag the layout gave this view, so the tag is free for other code.
        this.borderedLayout.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Schedules the first executeBindings; without it the border call below would never run.
        invalidateAll();
    }

    public AddressFormBinding(final Object o, final View view, final ElmerioEditText elmerioEditText, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ElmerioTextView elmerioTextView, final ElmerioTextWithIconView elmerioTextWithIconView, final ElmerioTextView elmerioTextView2, final ElmerioTextWithIconView elmerioTextWithIconView2) {
        super(o, view, elmerioEditText, constraintLayout, constraintLayout2, elmerioTextView, elmerioTextWithIconView, elmerioTextView2, elmerioTextWithIconView2);
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a flag set by another thread after this point
            // is kept for the next rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // invalidateAll sets exactly 1, and 1 & 1 = 1, so this runs on the first pass and after
        // every full invalidate.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            final ConstraintLayout borderedLayout = this.borderedLayout;
            // The stroke colour is looked up from R.color.stroke_primary through the view on every
            // pass, so it follows the current resources.
            c_2.z(borderedLayout, 0, 1.5f, ViewDataBinding.getColorFromResource(borderedLayout, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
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
