/*
 * Binds the cart totals card from five mapped slots. The one-argument constructor calls
 * mapBindings, and the private one casts the slots into the base fields, clears the container tag,
 * stores this binding on the root and invalidates everything. executeBindings then passes the
 * container to c_2.z with white, 1.0 and the brand_light color as arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class OrderTotalsBinding extends CartTotalsBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view4, 1);
    viewIdMap.put(R.id.view_7f0a0589, 2);
    viewIdMap.put(R.id.view_7f0a0263, 3);
    viewIdMap.put(R.id.view_7f0a074e, 4);
  }

  /** Binds layout/cart_totals: the root is the card, slots 1 to 4 its views by id. */
  public OrderTotalsBinding(View root) {
    this(root, mapBindings(root, 5, null, viewIdMap));
  }

  private OrderTotalsBinding(View root, Object[] bindings) {
    // Slot 0, the root, goes in as the LinearLayout argument, and the PriceView and text casts
    // take slots 3, 2, 4 and 1 in the parameter order. Moving an entry in viewIdMap therefore
    // changes which view each field receives.
    this(null, root, (PriceView) bindings[3], (PriceView) bindings[2], (LinearLayout) bindings[0],
        (PriceView) bindings[4], (ElmerioTextView) bindings[1]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public OrderTotalsBinding(Object _bindingComponent, View _root, PriceView discountPrice,
      PriceView discountText, LinearLayout discountContainer, PriceView totalText,
      ElmerioTextView subtotalText) {
    super(_bindingComponent, _root, discountPrice, discountText, discountContainer, totalText, subtotalText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
      // The bits are copied and zeroed under the lock, so this pass acts only on what was set
      // before it began.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The container is styled only when the full-rebind bit is set, so this runs once per invalidateAll call.
    if ((dirtyFlags & 0x1L) != 0) {
      com.bumptech.glide.c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white),
          1.0F, ViewDataBinding.getColorFromResource(this.container, R.color.brand_light), 8.0F,
          0.0F, 0.0F, 0.0F, 0.0F);
    }
  }
}
