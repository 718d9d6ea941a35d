/*
 * Holds the three views of the web page layout as final fields, set once from the constructor, so
 * subclasses and callers reach them without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBindingBase extends ViewDataBinding {
    public static final int sIncludeIndex = 0;
    public final ElmerioIcons maliconsIcon;
    public final ConstraintLayout mainLayout;
    public final ElmerioWebView elmerioWebView;

    /**
     * Arguments map in order: icon, layout, web view; root and the bindings object go to
     * ViewDataBinding.
     */
    public WebPageBindingBase(Object bindings, View root, ElmerioIcons maliconsIcon2, ConstraintLayout mainLayout2, ElmerioWebView elmerioWebView2) {
        super(root, 0, bindings);
        this.maliconsIcon = maliconsIcon2;
        this.mainLayout = mainLayout2;
        this.elmerioWebView = elmerioWebView2;
    }
}
