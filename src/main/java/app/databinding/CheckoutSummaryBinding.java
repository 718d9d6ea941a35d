/*
 * Checkout summary binding whose only bound work is per-rebind container styling. invalidateAll
 * sets bit 0x2 and requests a rebind. executeBindings takes and clears the flags under the lock.
 * When that bit was set, it then passes the container, the white color resource and fixed numbers
 * to c_2.z.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class CheckoutSummaryBinding extends BaseCheckoutSummaryBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view4, 2);
    viewIdMap.put(R.id.view5, 3);
    viewIdMap.put(2131363415, 4);
  }

  public CheckoutSummaryBinding(Object _bindingComponent, View _root, ElmerioIcons cartIcon,
      LinearLayoutCompat container, RecyclerView itemsList, ElmerioTextView summaryText) {
    super(_bindingComponent, _root, cartIcon, container, itemsList, summaryText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; no other flag is read in executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked block means an invalidateAll that arrives
      // while this pass runs sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      com.bumptech.glide.c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0F, 0, 32.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    }
  }
}
