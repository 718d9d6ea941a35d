package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding extends CardItemBindingBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public ContentLayoutBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramConstraintLayout);
  }
  
  @Override
  public final void executeBindings() {
    // Nothing is bound here, so a pass only clears the flags; the value 2 set by invalidateAll is
    // never otherwise tested.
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
      // Any non-zero value makes hasPendingBindings true until the next pass.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Fifteen ids fill slots 1 to 15; slot 0 is left for the root.
    sparseIntArray.put(2131363997, 1);
    sViewsWithIds.put(2131363986, 2);
    sViewsWithIds.put(2131362775, 3);
    sViewsWithIds.put(2131363924, 4);
    sViewsWithIds.put(2131363710, 5);
    sViewsWithIds.put(2131363801, 6);
    sViewsWithIds.put(2131363933, 7);
    sViewsWithIds.put(2131362557, 8);
    sViewsWithIds.put(2131363929, 9);
    sViewsWithIds.put(2131363846, 10);
    sViewsWithIds.put(2131363845, 11);
    sViewsWithIds.put(2131362024, 12);
    sViewsWithIds.put(2131362339, 13);
    sViewsWithIds.put(2131362169, 14);
    sViewsWithIds.put(2131363816, 15);
  }
}
