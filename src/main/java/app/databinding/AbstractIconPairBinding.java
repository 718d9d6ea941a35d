/*
 * Base data binding that keeps final references to two ElmerioIcons views and one ElmerioTextView,
 * each set once by a subclass constructor; it binds no data itself.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconPairBinding extends ViewDataBinding {

    public final ElmerioIcons leftIcon;
    public final ElmerioTextView labelView;
    public final ElmerioIcons rightIcon;

    /**
     * Stores each view as given; rightIcon comes before labelView in the parameter list, so
     * callers must pass the label view last.
     */
    public AbstractIconPairBinding(View _root, ElmerioIcons leftIcon, ElmerioIcons rightIcon, ElmerioTextView labelView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelView = labelView;
    }
}
