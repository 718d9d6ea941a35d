/*
 * Abstract binding base that exposes a button, an edit field and a label from the button_input
 * layout and offers a static inflate entry point. Subclasses add the dirty-flag bookkeeping and
 * the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonInputBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    public final ElmerioButtonView button;
    public final ElmerioEditText input;
    public final ElmerioTextView label;

    public ButtonInputBinding(Object bindingComponent, View root, ElmerioButtonView button, ElmerioEditText input, ElmerioTextView label) {
        super(root, 0, bindingComponent);
        this.button = button;
        this.input = input;
        this.label = label;
    }

    /** Inflates layout/button_input (the add coupon sheet), bound by ButtonInputBindingImpl. */
    public static ButtonInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the caller must add
        // the returned root itself; DataBindingUtil chooses the concrete binding class registered
        // for the layout.
        return DataBindingUtil.inflate(inflater, R.layout.button_input, parent, attachToParent);
    }
}
