/*
 * Gives the settings list's store contact row typed access to its views. inflate builds the layout
 * with no parent, and the private constructor looks up each view by id once. The holder then reads
 * the public fields instead of searching the view tree on each bind. getRoot returns the inflated
 * layout, which is the view the holder wraps.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/settings_store_contact, the store's contact block at the end of the settings list (holders.StoreContactHolder): social links, tax number and business centre badge. */
public final class StoreContactBinding implements ViewBinding {
    private final View root;
    public final androidx.constraintlayout.widget.ConstraintLayout mainView;
    public final androidx.recyclerview.widget.RecyclerView socialLinks;
    public final android.view.View separator;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTax;
    public final android.view.View tvTaxLabelHolder;
    public final com.elmerio.views.widgets.ElmerioTextView tvTaxNumberLabel;
    public final android.view.View tvTaxNumberHolder;
    public final com.elmerio.views.widgets.ElmerioTextView tvTaxNumber;
    public final android.view.View tvSaudiLabelHolder;
    public final android.widget.ImageView ivSaudiBusinessCenter;

    /**
     * Each lookup runs once, at construction. A field stays null when the layout has no view with
     * that id, because findViewById returns null when nothing matches.
     */
    private StoreContactBinding(View root) {
        this.root = root;
        mainView = root.findViewById(R.id.mainView);
        socialLinks = root.findViewById(R.id.socialLinks);
        separator = root.findViewById(R.id.separator);
        layoutTax = root.findViewById(R.id.layoutTax);
        tvTaxLabelHolder = root.findViewById(R.id.tvTaxLabelHolder);
        tvTaxNumberLabel = root.findViewById(R.id.tvTaxNumberLabel);
        tvTaxNumberHolder = root.findViewById(R.id.tvTaxNumberHolder);
        tvTaxNumber = root.findViewById(R.id.tvTaxNumber);
        tvSaudiLabelHolder = root.findViewById(R.id.tvSaudiLabelHolder);
        ivSaudiBusinessCenter = root.findViewById(R.id.ivSaudiBusinessCenter);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StoreContactBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not applied until
        // the row is added to a parent.
        return new StoreContactBinding(inflater.inflate(R.layout.settings_store_contact, null, false));
    }
}
