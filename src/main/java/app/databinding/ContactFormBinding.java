/*
 * Abstract base binding for a contact form with an email field, a phone field, a submit button, an
 * icon, a container and four text views. The constructor only stores the views it is given, and
 * the static inflate method builds the form through DataBindingUtil. The rebind methods that
 * ViewDataBinding leaves abstract must come from a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for a contact form (layout/contact_form, the notify-me sheet); words is a public variable
 * that no code here reads.
 */
public abstract class ContactFormBinding extends ViewDataBinding {

    // views
    public final ElmerioButtonView submitButton;
    public final EmailView etEmail;
    public final PhoneNumberView etPhoneNumber;
    public final ElmerioIcons iconView;
    public final ConstraintLayout container;
    public final ElmerioTextView tvEmail;
    public final ElmerioTextView tvMobile;
    public final ElmerioTextView hintView;
    public final ElmerioTextView errorView;

    // variables
    public LanguageWords words;

    /**
     * Always 0. It is passed to the ViewDataBinding constructor together with root and
     * bindingComponent.
     */
    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public ContactFormBinding(Object bindingComponent,
                              View root,
                              ElmerioButtonView submitButton,
                              EmailView etEmail,
                              PhoneNumberView etPhoneNumber,
                              ElmerioIcons iconView,
                              ConstraintLayout container,
                              ElmerioTextView tvEmail,
                              ElmerioTextView tvMobile,
                              ElmerioTextView hintView,
                              ElmerioTextView errorView) {

        // The superclass is initialized first, and the final view fields are assigned after it,
        // once each.
        super(root, initialFlags, bindingComponent);

        this.submitButton = submitButton;
        this.etEmail = etEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.iconView = iconView;
        this.container = container;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.hintView = hintView;
        this.errorView = errorView;
    }

    /**
     * The return type is inferred from this method, so the binding created for
     * R.layout.contact_form must be a ContactFormBinding or a ClassCastException is thrown. With
     * attachToParent true, the inflated root is added to parent.
     */
    public static ContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.contact_form, parent, attachToParent);
    }
}
