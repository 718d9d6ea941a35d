/*
 * Inflates new_empty_state_view, adds it to parent on request, and binds it through bind. bind
 * looks up the action button, state image, title and message by id and throws at once if any is
 * absent. The LinearLayout root fills both the private root that getRoot returns and the public
 * mainView, so both names always point to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/** View binding of layout/new_empty_state_view, the content of NewEmptyStateView. */
public final class NewEmptyStateViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmerioButtonView btnAction;
    /**
     * Same view as rootView, because bind passes the cast root into both parameters.
     */
    public final LinearLayout mainView;
    public final ImageView stateImage;
    public final ElmerioTextView titleText;
    public final ElmerioTextView tvEmptyStateMessage;

    private NewEmptyStateViewBinding(LinearLayout rootView, ElmerioButtonView btnAction,
            LinearLayout mainView, ImageView stateImage, ElmerioTextView titleText,
            ElmerioTextView tvEmptyStateMessage) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.mainView = mainView;
        this.stateImage = stateImage;
        this.titleText = titleText;
        this.tvEmptyStateMessage = tvEmptyStateMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static NewEmptyStateViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached gives the view parent's layout params, and the call still returns
        // the layout's root rather than parent.
        View root = inflater.inflate(R.layout.new_empty_state_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or addView
            // throws.
            parent.addView(root);
        }
        // Routing through bind means a missing child surfaces as an exception here, at inflation,
        // rather than as a null field in later use.
        return bind(root);
    }

    /** Binds an inflated new_empty_state_view; throws when one of its views is missing. */
    public static NewEmptyStateViewBinding bind(View rootView) {
        ElmerioButtonView btnAction = rootView.findViewById(R.id.btnAction);
        ImageView stateImage = rootView.findViewById(R.id.stateImage);
        ElmerioTextView titleText = rootView.findViewById(R.id.titleText);
        ElmerioTextView tvEmptyStateMessage = rootView.findViewById(R.id.tvEmptyStateMessage);
        // Checks the four children only; the root is the view the caller passes in, and a null one
        // fails at the first lookup.
        if (btnAction == null || stateImage == null || titleText == null || tvEmptyStateMessage == null) {
            // A single exception names the layout but not which view is missing, so each id has to
            // be checked against the layout.
            throw new NullPointerException("new_empty_state_view is missing one of its views");
        }
        // Cast only after the checks pass; a root of another type throws ClassCastException here.
        LinearLayout mainView = (LinearLayout) rootView;
        return new NewEmptyStateViewBinding(mainView, btnAction, mainView, stateImage, titleText,
                tvEmptyStateMessage);
    }
}
