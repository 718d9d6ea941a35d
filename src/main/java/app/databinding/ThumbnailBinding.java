/*
 * Binds the thumbnail layout through mapBindings into four slots and casts slots 2, 3 and 1 into
 * the image, title and separator fields. It then clears the root's tag, stores this binding on the
 * root and calls invalidateAll; since nothing is bound, the flags only record whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ThumbnailBinding extends ImageTitleBinding2 {
  public static final SparseIntArray viewIdMap;

  /**
   * The -1 initializer runs after the base constructor returns and is replaced by 0x1 when the
   * constructor body calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view_7f0a089e, 1);
    viewIdMap.put(R.id.view_7f0a03b8, 2);
    viewIdMap.put(R.id.view_7f0a0842, 3);
  }

  public ThumbnailBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(_root, 4, null, viewIdMap));
  }

  private ThumbnailBinding(View _root, Object[] bindings) {
    super(null, _root
        , (ShapeableImageView) bindings[2]
        , (ElmerioTextView) bindings[3], (View) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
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
