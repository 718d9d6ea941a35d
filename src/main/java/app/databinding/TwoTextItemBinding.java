/*
 * Binds a row of two text views. The constructor scans the inflated ConstraintLayout root into
 * three slots, hands slots 1 and 2 to the base as the texts, and schedules a bind that only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class TwoTextItemBinding extends AbstractTwoTextBinding {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags = -1L;
  
  public TwoTextItemBinding(View paramView) {
    // mapBindings returns slot 0 as the root, and slots 1 and 2 for the ids in sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(paramView, 3, null, sViewsWithIds));
  }
  
  private TwoTextItemBinding(View paramView, Object[] paramArrayOfObject) {
    super((Object)null, paramView, (ElmerioTextView)paramArrayOfObject[1], (ElmerioTextView)paramArrayOfObject[2]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    setRootTag(paramView);
    // The field starts at -1, but this call stores 1 before the constructor returns, so a new row
    // reports pending until its first bind.
    invalidateAll();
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
    sparseIntArray.put(R.id.view_7f0a076c, 1);
    sViewsWithIds.put(R.id.view_7f0a07ed, 2);
  }
}
