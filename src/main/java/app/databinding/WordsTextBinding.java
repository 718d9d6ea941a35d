/*
 * Binds an icon-and-text row whose three texts come from a LanguageWords object. executeBindings
 * reads "ok" and "undo" from common.elements and "exchange_points" from pages.loyaltyProgram,
 * leaving a text null as soon as any level is null, and sets them on titleView, subtitleView and
 * mboundView4. When the full-rebind bit is set, it also passes the title, subtitle and container
 * to c_2.z with the accent, stroke_primary and white colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filters.AppThemeConfig;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class WordsTextBinding extends IconTextRowBinding2 {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public final ElmerioTextView mboundView4;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view_7f0a03c2, 5);
    viewIdMap.put(R.id.view_7f0a076a, 6);
    viewIdMap.put(R.id.view_7f0a080c, 7);
  }

  public WordsTextBinding(View _root) {
    // There are eight slots: 0 is the root FrameLayout, 5 to 7 come from viewIdMap, and 1 to 4,
    // which are not in that table, are filled by mapBindings from the layout itself.
    this(_root, ViewDataBinding.mapBindings(_root, 8, null, viewIdMap));
  }

  private WordsTextBinding(View _root, Object[] bindings) {
    super(null, _root
        , (ElmerioTextView) bindings[4]
        , (ElmerioTextView) bindings[3]
        , (ElmerioIcons) bindings[5]
        , (LinearLayoutCompat) bindings[1]
        , (ElmerioTextView) bindings[6]
        , (ElmerioTextView) bindings[7]);
    // The tags of the four views executeBindings writes to, and of the root, are cleared; slots 5
    // to 7 keep theirs.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.containerLayout.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // Slot 2 is kept in this class rather than passed to the base constructor; it receives the
    // exchange_points text.
    this.mboundView4 = (ElmerioTextView) bindings[2];
    this.mboundView4.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside both masks below, so a full rebind runs both the text reads and the
      // styling, whereas bit 0x1 alone would reach only the texts.
      dirtyFlags = 0x2L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mLanguageWords is read once into a local, so the whole pass uses a single object even if the
    // field is reassigned meanwhile.
    LanguageWords languageWords = this.mLanguageWords;
    java.lang.String okArgument1 = null;

    java.lang.String okButton = null;
    java.lang.String pointExchange = null;

    if ((dirtyFlags & 0x3L) != 0) {
        LanguageWords.CommonWords common = null;
        LanguageWords.PagesWords pages = null;
        LanguageWords.ElmerioHashMap elements = null;
        LanguageWords.ElmerioHashMap loyaltyProgram = null;

        // With languageWords null, all three texts stay null, and the three views end up showing
        // empty text.
        if (languageWords != null) {
          // read languageWords.common
          common = languageWords.getCommon();
          // read languageWords.pages
          pages = languageWords.getPages();
        }


        if (common != null) {
          // read languageWords.common.elements
          elements = common.getElements();
        }
        if (pages != null) {
          // read languageWords.pages.loyaltyProgram
          loyaltyProgram = pages.getLoyaltyProgram();
        }


        if (elements != null) {
          // read languageWords.common.elements.ok
          okArgument1 = elements.get("ok");
          // read languageWords.common.elements.undo
          okButton = elements.get("undo");
        }
        if (loyaltyProgram != null) {
          // read languageWords.pages.loyaltyProgram.exchange_points
          pointExchange = loyaltyProgram.get("exchange_points");
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, okArgument1);
      TextViewBindingAdapter.setText(this.subtitleView, okButton);
      TextViewBindingAdapter.setText(this.mboundView4, pointExchange);
    }
    // Runs only when bit 0x2 is set, which invalidateAll sets; these colors come from the theme
    // config and resources, not from languageWords.
    if ((dirtyFlags & 0x2L) != 0) {
      com.bumptech.glide.c_2.z(this.titleView, AppThemeConfig.INSTANCE.getAccentColor(), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      com.bumptech.glide.c_2.z(this.subtitleView, ViewDataBinding.getColorFromResource(this.subtitleView, R.color.stroke_primary), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      com.bumptech.glide.c_2.z(this.containerLayout, ViewDataBinding.getColorFromResource(this.containerLayout, R.color.white), 0.0F, 0, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    }
  }
}
