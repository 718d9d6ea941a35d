/*
 * Binds an offer header item. The view constructor scans the root into two slots, passes the
 * ConstraintLayout root and the OfferHeader to the base, and schedules a bind. executeBindings has
 * no values to apply and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.offerComponents.OfferHeader;
import com.elmerio.R;

public final class OfferHeaderItemBinding extends OfferHeaderItemBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  /** Binds an inflated offer_header_item: the root, then the header by id. */
  public OfferHeaderItemBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
  }

  /**
   * Slot 0 holds the root, and slot 1 holds the header found through sViewsWithIds. setRootTag
   * follows the base constructor, and invalidateAll comes last, so the first pass sees a finished
   * object.
   */
  private OfferHeaderItemBinding(View root, Object[] bindings) {
    this(null, root, (ConstraintLayout) bindings[0], (OfferHeader) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  public OfferHeaderItemBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, OfferHeader paramOfferHeader) {
    super(paramObject, paramView, paramConstraintLayout, paramOfferHeader);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The header's id is the only entry, at slot 1.
    sparseIntArray.put(R.id.view_7f0a073c, 1);
  }
}
