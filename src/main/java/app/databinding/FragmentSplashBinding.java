/*
 * Binds the splash screen in two steps: inflate builds the view tree, then bind checks for the
 * no-permission layout and wraps it in its own NoPermissionLayoutBinding. The root FrameLayout is
 * both getRoot and rootLayout, so those two fields always name one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/fragment_splash, the SplashFragment's screen. */
public final class FragmentSplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final NoPermissionLayoutBinding noPermissionLayout;

    private FragmentSplashBinding(FrameLayout rootView, FrameLayout rootLayout,
            NoPermissionLayoutBinding noPermissionLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.noPermissionLayout = noPermissionLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; the addView below attaches
        // the root when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated fragment_splash; throws when one of its views is missing. */
    public static FragmentSplashBinding bind(View rootView) {
        // The id names the no-permission layout's root view, and NoPermissionLayoutBinding.bind
        // then binds its children.
        View noPermissionLayout = rootView.findViewById(R.id.noPermissionLayout);
        if (noPermissionLayout == null) {
            throw new NullPointerException("fragment_splash is missing one of its views");
        }
        // Throws ClassCastException unless fragment_splash's root is a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new FragmentSplashBinding(rootLayout, rootLayout,
                NoPermissionLayoutBinding.bind(noPermissionLayout));
    }
}
