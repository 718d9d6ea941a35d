/*
 * Binds a titled list whose RecyclerView and text view sit in the base. Nothing is bound from
 * data, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class ListWithTitleBinding extends ListWithTitleBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public ListWithTitleBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, ElmerioTextView paramElmerioTextView) {
    super(paramObject, paramView, paramRecyclerView, paramElmerioTextView);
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
    // Stores 1, which makes hasPendingBindings true until executeBindings resets the field to 0.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    // Two ids take slots 1 and 2, the second written as a literal id.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view1_834, 1);
    sViewsWithIds.put(2131363254, 2);
  }
}
