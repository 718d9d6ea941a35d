/*
 * Holds text_only's one view, an ElmerioTextView stored as backgroundImage, and inflates the
 * layout for a subclass that binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the text_only layout; TextOnlyBinding binds them. */
public abstract class TextOnlyBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView backgroundImage;

    protected TextOnlyBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView backgroundImage) {
        super(_root, 0, _bindingComponent);
        this.backgroundImage = backgroundImage;
    }

    public static TextOnlyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root is not added, and root only gives it layout params. The
        // result is cast to this base, so the layout must map to a subclass of it.
        return DataBindingUtil.inflate(inflater, R.layout.text_only, root, attachToRoot);
    }

    public static TextOnlyBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.text_only, null, false);
    }
}
