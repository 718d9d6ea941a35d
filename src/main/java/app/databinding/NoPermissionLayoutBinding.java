/*
 * Binds an already inflated no_permission_layout. bind finds the message text by id, checks it,
 * and wraps the LinearLayout root, which getRoot returns and which is also exposed as container.
 * There is no inflate method, so the caller must inflate the layout before calling bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** View binding of layout/no_permission_layout, the splash's notice shown when a permission is denied. */
public final class NoPermissionLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final ElmerioTextView messageText;

    private NoPermissionLayoutBinding(LinearLayout rootView, LinearLayout container,
            ElmerioTextView messageText) {
        this.rootView = rootView;
        this.container = container;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated no_permission_layout; throws when one of its views is missing. */
    public static NoPermissionLayoutBinding bind(View rootView) {
        ElmerioTextView messageText = rootView.findViewById(R.id.messageText);
        // messageText is the only required lookup. The container is the root itself, so it needs
        // no search and is never null once bind returns.
        if (messageText == null) {
            throw new NullPointerException("no_permission_layout is missing one of its views");
        }
        // The cast follows the check, so a root that is not a LinearLayout throws
        // ClassCastException even when the message text exists.
        LinearLayout container = (LinearLayout) rootView;
        return new NoPermissionLayoutBinding(container, container, messageText);
    }
}
