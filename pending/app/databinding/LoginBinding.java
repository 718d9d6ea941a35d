package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the login2 layout; LoginBinding2 binds them. */
public abstract class LoginBinding extends ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView registrationText;
    public final android.widget.ImageView loginView;
    public final com.elmerio.views.widgets.ElmerioTextView dataErrorText;
    public final com.elmerio.views.widgets.ElmerioButtonView emailView;
    public final com.elmerio.views.widgets.ElmerioCheckBox selectLoginWayText;
    public final com.elmerio.views.EmailView signInMessageText;
    public final com.elmerio.views.PhoneNumberView welcomeText;
    public final com.google.android.material.imageview.ShapeableImageView view1;
    public final androidx.constraintlayout.widget.ConstraintLayout view14;
    public final com.elmerio.views.widgets.ElmerioTextView view6;
    public final com.elmerio.views.widgets.ElmerioTextView view9;
    public final com.elmerio.views.widgets.ElmerioTextView view3;
    public final com.elmerio.views.widgets.ElmerioTextView view12;
    public final com.elmerio.views.widgets.ElmerioTextView view2;
    protected com.elmerio.models.LanguageWords languageWords;

    protected LoginBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.tabs.TabLayout tabLayout, android.widget.ImageView logoImage, android.widget.ImageView registrationText, android.widget.ImageView loginView, com.elmerio.views.widgets.ElmerioTextView dataErrorText, com.elmerio.views.widgets.ElmerioButtonView emailView, com.elmerio.views.widgets.ElmerioCheckBox selectLoginWayText, com.elmerio.views.EmailView signInMessageText, com.elmerio.views.PhoneNumberView welcomeText, com.google.android.material.imageview.ShapeableImageView view1, androidx.constraintlayout.widget.ConstraintLayout view14, com.elmerio.views.widgets.ElmerioTextView view6, com.elmerio.views.widgets.ElmerioTextView view9, com.elmerio.views.widgets.ElmerioTextView view3, com.elmerio.views.widgets.ElmerioTextView view12, com.elmerio.views.widgets.ElmerioTextView view2) {
        super(_root, 0, _bindingComponent);
        this.tabLayout = tabLayout;
        this.logoImage = logoImage;
        this.registrationText = registrationText;
        this.loginView = loginView;
        this.dataErrorText = dataErrorText;
        this.emailView = emailView;
        this.selectLoginWayText = selectLoginWayText;
        this.signInMessageText = signInMessageText;
        this.welcomeText = welcomeText;
        this.view1 = view1;
        this.view14 = view14;
        this.view6 = view6;
        this.view9 = view9;
        this.view3 = view3;
        this.view12 = view12;
        this.view2 = view2;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.login2, root, attachToRoot);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.login2, null, false);
    }
}
