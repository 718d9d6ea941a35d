/*
 * Loads imageUrl into the first of three image views. The view constructor finds them by id,
 * clears the root tag, stores the binding on the root and schedules a bind. executeBindings then
 * passes the url with null and 0 to c_2.i.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.elmerio.R;

public final class ImageUrlBinding extends ImageUrlBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public ImageUrlBinding(View root) {
    // findViewById is generic, so each lookup is typed as ImageView here; a missing id passes
    // null.
    this(null, root, root.findViewById(R.id.paramImageView1), root.findViewById(R.id.paramImageView2), root.findViewById(R.id.paramImageView3));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ImageUrlBinding(Object paramObject, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3) {
    super(paramObject, paramView, paramImageView1, paramImageView2, paramImageView3);
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String str = this.imageUrl;
    // invalidateAll stores 2, which passes mask 3, so every full rebind hands the url to c_2.i
    // again, null included.
    if ((l & 0x3L) != 0L)
      c_2.i(this.paramImageView1, str, null, 0); 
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
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_7f0a01a3, 2);
    sViewsWithIds.put(R.id.view_7f0a03a2, 3);
  }
}
