package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Binding of layout/scopes_sheet, the home page's branches sheet (BranchesSheetFragment, which
 * names it ProfileFormBinding, a binding of other views): its header (pictures, title, the scope
 * in use, close), the branch or availability list with its search field, the empty-cart warning
 * and the confirm button.
 */
public final class ScopesSheetBinding extends ViewsOnlyBinding {
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final View actionIcon;
    public final TextView countryText;
    public final TextView cityText;
    public final TextView zipText;
    public final TextView tvBranchesTitle;
    public final View layoutSelectedBranch;
    public final TextView tvAlertEmptyCart;
    public final TextView tvChangeBranch;
    public final EditText phoneText;
    public final RecyclerView rvBranches;
    public final View layoutNoBranchFound;
    public final ElmerioButtonView btnConfirm;
    public LanguageWords languageWords;

    public ScopesSheetBinding(View root) {
        super(root);
        coverImage = root.findViewById(R.id.cover_image);
        avatarImage = root.findViewById(R.id.avatar_image);
        actionIcon = root.findViewById(R.id.action_icon);
        countryText = root.findViewById(R.id.country_text);
        cityText = root.findViewById(R.id.city_text);
        zipText = root.findViewById(R.id.zip_text);
        tvBranchesTitle = root.findViewById(R.id.tv_branches_title);
        layoutSelectedBranch = root.findViewById(R.id.layout_selected_branch);
        tvAlertEmptyCart = root.findViewById(R.id.tv_alert_empty_cart);
        tvChangeBranch = root.findViewById(R.id.tv_change_branch);
        phoneText = root.findViewById(R.id.phone_text);
        rvBranches = root.findViewById(R.id.rv_branches);
        layoutNoBranchFound = root.findViewById(R.id.layout_no_branch_found);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static ScopesSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ScopesSheetBinding(inflater.inflate(R.layout.scopes_sheet, parent, attachToParent));
    }
}
