/*
 * Keeps every view of the profile form in a final field and the store's words in a protected
 * field, and leaves the bindings pass to ProfileEditBinding. A binding comes either from inflate,
 * which goes through DataBindingUtil, or from bind. bind wraps a root that is already inflated: it
 * finds each view by id and builds ProfileEditBinding directly. Setting the words invalidates the
 * whole binding, so the next pass treats every binding as stale.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the profile_edit layout (the profile form, ProfileFragment, under the
 * names it calls them); ProfileEditBinding binds them.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView saveButton;
    public final com.elmerio.views.timeInputView.DateView birth;
    /**
     * A delete account view, kept under the name themeBox and found under the id themeBox in bind.
     */
    public final com.elmerio.features.store.profile.views.DeleteAccountView themeBox;
    /**
     * This and updatePassword, emailField, mobileField and backBtn are ConstraintLayout
     * containers; this class sets no listener on any of them.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout updatePhone;
    public final com.elmerio.views.widgets.ElmerioIcons leftUpdatePhoto;
    public final androidx.constraintlayout.widget.ConstraintLayout updatePassword;
    /**
     * The four form inputs; this class only holds them, and reading or checking their text is up
     * to the caller.
     */
    public final com.elmerio.views.widgets.ElmerioEditText firstName;
    public final com.elmerio.views.widgets.ElmerioEditText lastName;
    public final com.elmerio.views.widgets.ElmerioEditText email;
    public final com.elmerio.views.widgets.ElmerioEditText phone;
    public final com.elmerio.views.widgets.ElmerioTextView firstNameTitle;
    public final com.google.android.material.imageview.ShapeableImageView ivUserImage;
    public final androidx.constraintlayout.widget.ConstraintLayout emailField;
    public final androidx.constraintlayout.widget.ConstraintLayout mobileField;
    public final androidx.constraintlayout.widget.ConstraintLayout backBtn;
    /**
     * bind finds rbMale and rbFemale under the ids male_btn and female_btn; they are the only
     * fields whose ids differ from their names.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton rbMale;
    public final androidx.appcompat.widget.AppCompatRadioButton rbFemale;
    public final android.widget.RadioGroup gender;
    /**
     * The form's pull to refresh container; this binding never starts or stops its refresh.
     */
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh;
    public final com.elmerio.views.widgets.ElmerioTextView mobileTitle;
    public final com.elmerio.views.widgets.ElmerioTextView genderTitle;
    public final com.elmerio.views.widgets.ElmerioTextView editLabel;
    public final com.elmerio.views.widgets.ElmerioTextView emailTitle;
    public final com.elmerio.views.widgets.ElmerioTextView editTitle;
    public final com.elmerio.views.widgets.ElmerioTextView lastNameTitle;
    public final com.elmerio.views.widgets.ElmerioTextView birthdayTitle;
    /**
     * Null until setLanguageWords stores a value; it is kept as given, null included.
     */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * The views arrive in the order bind passes them. Swapping two arguments of the same type,
     * such as two title views, still compiles but wires the wrong view to the field.
     */
    protected ProfileBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView saveButton, com.elmerio.views.timeInputView.DateView birth, com.elmerio.features.store.profile.views.DeleteAccountView themeBox, androidx.constraintlayout.widget.ConstraintLayout updatePhone, com.elmerio.views.widgets.ElmerioIcons leftUpdatePhoto, androidx.constraintlayout.widget.ConstraintLayout updatePassword, com.elmerio.views.widgets.ElmerioEditText firstName, com.elmerio.views.widgets.ElmerioEditText lastName, com.elmerio.views.widgets.ElmerioEditText email, com.elmerio.views.widgets.ElmerioEditText phone, com.elmerio.views.widgets.ElmerioTextView firstNameTitle, com.google.android.material.imageview.ShapeableImageView ivUserImage, androidx.constraintlayout.widget.ConstraintLayout emailField, androidx.constraintlayout.widget.ConstraintLayout mobileField, androidx.constraintlayout.widget.ConstraintLayout backBtn, androidx.appcompat.widget.AppCompatRadioButton rbMale, androidx.appcompat.widget.AppCompatRadioButton rbFemale, android.widget.RadioGroup gender, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh, com.elmerio.views.widgets.ElmerioTextView mobileTitle, com.elmerio.views.widgets.ElmerioTextView genderTitle, com.elmerio.views.widgets.ElmerioTextView editLabel, com.elmerio.views.widgets.ElmerioTextView emailTitle, com.elmerio.views.widgets.ElmerioTextView editTitle, com.elmerio.views.widgets.ElmerioTextView lastNameTitle, com.elmerio.views.widgets.ElmerioTextView birthdayTitle) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        this.birth = birth;
        this.themeBox = themeBox;
        this.updatePhone = updatePhone;
        this.leftUpdatePhoto = leftUpdatePhoto;
        this.updatePassword = updatePassword;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.firstNameTitle = firstNameTitle;
        this.ivUserImage = ivUserImage;
        this.emailField = emailField;
        this.mobileField = mobileField;
        this.backBtn = backBtn;
        this.rbMale = rbMale;
        this.rbFemale = rbFemale;
        this.gender = gender;
        this.swipeRefresh = swipeRefresh;
        this.mobileTitle = mobileTitle;
        this.genderTitle = genderTitle;
        this.editLabel = editLabel;
        this.emailTitle = emailTitle;
        this.editTitle = editTitle;
        this.lastNameTitle = lastNameTitle;
        this.birthdayTitle = birthdayTitle;
    }

    /** The store's words the labels show; the bindings run again. */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // The field is written before invalidateAll so that the pass this schedules reads the new
        // words and not the old ones.
        invalidateAll();
    }

    /** The binding of an inflated profile_edit, its views looked up by id. */
    public static ProfileBindingBase bind(View root) {
        // Builds ProfileEditBinding with a null binding component and each view found under its id
        // in root. An id absent from root leaves that field null instead of failing. The arguments
        // must follow the constructor's parameter order exactly. Unlike inflate, this skips
        // DataBindingUtil, so it can wrap a root inflated by any means.
        return new ProfileEditBinding(null, root, root.findViewById(R.id.saveButton), root.findViewById(R.id.birth), root.findViewById(R.id.themeBox), root.findViewById(R.id.updatePhone), root.findViewById(R.id.leftUpdatePhoto), root.findViewById(R.id.updatePassword), root.findViewById(R.id.firstName), root.findViewById(R.id.lastName), root.findViewById(R.id.email), root.findViewById(R.id.phone), root.findViewById(R.id.firstNameTitle), root.findViewById(R.id.ivUserImage), root.findViewById(R.id.emailField), root.findViewById(R.id.mobileField), root.findViewById(R.id.backBtn), root.findViewById(R.id.male_btn), root.findViewById(R.id.female_btn), root.findViewById(R.id.gender), root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.mobileTitle), root.findViewById(R.id.genderTitle), root.findViewById(R.id.editLabel), root.findViewById(R.id.emailTitle), root.findViewById(R.id.editTitle), root.findViewById(R.id.lastNameTitle), root.findViewById(R.id.birthdayTitle));
    }

    /**
     * Goes through DataBindingUtil; root gives the layout parameters and, when attachToRoot is
     * true, receives the form.
     */
    public static ProfileBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_edit, root, attachToRoot);
    }

    /**
     * Parentless and unattached; the caller adds the form, and that parent supplies its layout
     * parameters.
     */
    public static ProfileBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_edit, null, false);
    }
}
