package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the email_verification layout; EmailVerificationBinding binds them. */
public abstract class BaseEmailVerificationBinding extends ViewDataBinding {
    public final com.elmerio.views.EmailView inputView;
    public final com.elmerio.views.PhoneNumberView phoneView;
    public final com.google.android.material.imageview.ShapeableImageView logoView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView labelView;
    public final com.elmerio.views.widgets.ElmerioButtonView buttonView;
    public final com.elmerio.views.widgets.ElmerioTextView hintView;

    protected BaseEmailVerificationBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.EmailView inputView, com.elmerio.views.PhoneNumberView phoneView, com.google.android.material.imageview.ShapeableImageView logoView, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView labelView, com.elmerio.views.widgets.ElmerioButtonView buttonView, com.elmerio.views.widgets.ElmerioTextView hintView) {
        super(_root, 0, _bindingComponent);
        this.inputView = inputView;
        this.phoneView = phoneView;
        this.logoView = logoView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.buttonView = buttonView;
        this.hintView = hintView;
    }

    public static BaseEmailVerificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.email_verification, root, attachToRoot);
    }

    public static BaseEmailVerificationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.email_verification, null, false);
    }
}
