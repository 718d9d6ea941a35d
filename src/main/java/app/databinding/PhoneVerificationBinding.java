/*
 * Binding for a phone verification layout built on ForceUpdateMobileNumberBinding. It maps five
 * view slots and, on rebind, fills in two localized strings and styles two views. The strings come
 * from mLanguageWords along two independent null-checked chains: common.elements get("ok") for the
 * button and mobileApp.strings get("force_inter_phone_number") for hintView. invalidateAll marks
 * bit 0x2. executeBindings snapshots and clears mDirtyFlags under the lock, applies the text when
 * bit 0x1 or 0x2 is set, and applies the styling on 0x2 alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filters.ViewExtensionsKt;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class PhoneVerificationBinding extends ForceUpdateMobileNumberBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // hintView's id fills slot 4; slots 0 to 3 are not in this table.
        sViewsWithIds.put(R.id.hintView, 4);
    }

    public PhoneVerificationBinding(View root) {
        /* Object[] bindings = ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds); */
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private PhoneVerificationBinding(View root, Object[] bindings) {
        // Slots 3, 2, 4 and 1 go to the base in that order with a null bindingComponent. Slot 0,
        // the LinearLayoutCompat root, is not passed on.
        super(null, root, (ElmerioButtonView) bindings[3], (PhoneNumberView) bindings[2], (PinView) bindings[4],
                (ElmerioTextView) bindings[1]);
        this.button.setTag(null);
        this.phoneNumberView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x2 and requests the first rebind, which then applies
        // both the text and the styling.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null mLanguageWords, or any missing level below it, leaves the matching string null,
        // and null is what the button and hintView receive.
        LanguageWords languageWords = this.mLanguageWords;
        java.lang.String javaLangStringokLanguageWordsCommonElements = null;
        java.lang.String languageWordsMobileAppStringsJavaLangStringForceInterPhoneNumber = null;
        com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = null;
        com.elmerio.models.LanguageWords.MobileApp languageWordsMobileApp = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = null;
        java.lang.String javaLangStringokLanguageWordsCommonElements1 = null;
        java.lang.String javaLangStringforceInterPhoneNumberLanguageWordsMobileAppStringsJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (languageWords != null) {
                // read languageWords.common
                languageWordsCommon = languageWords.getCommon();
                // read languageWords.mobileApp
                languageWordsMobileApp = languageWords.getMobileApp();
            }


            if (languageWordsCommon != null) {
                // read languageWords.common.elements
                languageWordsCommonElements = languageWordsCommon.getElements();
            }
            if (languageWordsMobileApp != null) {
                // read languageWords.mobileApp.strings
                languageWordsMobileAppStrings = languageWordsMobileApp.getStrings();
            }


            // The two lookups do not depend on each other: if only common.elements is missing, the
            // button gets null while hintView still gets its string.
            if (languageWordsCommonElements != null) {
                // read languageWords.common.elements.get("ok")
                javaLangStringokLanguageWordsCommonElements1 = languageWordsCommonElements.get("ok");
            }
            if (languageWordsMobileAppStrings != null) {
                // read languageWords.mobileApp.strings.get("force_inter_phone_number")
                javaLangStringforceInterPhoneNumberLanguageWordsMobileAppStringsJavaLangString = languageWordsMobileAppStrings.get("force_inter_phone_number");
            }

            javaLangStringokLanguageWordsCommonElements = javaLangStringokLanguageWordsCommonElements1;
            languageWordsMobileAppStringsJavaLangStringForceInterPhoneNumber = javaLangStringforceInterPhoneNumberLanguageWordsMobileAppStringsJavaLangString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.k(this.button, javaLangStringokLanguageWordsCommonElements);
            TextViewBindingAdapter.setText(this.hintView, languageWordsMobileAppStringsJavaLangStringForceInterPhoneNumber);
        }
        // Example: dirtyFlags 0x1 updates both texts but skips this styling, while 0x2 from
        // invalidateAll does both.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.z(this.phoneNumberView, ViewDataBinding.getColorFromResource(this.phoneNumberView, R.color.gray_100), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // hintView gets its color from ViewExtensionsKt.getThemeColor() instead of a color
            // resource, with 16.0F in two positions that the other calls fill with 0.0F.
            com.bumptech.glide.c_2.z(this.hintView, ViewExtensionsKt.getThemeColor(), 0.0F, 0, 0.0F, 16.0F, 16.0F, 0.0F, 0.0F);
        }
    }
}
