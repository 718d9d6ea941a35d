/*
 * Binds the detail card: the one-argument constructor finds three views by id, clears the root
 * tag, stores the binding on the root and marks everything dirty. When the full-rebind bit is set,
 * executeBindings hands each view in turn to c_2.z, passing a theme color or the white resource
 * and fixed numbers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public final class DetailCardBinding extends BaseDetailCardBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363794, 3);
  }

  public DetailCardBinding(View root) {
    // The lookups go straight to the base constructor, so an id missing from the layout leaves
    // that field null.
    this(root, root.findViewById(R.id.container), root.findViewById(R.id.iconText), root.findViewById(R.id.mainText), null);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public DetailCardBinding(View _root, ConstraintLayout container, ElmerioIcons iconText,
      ElmerioTextView mainText, Object _bindingComponent) {
    super(_root, container, iconText, mainText, _bindingComponent);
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
      // Reading and zeroing together under the lock gives this pass the current bits and leaves
      // any later invalidateAll a bit for a new pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x1 is the only flag invalidateAll sets, so the three styling calls run once after each
    // invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      com.bumptech.glide.c_2.z((ElmerioTextView) this.mainText, 0, 1.5F, app.filters.ViewExtensionsKt.getThemeColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      com.bumptech.glide.c_2.z(this.iconText, app.filters.ViewExtensionsKt.getThemeColor(), 0.0F, 0, 180.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      com.bumptech.glide.c_2.z(this.container, ViewDataBinding.getColorFromResource(this.container, R.color.white), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    }
  }
}
