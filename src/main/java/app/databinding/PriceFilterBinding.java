package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the edit_text_form layout; EditTextFormBinding binds them. */
public abstract class PriceFilterBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioEditText textEditText;
    public final com.elmerio.views.widgets.ElmerioEditText focusableEditText;
    public final android.widget.RadioGroup radioGroup;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView iconView;

    protected PriceFilterBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioEditText textEditText, com.elmerio.views.widgets.ElmerioEditText focusableEditText, android.widget.RadioGroup radioGroup, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView iconView) {
        super(_root, 0, _bindingComponent);
        this.textEditText = textEditText;
        this.focusableEditText = focusableEditText;
        this.radioGroup = radioGroup;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public static PriceFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_form, root, attachToRoot);
    }

    public static PriceFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_form, null, false);
    }
}
