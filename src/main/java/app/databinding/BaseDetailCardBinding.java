/*
 * Keeps a detail card's container, icon and main text as final fields for a subclass to bind, and
 * inflates the detail_card layout into a parent or on its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the detail_card layout; DetailCardBinding binds them. */
public abstract class BaseDetailCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elmerio.views.widgets.ElmerioIcons iconText;
    public final com.elmerio.views.widgets.ElmerioTextView mainText;

    /**
     * Unlike most sibling bindings, this constructor takes the root first and the binding
     * component last, so callers must pass the arguments in this order.
     */
    protected BaseDetailCardBinding(android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container, com.elmerio.views.widgets.ElmerioIcons iconText, com.elmerio.views.widgets.ElmerioTextView mainText, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.iconText = iconText;
        this.mainText = mainText;
    }

    public static BaseDetailCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.detail_card, root, attachToRoot);
    }

    public static BaseDetailCardBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller attaches the root, and its layout attributes are applied
        // only then.
        return DataBindingUtil.inflate(inflater, R.layout.detail_card, null, false);
    }
}
