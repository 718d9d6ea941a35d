package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a labelled input with a button; the concrete subclass handles rebinding.
 */
public abstract class ButtonInputBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        // Zero observable fields are declared.
        NONE = 0;
    }
    public final ElmerioButtonView button;
    public final ElmerioEditText input;
    public final ElmerioTextView label;

    public ButtonInputBinding(Object bindingComponent, View root, ElmerioButtonView button, ElmerioEditText input, ElmerioTextView label) {
        // Zero is passed as the observable field count.
        super(root, 0, bindingComponent);
        this.button = button;
        this.input = input;
        this.label = label;
    }
}
