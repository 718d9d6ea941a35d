package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/maintenance_view, the maintenance view's content. */
public final class MaintenanceViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    private MaintenanceViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static MaintenanceViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.maintenance_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MaintenanceViewBinding((LinearLayout) root);
    }
}
