package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/** View binding of layout/update_user_info, the contact update (UpdateUserInfoFragment): the new mobile number or e-mail and the save button. */
public final class UpdateUserInfoBinding implements ViewBinding {
    private final View root;
    public final ElmerioTextView titleView;
    public final PhoneNumberView phoneNumberView;
    public final EmailView emailView;
    public final ElmerioButtonView saveButton;

    private UpdateUserInfoBinding(View root) {
        this.root = root;
        titleView = root.findViewById(R.id.updateInfoTitle);
        phoneNumberView = root.findViewById(R.id.updateInfoPhone);
        emailView = root.findViewById(R.id.updateInfoEmail);
        saveButton = root.findViewById(R.id.updateInfoSave);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static UpdateUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.update_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UpdateUserInfoBinding(root);
    }
}
