/*
 * Inflates maintenance_view unattached and adds it to parent only on request. It then wraps the
 * LinearLayout root together with the logo, icon, title, message and button views found by id.
 * getRoot hands that same root back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;

/** View binding of layout/maintenance_view, the maintenance view's content. */
public final class MaintenanceViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageLogo;
    public final ImageView imageIcon;
    public final TextView titleText;
    public final TextView messageText;
    public final ElmerioButtonView socialText;

    /**
     * This constructor checks none of its lookups, so an id absent from the layout leaves its
     * field null with no error.
     */
    private MaintenanceViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        imageLogo = rootView.findViewById(R.id.image_logo);
        imageIcon = rootView.findViewById(R.id.image_icon);
        titleText = rootView.findViewById(R.id.title_text);
        messageText = rootView.findViewById(R.id.message_text);
        socialText = rootView.findViewById(R.id.social_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static MaintenanceViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding by hand gives the view parent's layout params, yet still
        // returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.maintenance_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new MaintenanceViewBinding((LinearLayout) root);
    }
}
