/*
 * Keeps the rating row's dirty state in one long guarded by this object's lock: invalidateAll
 * writes bit 0x1 and requests a rebind, and hasPendingBindings is true while any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding for the rating row; it binds no values, so executeBindings only clears the flags.
 */
public final class RatingBinding2 extends BaseRatingBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363762, 1);
    viewIdMap.put(2131363764, 2);
    viewIdMap.put(2131363763, 3);
  }

  /**
   * The constructor only forwards the four views and neither clears tags nor calls invalidateAll.
   * So dirtyFlags starts at 0, and hasPendingBindings is false until something calls
   * invalidateAll.
   */
  public RatingBinding2(Object _bindingComponent, View _root, LinearLayout container,
      ElmerioIcons ratingIcon, ElmerioTextView rateText, ElmerioTextView ratingText) {
    super(_bindingComponent, _root, container, ratingIcon, rateText, ratingText);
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
