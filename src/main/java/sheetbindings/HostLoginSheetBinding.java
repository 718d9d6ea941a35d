/*
 * A binding for the login host sheet that finds its one container by id in the constructor. The
 * static inflate hands the host_login_sheet layout to DataBindingUtil.
 */
package sheetbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/host_login_sheet, the login host sheet (HostLoginSheetFragment): the container of the login host. */
public final class HostLoginSheetBinding extends ViewsOnlyBinding {
    public final android.widget.FrameLayout hostLoginViewContainer;

    public HostLoginSheetBinding(View root) {
        super(root);
        // Null if the root has no view with this id.
        hostLoginViewContainer = root.findViewById(R.id.hostLoginViewContainer);
    }

    public static HostLoginSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated view is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.host_login_sheet, parent, attachToParent);
    }
}
