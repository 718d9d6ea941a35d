/*
 * Finds the special offer sheet's title, close icon and offers list by id. The sheet sets their
 * texts and the list's adapter, since nothing is bound from data here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/special_offer, the special offer sheet (SpecialOfferSheetFragment): the cart's offers.
 */
public final class SpecialOfferBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioIcons closeView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public SpecialOfferBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.titleView);
        closeView = root.findViewById(R.id.closeView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the binding mapped to special_offer, cast to this class. With attachToParent false,
     * parent only supplies layout params.
     */
    public static SpecialOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.special_offer, parent, attachToParent);
    }
}
