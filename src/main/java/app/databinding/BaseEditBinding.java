/*
 * Keeps an editable field's views (the container, the edit image, the text input, the alert icon
 * and the title) as final fields for the subclass that binds them, and inflates the shapeable_edit
 * layout with or without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the shapeable_edit layout; ShapeableEditBinding binds them. */
public abstract class BaseEditBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.google.android.material.imageview.ShapeableImageView edit;
    public final com.elmerio.views.widgets.ElmerioEditText editText;
    public final com.elmerio.views.widgets.ElmerioIcons imageAlert;
    public final com.elmerio.views.widgets.ElmerioTextView title;

    /**
     * Takes the root first and the binding component last, the same order as the detail card
     * binding and unlike the other bindings here.
     */
    protected BaseEditBinding(android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.imageview.ShapeableImageView edit, com.elmerio.views.widgets.ElmerioEditText editText, com.elmerio.views.widgets.ElmerioIcons imageAlert, com.elmerio.views.widgets.ElmerioTextView title, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.edit = edit;
        this.editText = editText;
        this.imageAlert = imageAlert;
        this.title = title;
    }

    public static BaseEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.shapeable_edit, root, attachToRoot);
    }

    /**
     * Inflates detached: nothing is attached, and the root's layout attributes are not resolved
     * against any parent.
     */
    public static BaseEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.shapeable_edit, null, false);
    }
}
