/*
 * Binds a card layout whose only view argument is a ConstraintLayout handed to the base.
 * executeBindings just clears dirtyFlags, so a rebind changes no view. sViewsWithIds gives fifteen
 * view ids the slots 1 to 15.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.elmerio.R;

public final class ContentLayoutBinding extends CardItemBindingBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public ContentLayoutBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramConstraintLayout);
  }
  
  /**
   * Nothing to bind: it only resets the flags under the lock, which makes hasPendingBindings false
   * afterward.
   */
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
    // Stores 2; any nonzero value makes the binding report pending until the next executeBindings
    // clears it.
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  static {
    // Slots follow the put order, and the lookup is static, shared by every instance.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_7f0a089d, 1);
    sViewsWithIds.put(R.id.view_7f0a0892, 2);
    sViewsWithIds.put(R.id.cell_product_image, 3);
    sViewsWithIds.put(R.id.view_7f0a0854, 4);
    sViewsWithIds.put(R.id.view_7f0a077e, 5);
    sViewsWithIds.put(R.id.view_7f0a07d9, 6);
    sViewsWithIds.put(R.id.view3_85d, 7);
    sViewsWithIds.put(R.id.view_7f0a02fd, 8);
    sViewsWithIds.put(R.id.view_7f0a0859, 9);
    sViewsWithIds.put(R.id.view_7f0a0806, 10);
    sViewsWithIds.put(R.id.view_7f0a0805, 11);
    sViewsWithIds.put(R.id.nav_restaurant, 12);
    sViewsWithIds.put(R.id.cell_content, 13);
    sViewsWithIds.put(R.id.view_7f0a0179, 14);
    sViewsWithIds.put(R.id.cell_notify_button, 15);
  }
}
