/*
 * Exposes the contact form's views along with the words field that its labels are bound from.
 * Unlike its sibling bindings, the factory does not go through the data binding utility. It
 * inflates the layout itself, attaches it when asked, looks up each view by id and builds the
 * concrete subclass directly. A caller then supplies the words through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;

/**
 * Views and variables of the email_verification layout, a contact's form (the profile's update of
 * the mobile number or the e-mail, UpdateUserInfoFragment): EmailVerificationBinding binds them.
 */
public abstract class BaseEmailVerificationBinding extends ViewDataBinding {
    public final com.elmerio.views.EmailView emailInput;
    public final com.elmerio.views.PhoneNumberView phoneView;
    public final com.google.android.material.imageview.ShapeableImageView logoImage;
    public final com.elmerio.views.widgets.ElmerioTextView pageTitle;
    public final com.elmerio.views.widgets.ElmerioTextView editLabel;
    public final com.elmerio.views.widgets.ElmerioButtonView sendButton;
    public final com.elmerio.views.widgets.ElmerioTextView subTitle;
    /** The words the labels come from. */
    protected LanguageWords words;

    protected BaseEmailVerificationBinding(Object _bindingComponent, View _root, com.elmerio.views.EmailView emailInput, com.elmerio.views.PhoneNumberView phoneView, com.google.android.material.imageview.ShapeableImageView logoImage, com.elmerio.views.widgets.ElmerioTextView pageTitle, com.elmerio.views.widgets.ElmerioTextView editLabel, com.elmerio.views.widgets.ElmerioButtonView sendButton, com.elmerio.views.widgets.ElmerioTextView subTitle) {
        super(_root, 0, _bindingComponent);
        this.emailInput = emailInput;
        this.phoneView = phoneView;
        this.logoImage = logoImage;
        this.pageTitle = pageTitle;
        this.editLabel = editLabel;
        this.sendButton = sendButton;
        this.subTitle = subTitle;
    }

    /**
     * Returns the stored reference, which is null until words have been stored.
     */
    public LanguageWords getWords() {
        return words;
    }

    /** Keeps [words] and binds the labels again. */
    public abstract void setWords(LanguageWords words);

    public static BaseEmailVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with false lets the root's layout attributes resolve against the parent
        // without attaching the view yet.
        View view = inflater.inflate(R.layout.email_verification, root, false);
        // root must not be null when attachToRoot is true, because the view is added to it here.
        if (attachToRoot) root.addView(view);
        // Each lookup returns null if the inflated tree lacks that id; the views go in the
        // constructor's parameter order, and the binding component is null.
        EmailVerificationBinding binding = new EmailVerificationBinding(null, view, view.findViewById(R.id.emailInput),
                view.findViewById(R.id.phoneView), view.findViewById(R.id.logoImage), view.findViewById(R.id.pageTitle),
                view.findViewById(R.id.editLabel), view.findViewById(R.id.sendButton), view.findViewById(R.id.subTitle));
        // Marks every binding dirty so that a first bind is scheduled even before any words are
        // set.
        binding.invalidateAll();
        return binding;
    }
}
