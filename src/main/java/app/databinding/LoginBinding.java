/*
 * Holds the login screen's views, from a tab layout and the email and phone inputs to the social
 * buttons, the terms checkbox and its texts, plus the language words the texts are bound from. A
 * subclass passes sixteen views to the constructor, which looks up one more, the divider, by
 * itself. setWords stores new words and invalidates the bindings so that they are read again. The
 * inflate overloads fetch the binding for login2 from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the login2 layout (the login screen, LoginFragment); LoginBinding2 binds
 * them. The fields are named as the screen calls them; the constructor takes them in the order
 * LoginBinding2 passes them.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.ImageView appleButton;
    public final android.widget.ImageView facebookButton;
    public final android.widget.ImageView googleButton;
    public final com.elmerio.views.widgets.ElmerioTextView incompleteFieldsHint;
    public final com.elmerio.views.widgets.ElmerioButtonView loginButton;
    public final com.elmerio.views.widgets.ElmerioCheckBox termsCheckBox;
    public final com.elmerio.views.EmailView emailView;
    public final com.elmerio.views.PhoneNumberView phoneNumberView;
    public final com.google.android.material.imageview.ShapeableImageView logo;
    public final androidx.constraintlayout.widget.ConstraintLayout activationView;
    public final com.elmerio.views.widgets.ElmerioTextView selectLoginWayText;
    public final com.elmerio.views.widgets.ElmerioTextView registrationText;
    public final com.elmerio.views.widgets.ElmerioTextView signInMessageText;
    public final com.elmerio.views.widgets.ElmerioTextView termsText;
    public final com.elmerio.views.widgets.ElmerioTextView forcedView;
    /** The line above the social buttons (not one of the bound views). */
    public final View providersDivider;
    /**
     * Protected, so the subclass's binding code can read it. Changing it through setWords also
     * invalidates the bindings; a direct assignment does not.
     */
    protected com.elmerio.models.LanguageWords languageWords;

    /**
     * Six of the arguments are ElmerioTextView and three are ImageView, all matched to fields by
     * position. A caller that swaps two of the same type still compiles but binds the wrong view.
     */
    protected LoginBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.tabs.TabLayout tabLayout, android.widget.ImageView appleButton, android.widget.ImageView facebookButton, android.widget.ImageView googleButton, com.elmerio.views.widgets.ElmerioTextView incompleteFieldsHint, com.elmerio.views.widgets.ElmerioButtonView loginButton, com.elmerio.views.widgets.ElmerioCheckBox termsCheckBox, com.elmerio.views.EmailView emailView, com.elmerio.views.PhoneNumberView phoneNumberView, com.google.android.material.imageview.ShapeableImageView logo, androidx.constraintlayout.widget.ConstraintLayout activationView, com.elmerio.views.widgets.ElmerioTextView selectLoginWayText, com.elmerio.views.widgets.ElmerioTextView registrationText, com.elmerio.views.widgets.ElmerioTextView signInMessageText, com.elmerio.views.widgets.ElmerioTextView termsText, com.elmerio.views.widgets.ElmerioTextView forcedView) {
        super(_root, 0, _bindingComponent);
        this.tabLayout = tabLayout;
        this.appleButton = appleButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.incompleteFieldsHint = incompleteFieldsHint;
        this.loginButton = loginButton;
        this.termsCheckBox = termsCheckBox;
        this.emailView = emailView;
        this.phoneNumberView = phoneNumberView;
        this.logo = logo;
        this.activationView = activationView;
        this.selectLoginWayText = selectLoginWayText;
        this.registrationText = registrationText;
        this.signInMessageText = signInMessageText;
        this.termsText = termsText;
        this.forcedView = forcedView;
        // Unlike the other fields, this one is looked up on the root here rather than passed in;
        // findViewById returns null if the layout lacks the id.
        this.providersDivider = _root.findViewById(R.id.view_7f0a01a5);
    }

    /** Sets the words the texts are bound from and binds them again. */
    public void setWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        // The words must be stored before this call, because invalidateAll is what asks for a
        // fresh binding pass that reads them.
        invalidateAll();
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.login2, root, attachToRoot);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from its layout_ attributes, so the
        // container it is later added to supplies them.
        return DataBindingUtil.inflate(inflater, R.layout.login2, null, false);
    }
}
