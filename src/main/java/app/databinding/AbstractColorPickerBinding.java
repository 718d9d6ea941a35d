package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the color_picker_dialog layout; ColorPickerDialogBinding binds them. */
public abstract class AbstractColorPickerBinding extends ViewDataBinding {
    public final com.skydoves.colorpickerview.sliders.AlphaSlideBar paramAlphaSlideBar;
    public final com.skydoves.colorpickerview.AlphaTileView paramAlphaTileView;
    public final com.skydoves.colorpickerview.sliders.BrightnessSlideBar paramBrightnessSlideBar;
    public final com.elmerio.views.widgets.ElmerioButtonView paramElmerioButtonView;
    public final com.skydoves.colorpickerview.ColorPickerView paramColorPickerView;
    public final com.elmerio.views.widgets.ElmerioEditText paramElmerioEditText;
    public final com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons1;
    public final com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons2;
    public final androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout2;
    public final com.elmerio.views.widgets.ElmerioTextView paramElmerioTextView;

    protected AbstractColorPickerBinding(Object _bindingComponent, android.view.View _root, com.skydoves.colorpickerview.sliders.AlphaSlideBar paramAlphaSlideBar, com.skydoves.colorpickerview.AlphaTileView paramAlphaTileView, com.skydoves.colorpickerview.sliders.BrightnessSlideBar paramBrightnessSlideBar, com.elmerio.views.widgets.ElmerioButtonView paramElmerioButtonView, com.skydoves.colorpickerview.ColorPickerView paramColorPickerView, com.elmerio.views.widgets.ElmerioEditText paramElmerioEditText, com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons1, com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons2, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout1, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout2, com.elmerio.views.widgets.ElmerioTextView paramElmerioTextView) {
        super(_root, 0, _bindingComponent);
        this.paramAlphaSlideBar = paramAlphaSlideBar;
        this.paramAlphaTileView = paramAlphaTileView;
        this.paramBrightnessSlideBar = paramBrightnessSlideBar;
        this.paramElmerioButtonView = paramElmerioButtonView;
        this.paramColorPickerView = paramColorPickerView;
        this.paramElmerioEditText = paramElmerioEditText;
        this.paramElmerioIcons1 = paramElmerioIcons1;
        this.paramElmerioIcons2 = paramElmerioIcons2;
        this.paramConstraintLayout1 = paramConstraintLayout1;
        this.paramConstraintLayout2 = paramConstraintLayout2;
        this.paramElmerioTextView = paramElmerioTextView;
    }

    public static AbstractColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.color_picker_dialog, root, attachToRoot);
    }

    public static AbstractColorPickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.color_picker_dialog, null, false);
    }
}
