/*
 * Base binding for a color-picker layout: the picker view, alpha and brightness slide bars, an
 * alpha tile, a text input, two icons, two containers, a title and a submit button. All view
 * references are public and final and are set once in the constructor. The class binds no data
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBinding extends ViewDataBinding {
    public static final int NONE = 0;
    /**
     * The slide bars and the alpha tile come from the skydoves colorpickerview library; this class
     * only stores them and makes no link between them and colorPicker.
     */
    public final AlphaSlideBar alphaSlideBar;
    public final AlphaTileView alphaTile;
    public final BrightnessSlideBar brightnessSlideBar;
    public final ElmerioButtonView submitButton;
    public final ColorPickerView colorPicker;
    public final ElmerioEditText inputEditText;
    public final ElmerioIcons iconStart;
    public final ElmerioIcons iconEnd;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final ElmerioTextView titleView;
    /**
     * The constructor leaves this null, and it stays null until a subclass or caller assigns it.
     */
    public LanguageWords mLanguageWords;
    public ColorPickerBinding(Object _bindingComponent, View _root
        , AlphaSlideBar alphaSlideBar, AlphaTileView alphaTile, BrightnessSlideBar brightnessSlideBar
        , ElmerioButtonView submitButton, ColorPickerView colorPicker, ElmerioEditText inputEditText, ElmerioIcons iconStart
        , ElmerioIcons iconEnd, ConstraintLayout firstContainer, ConstraintLayout secondContainer, ElmerioTextView titleView
    ) {
        super(_root, 0, _bindingComponent);
        this.alphaSlideBar = alphaSlideBar;
        this.alphaTile = alphaTile;
        this.brightnessSlideBar = brightnessSlideBar;
        this.submitButton = submitButton;
        this.colorPicker = colorPicker;
        this.inputEditText = inputEditText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.titleView = titleView;
    }
}
