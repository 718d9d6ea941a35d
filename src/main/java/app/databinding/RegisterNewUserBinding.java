/*
 * Looks up the registration form's views by id once, from the inflated root. The form's code then
 * reads the name inputs, the email and phone views, the error text and the two buttons through
 * fixed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/register_new_user, the registration form (RegisterNewUserFragment): the names, the contact the login did not give, the error and the buttons. */
public final class RegisterNewUserBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView registerTitle;
    public final com.elmerio.views.widgets.ElmerioEditText firstNameInput;
    public final com.elmerio.views.widgets.ElmerioEditText lastNameInput;
    /**
     * Both contact views are looked up here; this binding does not choose between them or hide
     * either one.
     */
    public final com.elmerio.views.EmailView emailView;
    public final com.elmerio.views.PhoneNumberView phoneView;
    public final com.elmerio.views.widgets.ElmerioTextView errorView;
    public final com.elmerio.views.widgets.ElmerioButtonView registerButton;
    public final com.elmerio.views.widgets.ElmerioTextView backToLoginView;

    public RegisterNewUserBinding(View root) {
        super(root);
        registerTitle = root.findViewById(R.id.registerTitle);
        firstNameInput = root.findViewById(R.id.firstNameInput);
        lastNameInput = root.findViewById(R.id.lastNameInput);
        emailView = root.findViewById(R.id.emailView);
        phoneView = root.findViewById(R.id.phoneView);
        errorView = root.findViewById(R.id.errorView);
        registerButton = root.findViewById(R.id.registerButton);
        backToLoginView = root.findViewById(R.id.backToLoginView);
    }

    /**
     * Goes through DataBindingUtil; parent sets the layout parameters and, when attachToParent is
     * true, receives the form.
     */
    public static RegisterNewUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.register_new_user, parent, attachToParent);
    }
}
