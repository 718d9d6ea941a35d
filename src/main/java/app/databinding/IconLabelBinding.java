/*
 * Keeps two icon views and a label view in final fields for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ElmerioIcons startIcon;
    public final ElmerioTextView labelText;
    public final ElmerioIcons endIcon;
    /**
     * The argument order differs from the field order: endIcon comes before labelText, and the
     * binding component comes last.
     */
    public IconLabelBinding(View root, ElmerioIcons startIcon, ElmerioIcons endIcon, ElmerioTextView labelText,
            Object _bindingComponent) {
        super(root, 0, _bindingComponent);
        this.startIcon = startIcon;
        this.labelText = labelText;
        this.endIcon = endIcon;
    }
}
