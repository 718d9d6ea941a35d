/*
 * Gives one colour option its views, found by id in the constructor: the name, the description,
 * the picker box and the swatch of the chosen colour. Its only inflate method builds the item with
 * no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/color_picker_item, a product's colour option (ColorPickerOptionView): its
 * name and description, and the colour chosen in its box.
 */
public final class ColorPickerItemBinding extends ViewsOnlyBinding {
    public final ElmerioTextView tvSectionTitle;
    public final ElmerioTextView tvSectionSubtitle;
    /**
     * containerColorPicker and viewSelectedColor are typed as plain View, so callers need no cast
     * to set click listeners or background colours.
     */
    public final View containerColorPicker;
    public final View viewSelectedColor;

    /**
     * A missing id leaves its field null.
     */
    public ColorPickerItemBinding(View root) {
        super(root);
        tvSectionTitle = root.findViewById(R.id.tvSectionTitle);
        tvSectionSubtitle = root.findViewById(R.id.tvSectionSubtitle);
        containerColorPicker = root.findViewById(R.id.containerColorPicker);
        viewSelectedColor = root.findViewById(R.id.viewSelectedColor);
    }

    /**
     * Only a parentless inflate exists. The item is built detached, gets no layout parameters from
     * a container, and must be added by the caller.
     */
    public static ColorPickerItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.color_picker_item, null, false);
    }
}
