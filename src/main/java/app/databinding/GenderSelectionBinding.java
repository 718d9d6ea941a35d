/*
 * Binds the gender choice. The constructor scans the inflated FrameLayout root into six slots,
 * passes a layout and two radio buttons to the base, keeps the placeholder text and schedules a
 * first bind. executeBindings then fills the placeholder and the male and female labels from the
 * profile words of the current LanguageWords.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class GenderSelectionBinding extends GenderSelectionBase {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags = -1L;
  
  public final ElmerioTextView placeholderTextView;
  
  public GenderSelectionBinding(View paramView) {
    // mapBindings fills a six-slot array: slots 4 and 5 come from the id table, and the others
    // from the layout itself, with slot 0 the root and slot 1 the placeholder.
    this(paramView, ViewDataBinding.mapBindings(paramView, 6, null, sViewsWithIds));
  }
  
  private GenderSelectionBinding(View paramView, Object[] paramArrayOfObject) {
    super((Object)null, paramView, (LinearLayoutCompat)paramArrayOfObject[4], (AppCompatRadioButton)paramArrayOfObject[3], (AppCompatRadioButton)paramArrayOfObject[2]);
    RadioGroup genderGroup = (RadioGroup)paramArrayOfObject[5];
    ((FrameLayout)paramArrayOfObject[0]).setTag(null);
    this.placeholderTextView = (ElmerioTextView)paramArrayOfObject[1];
    // Tags are cleared on each bound view, then setRootTag stores this binding on the root.
    // invalidateAll comes last, so the first bind sees every field set.
    this.placeholderTextView.setTag(null);
    this.rbFemale.setTag(null);
    this.rbMale.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    LanguageWords languageWords = this.languageWords;
    // Mask 3: invalidateAll stores 2, so a full rebind reads all three words. With no bit in the
    // mask, the texts are left alone.
    long changed = flags & 0x3L;
    String placeholderText = null;
    String femaleText;
    String maleText;
    if (changed != 0L) {
      LanguageWords.PagesWords pagesWords;
      if (languageWords != null) {
        pagesWords = languageWords.getPages();
      } else {
        pagesWords = null;
      } 
      LanguageWords.ElmerioHashMap profileWords;
      if (pagesWords != null) {
        profileWords = pagesWords.getProfile();
      } else {
        profileWords = null;
      } 
      // A null pages or profile entry leaves the three strings null, and the views are then given
      // null text.
      if (profileWords != null) {
        maleText = profileWords.get("male");
        femaleText = profileWords.get("female");
        placeholderText = profileWords.get("gender_placeholder");
      } else {
        maleText = null;
        femaleText = null;
      } 
    } else {
      maleText = null;
      femaleText = null;
    } 
    if (changed != 0L) {
      TextViewBindingAdapter.setText(this.placeholderTextView, placeholderText);
      TextViewBindingAdapter.setText(this.rbFemale, femaleText);
      TextViewBindingAdapter.setText(this.rbMale, maleText);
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
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.femaleRadioButton, 4);
    sViewsWithIds.put(R.id.view5_59e, 5);
  }
}
