/*
 * Holds the header2 layout's image, divider and three text views as final fields, set once by the
 * subclass constructor. It declares no variables and no observable fields, so whatever it shows
 * comes from the subclass or from callers that set the views. Build it through the inflate
 * overloads, which let DataBindingUtil pick the binding registered for header2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the header2 layout; HeaderBinding2 binds them. */
public abstract class HeaderBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView headerImage;
    public final android.view.View headerDivider;
    public final com.elmerio.views.widgets.ElmerioTextView headerTitle;
    public final com.elmerio.views.widgets.ElmerioTextView header2;
    public final com.elmerio.views.widgets.ElmerioTextView header3;

    protected HeaderBindingBase(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView headerImage, android.view.View headerDivider, com.elmerio.views.widgets.ElmerioTextView headerTitle, com.elmerio.views.widgets.ElmerioTextView header2, com.elmerio.views.widgets.ElmerioTextView header3) {
        super(_root, 0, _bindingComponent);
        this.headerImage = headerImage;
        this.headerDivider = headerDivider;
        this.headerTitle = headerTitle;
        this.header2 = header2;
        this.header3 = header3;
    }

    public static HeaderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.header2, root, attachToRoot);
    }

    public static HeaderBindingBase inflate(LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.header2, null, false);
    }
}
