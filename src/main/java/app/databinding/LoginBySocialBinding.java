/*
 * Wraps the social sign-in layout's root, finding its message text by id in the constructor.
 * inflate obtains the layout's binding from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/login_by_social, the social sign-in screen (LoginBySocialFragment): what it waits for. */
public final class LoginBySocialBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView socialMessage;

    public LoginBySocialBinding(View root) {
        super(root);
        // If the root lacks this id, socialMessage stays null.
        socialMessage = root.findViewById(R.id.socialMessage);
    }

    public static LoginBySocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.login_by_social, parent, attachToParent);
    }
}
