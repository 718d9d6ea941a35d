package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the phone_verification layout; PhoneVerificationBinding binds them. */
public abstract class ForceUpdateMobileNumberBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.PhoneNumberView phoneNumberView;
    public final com.chaos.view.PinView hintView;
    public final com.elmerio.views.widgets.ElmerioTextView view1;
    protected com.elmerio.models.LanguageWords mLanguageWords;

    protected ForceUpdateMobileNumberBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView button, com.elmerio.views.PhoneNumberView phoneNumberView, com.chaos.view.PinView hintView, com.elmerio.views.widgets.ElmerioTextView view1) {
        super(_root, 0, _bindingComponent);
        this.button = button;
        this.phoneNumberView = phoneNumberView;
        this.hintView = hintView;
        this.view1 = view1;
    }

    public static ForceUpdateMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.phone_verification, root, attachToRoot);
    }

    public static ForceUpdateMobileNumberBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.phone_verification, null, false);
    }
}
