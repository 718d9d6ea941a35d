/*
 * Finds a brand row's logo and name once and keeps them. The only inflate takes no parent, so the
 * row's XML layout params are not applied until it is added to one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/brand_row, the product page's brand row (BrandViewHolder): the logo and the name. */
public final class BrandBinding extends ViewsOnlyBinding {
    public final ImageView logoImage;
    public final ElmerioTextView nameText;

    /**
     * The field names differ from the ids: logoImage comes from brandLogo and nameText from
     * brandName.
     */
    public BrandBinding(View root) {
        super(root);
        logoImage = root.findViewById(R.id.brandLogo);
        nameText = root.findViewById(R.id.brandName);
    }

    public static BrandBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.brand_row, null, false);
    }
}
