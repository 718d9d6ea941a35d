/*
 * Binds a comment-report layout: it locates its views with mapBindings, fills the button and three
 * texts from a LanguageWords model, and passes titleText with one color to c_2.z. Only bit 0x2 is
 * ever set in this class. The texts bind when 0x1 or 0x2 is set, and the c_2.z call runs only on
 * 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CommentReportBinding extends AbstractCommentReportBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_7f0a03ef, 5);
    }

    public CommentReportBinding(View root) {
        // mapBindings is asked for six slots: index 0 is the root, 1 to 4 are the bound views, and
        // 5 is the view mapped by id in sViewsWithIds, which is not kept in a field.
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Receives the views found in the layout by mapBindings.
    private CommentReportBinding(View root, Object[] bindings) {
        // Slot order matters: 4 is the button, 3 the title, 2 the subtitle and 1 the action text,
        // and slot 0 must be a FrameLayout or the cast below throws.
        super(root, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[1], null);
        // Once mapBindings has located the views, their tags are cleared and setRootTag marks the
        // root with this binding; invalidateAll then schedules the first pass.
        this.button.setTag(null);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Flags are copied and zeroed under the lock, so a request that arrives during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionJavaLangStringConfirm = null;
        java.lang.String actionJavaLangStringCancel = null;
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        java.lang.String actionJavaLangStringConfirmComment = null;
        java.lang.String actionJavaLangStringCommentReportTitle = null;
        com.elmerio.models.LanguageWords.CommonWords languageWordsCommon = null;
        com.elmerio.models.LanguageWords.MobileApp languageWordsMobileApp = null;
        LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
        LanguageWords.ElmerioHashMap languageWordsMobileAppStrings = null;

        // Every lookup stage is null-checked, so a missing model, section or map leaves the
        // matching strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (languageWords != null) {
                    languageWordsCommon = languageWords.getCommon();
                    languageWordsMobileApp = languageWords.getMobileApp();
                }
                if (languageWordsCommon != null) {
                    languageWordsCommonElements = languageWordsCommon.getElements();
                }
                if (languageWordsMobileApp != null) {
                    languageWordsMobileAppStrings = languageWordsMobileApp.getStrings();
                }
                if (languageWordsCommonElements != null) {
                    actionJavaLangStringCancel = languageWordsCommonElements.get("cancel");
                    actionJavaLangStringConfirm = languageWordsCommonElements.get("confirm");
                }
                if (languageWordsMobileAppStrings != null) {
                    // The report title goes to actionText and the confirm-report string goes to
                    // subtitleText, while titleText shows the common "cancel" word.
                    actionJavaLangStringCommentReportTitle = languageWordsMobileAppStrings.get("comment_report_title");
                    actionJavaLangStringConfirmComment = languageWordsMobileAppStrings.get("confirm_comment_report");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.c_2.k(this.button, actionJavaLangStringConfirm);
            TextViewBindingAdapter.setText(this.titleText, actionJavaLangStringCancel);
            TextViewBindingAdapter.setText(this.subtitleText, actionJavaLangStringConfirmComment);
            TextViewBindingAdapter.setText(this.actionText, actionJavaLangStringCommentReportTitle);
        }
        // After invalidateAll, dirtyFlags is 0x2, so 0x2 & 0x3 = 0x2 runs the text block and 0x2 &
        // 0x2 runs this one.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.z(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, R.color.stroke_primary), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * The all-ones initializer runs right after the super call and is then replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
