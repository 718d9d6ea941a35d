/*
 * Gives the delete-confirmation sheet its title, confirm button and cancel button, found by id in
 * the constructor. It holds a public languageWords variable for callers and inflates the sheet
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/delete_cart_product, the sheet that confirms a line's removal (DeleteCartProductSheetFragment).
 */
public final class DeleteCartProductBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioButtonView btnCancel;
    /**
     * Public and left null by the constructor. A reader must check it or wait until a caller
     * assigns it.
     */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * A missing id leaves its field null.
     */
    public DeleteCartProductBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        button = root.findViewById(R.id.button);
        btnCancel = root.findViewById(R.id.btnCancel);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    public static DeleteCartProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_cart_product, parent, attachToParent);
    }
}
