/*
 * Binds an item whose ConstraintLayout and text-with-icon view are handed to the base. There are
 * no values to bind, so executeBindings only clears dirtyFlags and a rebind leaves the views as
 * they were.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.elmerio.R;

public final class IconTextItemBinding3 extends IconTextItemBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public IconTextItemBinding3(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, ElmerioTextWithIconView paramElmerioTextWithIconView) {
    super(paramObject, paramView, paramConstraintLayout, paramElmerioTextWithIconView);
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
  
  /**
   * Stores 1, so hasPendingBindings stays true until the scheduled executeBindings runs and resets
   * the field to 0.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    // Only one view id is looked up, at slot 1; the table is static and shared by all instances.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_7f0a080d, 1);
  }
}
