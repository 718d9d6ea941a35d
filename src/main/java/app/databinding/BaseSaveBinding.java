package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the button_group layout; ButtonGroupBinding binds them. */
public abstract class BaseSaveBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView saveButton;
    public final com.elmerio.views.widgets.ElmerioIcons view5;
    public final android.widget.RadioGroup view7;
    public final com.elmerio.views.widgets.ElmerioTextView view4;

    protected BaseSaveBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView saveButton, com.elmerio.views.widgets.ElmerioIcons view5, android.widget.RadioGroup view7, com.elmerio.views.widgets.ElmerioTextView view4) {
        super(_root, 0, _bindingComponent);
        this.saveButton = saveButton;
        this.view5 = view5;
        this.view7 = view7;
        this.view4 = view4;
    }

    public static BaseSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.button_group, root, attachToRoot);
    }

    public static BaseSaveBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.button_group, null, false);
    }
}
