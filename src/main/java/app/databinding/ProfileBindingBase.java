package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the profile_edit layout; ProfileEditBinding binds them. */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView saveButton;
    public final com.elmerio.views.timeInputView.DateView birthdayField;
    public final com.elmerio.features.store.profile.views.DeleteAccountView deleteAccountView;
    public final androidx.constraintlayout.widget.ConstraintLayout editLayout;
    public final com.elmerio.views.widgets.ElmerioIcons editIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout firstNameField;
    public final com.elmerio.views.widgets.ElmerioEditText avatarImage;
    public final com.elmerio.views.widgets.ElmerioEditText firstNameLabel;
    public final com.elmerio.views.widgets.ElmerioEditText lastNameField;
    public final com.elmerio.views.widgets.ElmerioEditText backgroundImage;
    public final com.elmerio.views.widgets.ElmerioTextView checkindicator;
    public final com.google.android.material.imageview.ShapeableImageView termsTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout emailField;
    public final androidx.constraintlayout.widget.ConstraintLayout mobileField;
    public final androidx.constraintlayout.widget.ConstraintLayout titleTextView;
    public final androidx.appcompat.widget.AppCompatRadioButton firstNameField2;
    public final androidx.appcompat.widget.AppCompatRadioButton lastNameField2;
    public final android.widget.RadioGroup gender;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout genderRadioButton;
    public final com.elmerio.views.widgets.ElmerioTextView mobileTextView;
    public final com.elmerio.views.widgets.ElmerioTextView genderTextView;
    public final com.elmerio.views.widgets.ElmerioTextView editActionLabel;
    public final com.elmerio.views.widgets.ElmerioTextView emailField2;
    public final com.elmerio.views.widgets.ElmerioTextView labelTextView;
    public final com.elmerio.views.widgets.ElmerioTextView bodyTextView;
    public final com.elmerio.views.widgets.ElmerioTextView birthdayTextView;
    protected com.elmerio.models.LanguageWords mLanguageWords;

    protected ProfileBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView saveButton, com.elmerio.views.timeInputView.DateView birthdayField, com.elmerio.features.store.profile.views.DeleteAccountView deleteAccountView, androidx.constraintlayout.widget.ConstraintLayout editLayout, com.elmerio.views.widgets.ElmerioIcons editIcon, androidx.constraintlayout.widget.ConstraintLayout firstNameField, com.elmerio.views.widgets.ElmerioEditText avatarImage, com.elmerio.views.widgets.ElmerioEditText firstNameLabel, com.elmerio.views.widgets.ElmerioEditText lastNameField, com.elmerio.views.widgets.ElmerioEditText backgroundImage, com.elmerio.views.widgets.ElmerioTextView checkindicator, com.google.android.material.imageview.ShapeableImageView termsTextView, androidx.constraintlayout.widget.ConstraintLayout emailField, androidx.constraintlayout.widget.ConstraintLayout mobileField, androidx.constraintlayout.widget.ConstraintLayout titleTextView, androidx.appcompat.widget.AppCompatRadioButton firstNameField2, androidx.appcompat.widget.AppCompatRadioButton lastNameField2, android.widget.RadioGroup gender, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout genderRadioButton, com.elmerio.views.widgets.ElmerioTextView mobileTextView, com.elmerio.views.widgets.ElmerioTextView genderTextView, com.elmerio.views.widgets.ElmerioTextView editActionLabel, com.elmerio.views.widgets.ElmerioTextView emailField2, com.elmerio.views.widgets.ElmerioTextView labelTextView, com.elmerio.views.widgets.ElmerioTextView bodyTextView, com.elmerio.views.widgets.ElmerioTextView birthdayTextView) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        this.birthdayField = birthdayField;
        this.deleteAccountView = deleteAccountView;
        this.editLayout = editLayout;
        this.editIcon = editIcon;
        this.firstNameField = firstNameField;
        this.avatarImage = avatarImage;
        this.firstNameLabel = firstNameLabel;
        this.lastNameField = lastNameField;
        this.backgroundImage = backgroundImage;
        this.checkindicator = checkindicator;
        this.termsTextView = termsTextView;
        this.emailField = emailField;
        this.mobileField = mobileField;
        this.titleTextView = titleTextView;
        this.firstNameField2 = firstNameField2;
        this.lastNameField2 = lastNameField2;
        this.gender = gender;
        this.genderRadioButton = genderRadioButton;
        this.mobileTextView = mobileTextView;
        this.genderTextView = genderTextView;
        this.editActionLabel = editActionLabel;
        this.emailField2 = emailField2;
        this.labelTextView = labelTextView;
        this.bodyTextView = bodyTextView;
        this.birthdayTextView = birthdayTextView;
    }

    public static ProfileBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_edit, root, attachToRoot);
    }

    public static ProfileBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_edit, null, false);
    }
}
