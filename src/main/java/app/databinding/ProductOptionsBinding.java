/*
 * Finds the option sheet's close icon, options view and footer by id once, when the binding is
 * built from the inflated root. The sheet's code then works on fixed fields instead of repeated
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalViewHorizontal;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding of layout/product_options_sheet, the product option sheet
 * (ProductOptionSheetFragment): close, the product's options, and the footer with the total and
 * the add to cart button.
 */
public final class ProductOptionsBinding extends ViewsOnlyBinding {
    public final ElmerioIcons svClose;
    public final OptionsView productOptions;
    /**
     * The footer holding the total and the add to cart button, kept under the name product and
     * found by the id optionsSheetFooter.
     */
    public final CartTotalViewHorizontal product;
    public LanguageWords languageWords;

    public ProductOptionsBinding(View root) {
        super(root);
        svClose = root.findViewById(R.id.optionsSheetClose);
        productOptions = root.findViewById(R.id.optionsSheetOptions);
        product = root.findViewById(R.id.optionsSheetFooter);
    }

    /**
     * Goes through DataBindingUtil; the parent gives the layout parameters and, when
     * attachToParent is true, also takes the sheet.
     */
    public static ProductOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_options_sheet, parent, attachToParent);
    }
}
