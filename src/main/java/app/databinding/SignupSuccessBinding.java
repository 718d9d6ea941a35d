/*
 * Gives the sign-up success sheet its title, message and confirm button, found by id after the
 * base sets up the root tag and the first rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/signup_success, the sign-up success sheet (SignupSuccessBottomSheetFragment). */
public final class SignupSuccessBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView signupTitle;
    public final com.elmerio.views.widgets.ElmerioTextView signupMessage;
    public final com.elmerio.views.widgets.ElmerioButtonView signupConfirm;

    public SignupSuccessBinding(View root) {
        super(root);
        signupTitle = root.findViewById(R.id.signupTitle);
        signupMessage = root.findViewById(R.id.signupMessage);
        signupConfirm = root.findViewById(R.id.signupConfirm);
    }

    /**
     * When attachToParent is true the inflated root is added to parent. Otherwise parent only sets
     * its layout params, and the sheet places the root itself.
     */
    public static SignupSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.signup_success, parent, attachToParent);
    }
}
