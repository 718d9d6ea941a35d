/*
 * Inflates network_state_view, attaches it on request, and hands the root to bind. bind finds the
 * retry button, state image, title and message by id and fails at once if any is missing. The root
 * LinearLayout is stored twice, as the private root that getRoot returns and as the public
 * mainView, so callers get the same object either way.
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

/** View binding of layout/network_state_view, the content of NetworkStateView. */
public final class NetworkStateViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout mainView;
    public final ElmerioButtonView retryButton;
    public final ImageView stateImage;
    public final ElmerioTextView titleText;
    public final ElmerioTextView tvNetworkStateMessage;

    private NetworkStateViewBinding(LinearLayout rootView, LinearLayout mainView,
            ElmerioButtonView retryButton, ImageView stateImage, ElmerioTextView titleText,
            ElmerioTextView tvNetworkStateMessage) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.retryButton = retryButton;
        this.stateImage = stateImage;
        this.titleText = titleText;
        this.tvNetworkStateMessage = tvNetworkStateMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static NetworkStateViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the context and the layout params, and inflating unattached still
        // returns the layout's own root.
        View root = inflater.inflate(R.layout.network_state_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws here.
            parent.addView(root);
        }
        // Going through bind means a layout missing one of the four children fails at creation,
        // not when a field is used later.
        return bind(root);
    }

    /** Binds an inflated network_state_view; throws when one of its views is missing. */
    public static NetworkStateViewBinding bind(View rootView) {
        ElmerioButtonView retryButton = rootView.findViewById(R.id.retryButton);
        ImageView stateImage = rootView.findViewById(R.id.stateImage);
        ElmerioTextView titleText = rootView.findViewById(R.id.titleText);
        ElmerioTextView tvNetworkStateMessage = rootView.findViewById(R.id.tvNetworkStateMessage);
        // Only the four children are checked. A null rootView has already thrown at the first
        // findViewById call.
        if (retryButton == null || stateImage == null || titleText == null || tvNetworkStateMessage == null) {
            // Throwing here turns a layout without one of these ids into one clear failure instead
            // of a null field found later.
            throw new NullPointerException("network_state_view is missing one of its views");
        }
        // The cast comes after the child checks, so a root that is not a LinearLayout throws
        // ClassCastException even when all four children exist.
        LinearLayout mainView = (LinearLayout) rootView;
        return new NetworkStateViewBinding(mainView, mainView, retryButton, stateImage, titleText,
                tvNetworkStateMessage);
    }
}
