/*
 * Badge binding with no bound expressions: invalidateAll sets a single dirty bit and asks for a
 * rebind, hasPendingBindings reports whether that bit is still set, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class BadgeBinding extends BaseBadgeBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view_7f0a0662, 1);
    viewIdMap.put(R.id.view1, 2);
  }

  public BadgeBinding(Object _bindingComponent, View _root, ElmerioIcons badgeIcon,
      ElmerioTextView badgeText) {
    super(_bindingComponent, _root, badgeIcon, badgeText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
