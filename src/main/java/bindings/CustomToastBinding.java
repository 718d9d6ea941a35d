/*
 * Binds the custom_toast layout's icon, message, close button and progress bar to typed fields.
 * inflate builds the views and hands the root to bind. bind looks up each view, rejects a layout
 * that lacks any of them, and wraps them together with the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/custom_toast, the content of CustomToast. */
public final class CustomToastBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvMessage;
    public final ImageView btnClose;
    public final ProgressBar progressBar;

    private CustomToastBinding(LinearLayout rootView, ImageView ivIcon, TextView tvMessage,
            ImageView btnClose, ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static CustomToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false so that the parent only supplies layout
        // params, and it is added by hand on the next lines. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated custom_toast; throws when one of its views is missing. */
    public static CustomToastBinding bind(View rootView) {
        ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
        TextView tvMessage = rootView.findViewById(R.id.tvMessage);
        ImageView btnClose = rootView.findViewById(R.id.btnClose);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        // All four views are checked before the binding is built, so a returned binding never
        // holds a null view.
        if (ivIcon == null || tvMessage == null || btnClose == null || progressBar == null) {
            throw new NullPointerException("custom_toast is missing one of its views");
        }
        // The root is cast to LinearLayout, so a custom_toast layout whose root is another type
        // fails here with a ClassCastException.
        return new CustomToastBinding((LinearLayout) rootView, ivIcon, tvMessage, btnClose,
                progressBar);
    }
}
