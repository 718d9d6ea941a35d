/*
 * Shows one installment service as an icon and a title. The mInstallment field read here is
 * declared in InstallmentBinding. executeBindings takes and clears dirtyFlags under the lock. When
 * either of the two low bits was set, it reads the title and logo from the installment, passes the
 * logo with iconView to c_2.i and sets the title on titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmerio.models.ProductDetails;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InstallmentBinding2 extends InstallmentBinding
{
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;
    // bits of the bindings that still have to be executed
    public long dirtyFlags;
    
    static {
        (viewsWithIds = new SparseIntArray()).put(2131362594, 3);
    }
    
    /**
     * The constructor neither maps views nor calls invalidateAll, so nothing is pending until the
     * flags are set.
     */
    public InstallmentBinding2(final Object o, final View view, final AppCompatImageView appCompatImageView, final ElmerioTextView titleText) {
        super(o, view, appCompatImageView, titleText);
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProductDetails.ServicesBlocks.Installment installment = this.mInstallment;
        // Mask 0x3 tests the two low bits. For example, after invalidateAll the flags are 2, so n
        // is 2 and both views are refreshed.
        final long n = flags & 0x3L;
        String title;
        String logo;
        // A null installment still clears both views: title and logo fall back to null, and the
        // update below runs whenever n is nonzero.
        if (n != 0L && installment != null) {
            title = installment.getTitle();
            logo = installment.getLogo();
        }
        else {
            title = null;
            logo = null;
        }
        if (n != 0L) {
            com.bumptech.glide.c_2.i(this.iconView, logo, null, 0);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
