/*
 * Binds the product options layout by filling ten slots with mapBindings and handing them to the
 * base class. The included section_gifting layout becomes the footer, a nested binding whose state
 * moves with this one: invalidateAll marks both, hasPendingBindings asks both, and executeBindings
 * clears this binding's flags before calling footer.e0().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public final class ProductOptionsBinding3 extends ProductOptionsBinding2 {
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIdMap;

  /**
   * Starts with every bit set so the first hasPendingBindings call reports pending work.
   */
  public long dirtyFlags = -1L;

  static {
    // There are ten slots: slot 0 is the root, slot 1 the included layout, and slots 2 to 9 the
    // views listed in viewIdMap below; the include is declared on the view in slot 0.
    includedLayouts = new IncludedLayouts(10);
    includedLayouts.setIncludes(0,
    new String[] {"section_gifting"}, new int[] {1}, new int[] {2131558791});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363075, 2);
    viewIdMap.put(2131362825, 3);
    viewIdMap.put(2131362747, 4);
    viewIdMap.put(2131363743, 5);
    viewIdMap.put(2131362726, 6);
    viewIdMap.put(2131363912, 7);
    viewIdMap.put(2131362340, 8);
    viewIdMap.put(2131363386, 9);
  }

  public ProductOptionsBinding3(View _root) {
    // mapBindings returns the views indexed by slot, so each cast in the private constructor must
    // match the slot numbers in viewIdMap and the include table, or a field gets the wrong view or
    // the cast throws.
    this(_root, ViewDataBinding.mapBindings(_root, 10, includedLayouts, viewIdMap));
  }

  private ProductOptionsBinding3(View _root, Object[] bindings) {
    super(null, _root
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (IconTextRowBinding) bindings[1]
        , (OptionsView) bindings[2]
        , (RecyclerView) bindings[9]
        , (ElmerioTextView) bindings[5]
        , (ElmerioTextView) bindings[7]);
    // type checks on mapped views that the base class does not keep
    AppCompatImageView imageView = (AppCompatImageView) bindings[6];
    ElmerioIcons icons = (ElmerioIcons) bindings[4];
    ViewDataBinding footer = this.footer;
    // setContainedBinding makes the footer part of this binding so it is rebound along with it;
    // the call is skipped when the include slot held nothing.
    if (footer != null) {
      setContainedBinding(footer);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only flag this class sets, and executeBindings clears the flags without
      // testing any bit.
      dirtyFlags = 0x2L;
    }
    this.footer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    this.footer.e0();
  }
}
