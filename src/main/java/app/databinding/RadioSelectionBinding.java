package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with an image, a radio group and a title. It has no bound variables.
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
        // The zero passed here matches the absence of observable variables in this binding.
        super(root, 0, bindingComponent);
        this.imageView = imageView;

        this.radioGroup = radioGroup;

        this.titleView = titleView;
    }
}
