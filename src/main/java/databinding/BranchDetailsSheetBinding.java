/*
 * Looks up once, from the sheet's root, the contact title and its three contact rows, the working
 * hours title and list, and the map's container, so the fragment reads them as fields. Nothing
 * here gives the recycler an adapter or the container a map.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout/branch_details_sheet, a branch's details (BranchDetailsSheetFragment): its
 * contacts (WhatsApp, mobile, landline), working hours and map.
 */
public final class BranchDetailsSheetBinding extends ViewsOnlyBinding {
    public final TextView contactTitle;
    public final ElmerioTextWithIconView whatsappView;
    public final ElmerioTextWithIconView phoneView;
    public final ElmerioTextWithIconView telephoneView;
    public final TextView workingHoursTitle;
    public final RecyclerView workingHoursRecycler;
    public final FrameLayout mapContainer;

    public BranchDetailsSheetBinding(View root) {
        super(root);
        contactTitle = root.findViewById(R.id.contact_title);
        whatsappView = root.findViewById(R.id.whatsapp_view);
        phoneView = root.findViewById(R.id.phone_view);
        telephoneView = root.findViewById(R.id.telephone_view);
        workingHoursTitle = root.findViewById(R.id.working_hours_title);
        workingHoursRecycler = root.findViewById(R.id.working_hours_recycler);
        mapContainer = root.findViewById(R.id.map_container);
    }

    /**
     * Hands inflation to DataBindingUtil with the flag passed through, so with attachToParent true
     * the parent already holds the view when this returns.
     */
    public static BranchDetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.branch_details_sheet, parent, attachToParent);
    }
}
