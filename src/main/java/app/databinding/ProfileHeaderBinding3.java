/*
 * Concrete account header binding with no bound expressions. Its view constructor finds the nine
 * header views by id and passes them to the base class, then stores this binding on the root and
 * marks it dirty. invalidateAll sets one bit, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProfileHeaderBinding3 extends AccountHeaderBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.femaleRadioButton, 1);
    viewIdMap.put(R.id.view_7f0a0892, 2);
    viewIdMap.put(R.id.cell_product_image, 3);
    viewIdMap.put(R.id.view_7f0a0854, 4);
    viewIdMap.put(R.id.view_7f0a07d9, 5);
    viewIdMap.put(R.id.view3_85d, 6);
    viewIdMap.put(2131363172, 7);
    viewIdMap.put(R.id.view_7f0a0805, 8);
    viewIdMap.put(R.id.view_7f0a0806, 9);
    viewIdMap.put(2131363696, 10);
    viewIdMap.put(R.id.view_7f0a077e, 11);
  }

  public ProfileHeaderBinding3(Object _bindingComponent, View _root,
      ShapeableImageView avatar, ConstraintLayout container, ElmerioTextView name,
      ElmerioTextWithIconView rating, ElmerioTextView sections, ElmerioTextView statsBadgeLabel,
      ElmerioTextView statsBalanceText, ElmerioTextView statsCouponText,
      ElmerioTextView statsPointsText) {
    super(_bindingComponent, _root
        , avatar, container, name, rating, sections, statsBadgeLabel, statsBalanceText, statsCouponText, statsPointsText);
  }

  /** Binds layout/account_header (the menu's product row), its views looked up by their ids. */
  public ProfileHeaderBinding3(View root) {
    // The looked-up ids do not match the field names: avatar comes from iv_product, container from
    // btn_add_to_cart, rating from tv_calories, and so on. The views go to the base constructor by
    // position, so swapping two arguments swaps which field gets which view. Each cast runs here,
    // and a view of another class under one of these ids throws ClassCastException.
    this(null, root, (ShapeableImageView) root.findViewById(R.id.iv_product), (ConstraintLayout) root.findViewById(R.id.btn_add_to_cart),
        (ElmerioTextView) root.findViewById(R.id.tv_name), (ElmerioTextWithIconView) root.findViewById(R.id.tv_calories),
        (ElmerioTextView) root.findViewById(R.id.tv_offer), (ElmerioTextView) root.findViewById(R.id.tv_badge_count),
        (ElmerioTextView) root.findViewById(R.id.tv_price), (ElmerioTextView) root.findViewById(R.id.tv_previous_price),
        (ElmerioTextView) root.findViewById(R.id.tv_sold_out));
    // The binding is stored on the root view before invalidateAll requests the first rebind.
    setRootTag(root);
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
