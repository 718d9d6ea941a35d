/*
 * Exposes the views of the color_picker_dialog sheet as typed fields: the picker, its alpha and
 * brightness slide bars, the alpha preview tile, the hex text field, two icons, the title and the
 * submit button. The languageWords variable is a plain public field. Both factories inflate the
 * layout through DataBindingUtil and return the binding mapped to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the color_picker_dialog layout, the colour sheet of a product's colour
 * option (SelectColorBottomSheetFragment); ColorPickerDialogBinding binds them.
 */
public abstract class AbstractColorPickerBinding extends ViewDataBinding {
    public final com.skydoves.colorpickerview.sliders.AlphaSlideBar alphaSlideBar;
    public final com.skydoves.colorpickerview.AlphaTileView alphaTileView;
    public final com.skydoves.colorpickerview.sliders.BrightnessSlideBar brightnessSlideBar;
    public final com.elmerio.views.widgets.ElmerioButtonView submitButton;
    public final com.skydoves.colorpickerview.ColorPickerView colorPicker;
    public final com.elmerio.views.widgets.ElmerioEditText etHexaColor;
    public final com.elmerio.views.widgets.ElmerioIcons iconStart;
    public final com.elmerio.views.widgets.ElmerioIcons iconEnd;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * Public and mutable with no setter. Assigning it does not call invalidateAll, unlike the
     * setters in the comment report and delete-account bindings.
     */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * The parameters are named by their types, so only their order decides which field each view
     * lands in.
     */
    protected AbstractColorPickerBinding(Object _bindingComponent, android.view.View _root, com.skydoves.colorpickerview.sliders.AlphaSlideBar paramAlphaSlideBar, com.skydoves.colorpickerview.AlphaTileView paramAlphaTileView, com.skydoves.colorpickerview.sliders.BrightnessSlideBar paramBrightnessSlideBar, com.elmerio.views.widgets.ElmerioButtonView paramElmerioButtonView, com.skydoves.colorpickerview.ColorPickerView paramColorPickerView, com.elmerio.views.widgets.ElmerioEditText paramElmerioEditText, com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons1, com.elmerio.views.widgets.ElmerioIcons paramElmerioIcons2, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout1, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout2, com.elmerio.views.widgets.ElmerioTextView paramElmerioTextView) {
        super(_root, 0, _bindingComponent);
        this.alphaSlideBar = paramAlphaSlideBar;
        this.alphaTileView = paramAlphaTileView;
        this.brightnessSlideBar = paramBrightnessSlideBar;
        this.submitButton = paramElmerioButtonView;
        this.colorPicker = paramColorPickerView;
        this.etHexaColor = paramElmerioEditText;
        // The first of the two ElmerioIcons arguments becomes iconStart and the second iconEnd.
        // The same holds for the two ConstraintLayouts, which become containerLayout and then
        // rootLayout, so swapped arguments silently swap the fields.
        this.iconStart = paramElmerioIcons1;
        this.iconEnd = paramElmerioIcons2;
        this.containerLayout = paramConstraintLayout1;
        this.rootLayout = paramConstraintLayout2;
        this.titleView = paramElmerioTextView;
    }

    public static AbstractColorPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the sheet's root to root. With false, root only supplies
        // LayoutParams for the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.color_picker_dialog, root, attachToRoot);
    }

    public static AbstractColorPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.color_picker_dialog, null, false);
    }
}
