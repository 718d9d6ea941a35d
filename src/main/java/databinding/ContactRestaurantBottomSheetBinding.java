/*
 * Finds the contact sheet's single list once from its root; the list gets its adapter and rows
 * from whoever uses this binding, not here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/contact_restaurant_bottom_sheet, the restaurant's contact links (ContactRestaurantBottomSheetFragment). */
public final class ContactRestaurantBottomSheetBinding extends ViewsOnlyBinding {
    public final RecyclerView recyclerView;

    public ContactRestaurantBottomSheetBinding(View root) {
        super(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Inflation goes through DataBindingUtil, with the parent and the attach flag passed on
     * unchanged.
     */
    public static ContactRestaurantBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.contact_restaurant_bottom_sheet, parent, attachToParent);
    }
}
