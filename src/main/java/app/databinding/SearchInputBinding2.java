/*
 * Binds an input-and-button row. The button gets the save string and the input gets the checkout
 * location_name string as its hint, both read from mLanguageWords. Both views are also passed to
 * c_2.z with colors and fixed numbers. The dirty-flag word controls whether a rebind refreshes the
 * strings, the c_2.z calls or both.
 */
package app.databinding;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class SearchInputBinding2 extends SearchInputBindingBase {

    public SearchInputBinding2(View root, ElmerioEditText input, ElmerioTextView button, Object bindingComponent) {
        super(root, input, button, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 passes both the 0x3 string test and the 0x2 test in executeBindings, so a
            // full invalidate refreshes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear together under the lock so that a bit set during the view updates waits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords languageWords = mLanguageWords;
        String languageWordsCommonSaveInLanguageWordsPagesCheckoutLocationName = null;
        LanguageWords.PagesWords languageWordsPages = null;
        String languageWordsCommonSaveJavaLangString = null;
        LanguageWords.CommonWords languageWordsCommon = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesCheckout = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsCommonElements = null;

        // For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, so the strings refresh, but 0x1 & 0x2
        // = 0, so the c_2.z calls are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (languageWords != null) {
                    // read languageWords.common
                    languageWordsCommon = languageWords.getCommon();
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }

                // The common and pages branches are independent, so a missing common map leaves
                // the button text null while the hint can still load.
                if (languageWordsCommon != null) {
                    // read languageWords.common.elements
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                if (languageWordsPages != null) {
                    // read languageWords.pages.checkout
                    languageWordsPagesCheckout = languageWordsPages.getCheckout();
                }

                if (languageWordsCommonElements != null) {
                    // read languageWords.common.elements.save
                    languageWordsCommonSaveJavaLangString = languageWordsCommonElements.get("save");
                }
                if (languageWordsPagesCheckout != null) {
                    // read languageWords.pages.checkout.location_name
                    languageWordsCommonSaveInLanguageWordsPagesCheckoutLocationName = languageWordsPagesCheckout.get("location_name");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.button, languageWordsCommonSaveJavaLangString);
            // The hint is set directly on the view, while the button text goes through the binding
            // adapter; both receive null when a lookup fails.
            this.input.setHint(languageWordsCommonSaveInLanguageWordsPagesCheckoutLocationName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These arguments use only getThemeColor() and resource colors, so they do not depend
            // on mLanguageWords.
            com.bumptech.glide.c_2.z(this.button, app.filters.ViewExtensionsKt.getThemeColor(), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            com.bumptech.glide.c_2.z(this.input, ViewDataBinding.getColorFromResource(this.input, R.color.gray_100), 1.0f, ViewDataBinding.getColorFromResource(this.input, R.color.input_background), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public long mDirtyFlags;
}
