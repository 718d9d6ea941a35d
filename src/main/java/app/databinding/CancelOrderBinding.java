/*
 * Binds an order-cancel layout. The confirm word is passed with the button to c_2.k, three other
 * words go onto three text views, and titleText is passed with two colors to c_2.z. inflate builds
 * the binding and marks it dirty, setWords swaps the model, and each executeBindings pass applies
 * whatever the dirty bits ask for. Bit 0x1 means new words and bit 0x2 means a full refresh, so a
 * words change rewrites only the texts, while a full refresh also repeats the c_2.z call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CancelOrderBinding extends AbstractButtonTextsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f0a03ef, 5);
    }

    public CancelOrderBinding(View root, ElmerioButtonView button, ElmerioTextView titleText, ElmerioTextView subtitleText,
            ElmerioTextView actionText, Object bindingComponent) {
        super(root, button, titleText, subtitleText, actionText, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. No update is lost,
            // because 0x2 alone passes both checks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setWords that arrives mid-pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionJavaLangStringConfirm = null;
        java.lang.String actionJavaLangStringCancel = null;
        java.lang.String actionJavaLangStringCancelConfirmation = null;
        java.lang.String actionJavaLangStringOrdersCancel = null;
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = null;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        LanguageWords.ElmerioHashMap languageWordsPagesOrders = null;

        // Every lookup stage is null-checked, so a null model, a missing common or pages section,
        // or a missing map leaves the matching strings null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (languageWords != null) {
                    languageWordsCommon = languageWords.getCommon();
                    languageWordsPages = languageWords.getPages();
                }
                if (languageWordsCommon != null) {
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                if (languageWordsPages != null) {
                    languageWordsPagesOrders = languageWordsPages.getOrders();
                }
                if (languageWordsCommonElements != null) {
                    actionJavaLangStringCancel = languageWordsCommonElements.get("cancel");
                    actionJavaLangStringConfirm = languageWordsCommonElements.get("confirm");
                }
                if (languageWordsPagesOrders != null) {
                    actionJavaLangStringCancelConfirmation = languageWordsPagesOrders.get("cancel_confirmation");
                    // The same key "cancel" is looked up in two maps: the common one feeds
                    // titleText and the orders one feeds actionText.
                    actionJavaLangStringOrdersCancel = languageWordsPagesOrders.get("cancel");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.k(this.button, actionJavaLangStringConfirm);
            TextViewBindingAdapter.setText(this.titleText, actionJavaLangStringCancel);
            TextViewBindingAdapter.setText(this.subtitleText, actionJavaLangStringCancelConfirmation);
            TextViewBindingAdapter.setText(this.actionText, actionJavaLangStringOrdersCancel);
        }
        // Only a full refresh reaches this block. After setWords alone, dirtyFlags is 0x1, so 0x1
        // & 0x3 = 0x1 rewrites the texts, but 0x1 & 0x2 = 0 skips this call.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.z(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.titleText, R.color.input_background), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    public long mDirtyFlags;

    /** The words the sheet's texts come from (CancelOrderSheetFragment). */
    public LanguageWords getWords() {
        return mLanguageWords;
    }

    /**
     * The field is written before the lock is taken; the 0x1 bit then makes the next pass rebuild
     * every text from the new model.
     */
    public void setWords(LanguageWords words) {
        mLanguageWords = words;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The order's cancel (its orders' "cancel" word), which the sheet's confirmation runs. */
    public ElmerioTextView getBtnCancel() {
        return actionText;
    }

    /** Layout/cancel_order, an order's cancel sheet. */
    public static CancelOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and the root is added by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(com.elmerio.R.layout.cancel_order, parent, false);
        if (attachToParent) parent.addView(root);
        CancelOrderBinding binding = new CancelOrderBinding(root, root.findViewById(com.elmerio.R.id.cancelOrderClose),
                root.findViewById(com.elmerio.R.id.cancelOrderTitle), root.findViewById(com.elmerio.R.id.cancelOrderMessage),
                root.findViewById(com.elmerio.R.id.cancelOrderAction), null);
        // The constructor marks nothing dirty, so this call is what makes the first pass set the
        // texts and run the title call.
        binding.invalidateAll();
        return binding;
    }
}
