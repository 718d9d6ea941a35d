/*
 * Inflates the settings footer and keeps its root and sign-out button; the private constructor
 * leaves inflate as the only way to make one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/settings_footer_buttons, the signed-in customer's footer of the settings list (holders.FooterButtonsHolder): the sign-out button. */
public final class FooterButtonsBinding implements ViewBinding {
    private final View root;
    public final com.elmerio.views.widgets.ElmerioButtonView signOutButton;

    private FooterButtonsBinding(View root) {
        this.root = root;
        signOutButton = root.findViewById(R.id.signOutButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FooterButtonsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, so the list that adds the
        // footer decides its size.
        return new FooterButtonsBinding(inflater.inflate(R.layout.settings_footer_buttons, null, false));
    }
}
