/*
 * Finds the special price sheet's icon, title, confirm and cancel buttons by id, and carries the
 * words the sheet uses for their texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/special_price, the sheet that asks for a special price (SpecialPriceSheetFragment).
 */
public final class SpecialPriceBinding extends ViewsOnlyBinding {
    public final android.widget.ImageView icon;
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioButtonView btnCancel;
    /**
     * Starts null. Assigning it triggers no rebind and no view update in this class.
     */
    public com.elmerio.models.LanguageWords languageWords;

    public SpecialPriceBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        button = root.findViewById(R.id.button);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static SpecialPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding mapped to special_price, cast to this class. The root is added to
        // parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.special_price, parent, attachToParent);
    }
}
