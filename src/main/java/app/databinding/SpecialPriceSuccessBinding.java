/*
 * Finds the success sheet's title, main button and browse link by id, and carries the words the
 * sheet uses for their texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/special_price_success, the sheet shown once a special price was asked for (SpecialPriceSuccessSheetFragment).
 */
public final class SpecialPriceSuccessBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioTextView browse;
    /**
     * Starts null. Assigning it triggers no rebind and no view update in this class.
     */
    public com.elmerio.models.LanguageWords languageWords;

    public SpecialPriceSuccessBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        button = root.findViewById(R.id.button);
        browse = root.findViewById(R.id.browse);
    }

    public static SpecialPriceSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding mapped to special_price_success, cast here to this class. Parent
        // lends layout params even when the root is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.special_price_success, parent, attachToParent);
    }
}
