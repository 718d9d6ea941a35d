/*
 * Inflates the customer block layout, and the private constructor looks up each of its views by id
 * once. The settings holder then reads public fields rather than searching the view tree on each
 * bind. getRoot hands back the inflated layout for the holder to wrap.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/settings_user_block, the signed-in customer's block of the settings list (holders.UserBlockHolder): picture, name, mobile, loyalty points and wallet balance. */
public final class UserBlockBinding implements ViewBinding {
    private final View root;
    public final android.widget.ImageView ivUserImage;
    public final com.elmerio.views.widgets.ElmerioTextView tvUserName;
    public final com.elmerio.views.widgets.ElmerioTextView tvUserPhone;
    public final android.view.View loyaltyContainer;
    public final com.elmerio.views.widgets.ElmerioTextView tvPoints;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvLoyaltyDetails;
    public final android.view.View walletContainer;
    public final com.elmerio.views.widgets.ElmerioTextView tvWalletBalance;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvWalletDetails;

    /**
     * Runs once per inflate. A field stays null when the layout has no view with that id, because
     * findViewById returns null then.
     */
    private UserBlockBinding(View root) {
        this.root = root;
        ivUserImage = root.findViewById(R.id.ivUserImage);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvUserPhone = root.findViewById(R.id.tvUserPhone);
        loyaltyContainer = root.findViewById(R.id.loyaltyContainer);
        tvPoints = root.findViewById(R.id.tvPoints);
        tvLoyaltyDetails = root.findViewById(R.id.tvLoyaltyDetails);
        walletContainer = root.findViewById(R.id.walletContainer);
        tvWalletBalance = root.findViewById(R.id.tvWalletBalance);
        tvWalletDetails = root.findViewById(R.id.tvWalletDetails);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static UserBlockBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // until the row is added to one.
        return new UserBlockBinding(inflater.inflate(R.layout.settings_user_block, null, false));
    }
}
