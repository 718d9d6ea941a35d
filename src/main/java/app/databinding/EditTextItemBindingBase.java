/*
 * Holds a product text option's name and input views as final fields and returns the binding for
 * R.layout.edit_text_item, either under a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the edit_text_item layout (a text option of a product: its name and its
 * input); EditTextItemBinding binds them.
 */
public abstract class EditTextItemBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioEditText etInputField;
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionInputField;

    /**
     * The root comes first and the binding component last, the reverse of the other bases. input
     * becomes etInputField and view2 becomes tvSectionInputField.
     */
    protected EditTextItemBindingBase(android.view.View _root, com.elmerio.views.widgets.ElmerioEditText input, com.elmerio.views.widgets.ElmerioTextView view2, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.etInputField = input;
        this.tvSectionInputField = view2;
    }

    /**
     * With attachToRoot true the item joins root, which must then be non-null. A non-null root
     * also lends its layout parameters.
     */
    public static EditTextItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_item, root, attachToRoot);
    }

    /**
     * Same as passing a null root and false. The item stays detached and has no layout parameters
     * until the caller adds it.
     */
    public static EditTextItemBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_item, null, false);
    }
}
