/*
 * Declares the view fields shared by radio_group bindings and an inflate helper that returns the
 * binding created for that layout, typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Base binding for a layout with an image, a radio group and a title (layout/radio_group, the sort
 * sheet). It has no bound variables.
 */
public abstract class RadioSelectionBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.RadioGroup radioGroup;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public static final int layoutId = 0;

    public RadioSelectionBinding(Object bindingComponent
        , View root
        , android.widget.ImageView imageView
        , android.widget.RadioGroup radioGroup
        , com.elmerio.views.widgets.ElmerioTextView titleView
    ) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;

        this.radioGroup = radioGroup;

        this.titleView = titleView;
    }

    public static RadioSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is inferred as RadioSelectionBinding, so a mismatched binding class
        // for radio_group fails at run time with ClassCastException, not at compile time.
        return DataBindingUtil.inflate(inflater, R.layout.radio_group, parent, attachToParent);
    }
}
