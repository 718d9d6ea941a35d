/*
 * Binds an email verification screen whose text comes from a LanguageWords object. setWords stores
 * the object, sets bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings
 * takes and clears the bits under the lock. When either bit is set it fills the edit label from
 * the mobile app strings and the send button from the common elements, and only on bit 1 does it
 * restyle the email input and send button. For example, after setWords alone flags = 1, so the
 * texts change and the styling is skipped.
 */
package app.databinding;

import com.elmerio.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.filters.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EmailVerificationBinding extends BaseEmailVerificationBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.logoImage, 4);
        sparseIntArray.put(R.id.pageTitle, 5);
        sparseIntArray.put(R.id.subTitle, 6);
        sparseIntArray.put(R.id.editLabel, 7);
        sparseIntArray.put(R.id.view_7f0a0131, 8);
    }

    public EmailVerificationBinding(Object component, View root, EmailView inputView, PhoneNumberView phoneView, ShapeableImageView logoView, ElmerioTextView titleView, ElmerioTextView labelView, ElmerioButtonView buttonView, ElmerioTextView hintView) {
        super(component, root, inputView, phoneView, logoView, titleView, labelView, buttonView, hintView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LanguageWords words = this.words;
        String labelText = null;
        String buttonText = null;

        if ((3 & flags) != 0) {
            // Null words leaves both strings null, and those nulls are still written in the text
            // step below.
            if (words != null) {

                LanguageWords.CommonWords commonWords = words.getCommon();
                LanguageWords.MobileApp mobileApp = words.getMobileApp();

                // The two sections are looked up independently, so a missing common section still
                // lets the label be set, and the reverse.
                LanguageWords.ElmerioHashMap commonResponse = (commonWords != null) ? commonWords.getElements() : null;
                LanguageWords.ElmerioHashMap elmerioStrings = (mobileApp != null) ? mobileApp.getStrings() : null;

                if (commonResponse != null) {
                    buttonText = commonResponse.get("send");
                }

                if (elmerioStrings != null) {
                    labelText = elmerioStrings.get("email_edit");
                }
            }
        }

        if ((flags & 2) != 0) {
            c_2.z(emailInput, getColorFromResource(emailInput, R.color.surface), 1.5f, getColorFromResource(emailInput, R.color.gray_medium), 8f, 0f, 0f, 0f, 0f);
            c_2.z(sendButton, ViewExtensionsKt.getThemeColor(), 0f, Color.TRANSPARENT, 8f, 0f, 0f, 0f, 0f);
        }

        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(editLabel, labelText);
            c_2.k(sendButton, buttonText);
        }
    }

    @Override
    public final void setWords(LanguageWords words) {
        // Assigned before the flag is raised, so the pass that requestRebind schedules reads the
        // new words.
        this.words = words;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0; 2 still passes the text mask 3, so no text update is
            // lost.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
