/*
 * Holds the icon and title of the icon_text_item4 layout as typed fields. It offers two factories
 * that inflate the layout through DataBindingUtil and return the binding mapped to it. It declares
 * no variables, so callers fill the two views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_text_item4 layout; IconTextItemBinding4 binds them. */
public abstract class AbstractIconTextItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;

    /**
     * Fields are set once from the arguments, icon first and then titleView.
     */
    protected AbstractIconTextItemBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView icon, com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.titleView = titleView;
    }

    public static AbstractIconTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item4, root, attachToRoot);
    }

    public static AbstractIconTextItemBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes are dropped until a container adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item4, null, false);
    }
}
