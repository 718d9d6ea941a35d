/*
 * Wraps the login host layout's root and keeps its fragment container; the constructor finds it by
 * id, so it works on any root that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/host_login, the login host (HostLoginFragment): the container of the sign-in screens' graph. */
public final class HostLoginBinding extends ViewsOnlyBinding {
    public final androidx.fragment.app.FragmentContainerView hostLoginNavHost;

    public HostLoginBinding(View root) {
        super(root);
        // findViewById returns null when the root lacks this id, and the field then stays null for
        // the binding's whole life.
        hostLoginNavHost = root.findViewById(R.id.hostLoginNavHost);
    }

    public static HostLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.host_login, parent, attachToParent);
    }
}
