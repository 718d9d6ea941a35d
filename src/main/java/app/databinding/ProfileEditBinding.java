/*
 * Binds the profile edit form: executeBindings reads button and section labels from LanguageWords
 * and writes them to the form's text views. On a full invalidation it passes each field container,
 * the photo icon and related views to c_2.z with resource colors and fixed numbers. The view
 * fields and mLanguageWords belong to ProfileBindingBase, and this class owns only dirtyFlags.
 * invalidateAll sets bit 2, mask 3 lets bit 1 or 2 refresh the labels, and only bit 2 repeats the
 * c_2.z calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.filters.ViewExtensionsKt;
import com.elmerio.R;

public final class ProfileEditBinding extends ProfileBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0; the constructor only forwards views, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Nine id-to-slot pairs, for slots 21 to 29.
        sparseIntArray.put(2131362920, 21);
        viewIdMap.put(2131363983, 22);
        viewIdMap.put(2131362797, 23);
        viewIdMap.put(2131362813, 24);
        viewIdMap.put(2131362738, 25);
        viewIdMap.put(R.id.JAPANESE, 26);
        viewIdMap.put(2131363340, 27);
        viewIdMap.put(2131362458, 28);
        viewIdMap.put(2131362465, 29);
    }

    /**
     * Twenty-six views after root are forwarded to ProfileBindingBase in the order they arrive, so
     * this order must match that constructor's.
     */
    public ProfileEditBinding(Object sIncludes, View root, ElmerioButtonView saveButton, DateView birthdayField, DeleteAccountView deleteAccountView, ConstraintLayout editLayout, ElmerioIcons editIcon, ConstraintLayout firstNameField, ElmerioEditText avatarImage, ElmerioEditText firstNameLabel, ElmerioEditText lastNameField, ElmerioEditText backgroundImage, ElmerioTextView checkindicator, ShapeableImageView termsTextView, ConstraintLayout emailField, ConstraintLayout mobileField, ConstraintLayout titleTextView, AppCompatRadioButton firstNameField2, AppCompatRadioButton lastNameField2, RadioGroup gender, ElmerioSwipeToRefreshLayout genderRadioButton, ElmerioTextView mobileTextView, ElmerioTextView genderTextView, ElmerioTextView editActionLabel, ElmerioTextView emailField2, ElmerioTextView labelTextView, ElmerioTextView bodyTextView, ElmerioTextView birthdayTextView) {
        super(sIncludes, root, saveButton, birthdayField, deleteAccountView, editLayout, editIcon, firstNameField, avatarImage, firstNameLabel, lastNameField, backgroundImage, checkindicator, termsTextView, emailField, mobileField, titleTextView, firstNameField2, lastNameField2, gender, genderRadioButton, mobileTextView, genderTextView, editActionLabel, emailField2, labelTextView, bodyTextView, birthdayTextView);
    }

    @Override // app.binding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and discards a pending bit 1; the labels still refresh because 2 falls
            // inside mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.binding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.mLanguageWords;
        // Example: dirty 2 gives wordsDirty 2, so the labels and the c_2.z calls both run; dirty 1
        // gives wordsDirty 1, so only the labels run.
        long wordsDirty = 3 & dirty;
        // Only saveText is initialised here; every branch below assigns each of the other locals,
        // so each reaches its view as a word or null.
        String saveText = null;
        String editText;
        String mobileText;
        String emailText;
        String lastNameText;
        String birthdayText;
        String firstNameText;
        String maleText;
        String femaleText;
        String genderText;
        if (wordsDirty != 0) {
            LanguageWords.CommonWords common;
            LanguageWords.PagesWords pages;
            // A null LanguageWords nulls both word groups, so every label gets null.
            if (languageWords != null) {
                common = languageWords.getCommon();
                pages = languageWords.getPages();
            } else {
                pages = null;
                common = null;
            }
            LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap profile = pages != null ? pages.getProfile() : null;
            // Common element words supply edit, save, mobile and email; a null map leaves all four
            // null.
            if (elements != null) {
                editText = elements.get("edit");
                saveText = elements.get("save");
                mobileText = elements.get("mobile");
                emailText = elements.get("email");
            } else {
                emailText = null;
                editText = null;
                mobileText = null;
            }
            // Profile page words supply the gender, name, birthday and radio option labels; a null
            // map leaves these six null.
            if (profile != null) {
                genderText = profile.get("gender");
                lastNameText = profile.get("last_name");
                birthdayText = profile.get("birthday");
                firstNameText = profile.get("first_name");
                maleText = profile.get("male");
                femaleText = profile.get("female");
            } else {
                femaleText = null;
                genderText = null;
                lastNameText = null;
                birthdayText = null;
                firstNameText = null;
                maleText = null;
            }
        } else {
            femaleText = null;
            genderText = null;
            emailText = null;
            editText = null;
            mobileText = null;
            lastNameText = null;
            birthdayText = null;
            firstNameText = null;
            maleText = null;
        }
        // All labels are written in one pass whenever wordsDirty is nonzero, whether or not each
        // word changed.
        if (wordsDirty != 0) {
            c_2.k(this.saveButton, saveText);
            TextViewBindingAdapter.setText(this.firstNameTitle, firstNameText);
            TextViewBindingAdapter.setText(this.rbFemale, femaleText);
            TextViewBindingAdapter.setText(this.rbMale, maleText);
            TextViewBindingAdapter.setText(this.genderTitle, genderText);
            // The edit word goes to two views, editLabel and editTitle.
            TextViewBindingAdapter.setText(this.editLabel, editText);
            TextViewBindingAdapter.setText(this.editTitle, editText);
            TextViewBindingAdapter.setText(this.emailTitle, emailText);
            TextViewBindingAdapter.setText(this.lastNameTitle, lastNameText);
            TextViewBindingAdapter.setText(this.mobileTitle, mobileText);
            TextViewBindingAdapter.setText(this.birthdayTitle, birthdayText);
        }
        // Only a full invalidation runs these calls, so a rebind for bit 1 alone leaves them
        // unrepeated.
        if ((dirty & 2) != 0) {
            DeleteAccountView deleteAccountView = this.themeBox;
            // themeBox, mobileField and backBtn pass white with 0.0f and 0 as the second and third
            // arguments; backBtn also passes 0.0f where the others pass 8.0f.
            c_2.z(deleteAccountView, ViewDataBinding.getColorFromResource(deleteAccountView, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ConstraintLayout constraintLayout = this.updatePhone;
            // updatePhone and updatePassword pass the surface color, 1.0f and stroke_primary,
            // while firstName, lastName and emailField pass white with the same 1.0f and
            // stroke_primary.
            c_2.z(constraintLayout, ViewDataBinding.getColorFromResource(constraintLayout, R.color.surface), 1.0f, ViewDataBinding.getColorFromResource(this.updatePhone, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ElmerioIcons elmerioIcons = this.leftUpdatePhoto;
            // leftUpdatePhoto is the only call that leads with the theme color, followed by 3.0f,
            // white and 120.0f.
            c_2.z(elmerioIcons, ViewExtensionsKt.getThemeColor(), 3.0f, ViewDataBinding.getColorFromResource(elmerioIcons, R.color.white), 120.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ConstraintLayout constraintLayout2 = this.updatePassword;
            c_2.z(constraintLayout2, ViewDataBinding.getColorFromResource(constraintLayout2, R.color.surface), 1.0f, ViewDataBinding.getColorFromResource(this.updatePassword, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ElmerioEditText elmerioEditText = this.firstName;
            c_2.z(elmerioEditText, ViewDataBinding.getColorFromResource(elmerioEditText, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.firstName, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ElmerioEditText elmerioEditText2 = this.lastName;
            c_2.z(elmerioEditText2, ViewDataBinding.getColorFromResource(elmerioEditText2, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.lastName, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ConstraintLayout constraintLayout3 = this.emailField;
            c_2.z(constraintLayout3, ViewDataBinding.getColorFromResource(constraintLayout3, R.color.white), 1.0f, ViewDataBinding.getColorFromResource(this.emailField, R.color.stroke_primary), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ConstraintLayout constraintLayout4 = this.mobileField;
            c_2.z(constraintLayout4, ViewDataBinding.getColorFromResource(constraintLayout4, R.color.white), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ConstraintLayout constraintLayout5 = this.backBtn;
            c_2.z(constraintLayout5, ViewDataBinding.getColorFromResource(constraintLayout5, R.color.white), 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
}
