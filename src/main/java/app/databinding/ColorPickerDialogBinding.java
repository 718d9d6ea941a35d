/*
 * Styles the color picker dialog and labels its submit button from a LanguageWords value.
 * executeBindings reads and clears dirtyFlags, then acts on bits. It styles the alpha tile and the
 * container through c_2.z only when bit 2, the value invalidateAll stores, is present. It sets the
 * button's text to the common "save" word whenever either of the low two bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ColorPickerDialogBinding extends AbstractColorPickerBinding {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public ColorPickerDialogBinding(Object paramObject, View paramView, AlphaSlideBar paramAlphaSlideBar, AlphaTileView paramAlphaTileView, BrightnessSlideBar paramBrightnessSlideBar, ElmerioButtonView paramElmerioButtonView, ColorPickerView paramColorPickerView, ElmerioEditText paramElmerioEditText, ElmerioIcons paramElmerioIcons1, ElmerioIcons paramElmerioIcons2, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ElmerioTextView paramElmerioTextView) {
    super(paramObject, paramView, paramAlphaSlideBar, paramAlphaTileView, paramBrightnessSlideBar, paramElmerioButtonView, paramColorPickerView, paramElmerioEditText, paramElmerioIcons1, paramElmerioIcons2, paramConstraintLayout1, paramConstraintLayout2, paramElmerioTextView);
  }
  
  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a bit set while the views are updated
    // lands in a fresh dirtyFlags and brings another pass instead of being wiped.
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    LanguageWords languageWords = this.languageWords;
    // Mask 3 covers bits 1 and 2. With invalidateAll's value 2, changed is 2 and both the text and
    // the styling run; a value of 1 alone refreshes only the text.
    long changed = l & 0x3L;
    String saveText = null;
    if (changed != 0L) {
      LanguageWords.CommonWords commonWords;
      // Any null along languageWords, common words and elements leaves saveText null, and the
      // button is then given null.
      if (languageWords != null) {
        commonWords = languageWords.getCommon();
      } else {
        commonWords = null;
      } 
      LanguageWords.ElmerioHashMap elements;
      if (commonWords != null) {
        elements = commonWords.getElements();
      } else {
        elements = null;
      } 
      if (elements != null)
        saveText = elements.get("save"); 
    } 
    if ((l & 0x2L) != 0L) {
      // The alpha tile gets 0, 0.0, 0, 40.0 and zeros; the container gets two colors read from
      // resources against its own context.
      c_2.z(this.alphaTileView, 0, 0.0F, 0, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      ConstraintLayout containerLayout = this.containerLayout;
      c_2.z(containerLayout, ViewDataBinding.getColorFromResource(containerLayout, R.color.stroke_primary), 1.0F, ViewDataBinding.getColorFromResource(this.containerLayout, R.color.input_background), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    } 
    if (changed != 0L)
      c_2.k(this.submitButton, saveText); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // True while any flag is left. A new instance starts at 0, so it reports false until
    // invalidateAll runs.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    // Value 2 marks everything stale; requestRebind then schedules executeBindings.
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  static {
    // View ids take slots 4 to 12, some written as literal ids; the table is static and shared by
    // every instance.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view4, 4);
    sViewsWithIds.put(R.id.view5, 5);
    sViewsWithIds.put(R.id.view_7f0a0696, 6);
    sViewsWithIds.put(R.id.autoCompleteToStart, 7);
    sViewsWithIds.put(R.id.goToSearch, 8);
    sViewsWithIds.put(R.id.automatic, 9);
    sViewsWithIds.put(2131362634, 10);
    sViewsWithIds.put(2131362633, 11);
    sViewsWithIds.put(2131362460, 12);
  }
}
