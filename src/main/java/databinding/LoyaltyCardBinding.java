/*
 * Inflates the loyalty card and keeps its container, title, divider and action row; the private
 * constructor makes inflate the only entry.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/settings_loyalty_card, the settings list's loyalty program card (app.dialogs.ConfirmCallbackHolder): its title and action. */
public final class LoyaltyCardBinding implements ViewBinding {
    private final View root;
    public final android.view.View cardContainer;
    public final com.elmerio.views.widgets.ElmerioTextView tvCardTitle;
    public final android.view.View divider;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView actionView;

    private LoyaltyCardBinding(View root) {
        this.root = root;
        // Every lookup starts from the card's root, so a missing id leaves that field null without
        // failing here.
        cardContainer = root.findViewById(R.id.cardContainer);
        tvCardTitle = root.findViewById(R.id.tvCardTitle);
        divider = root.findViewById(R.id.divider);
        actionView = root.findViewById(R.id.actionView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LoyaltyCardBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the list that adds
        // the card decides its size.
        return new LoyaltyCardBinding(inflater.inflate(R.layout.settings_loyalty_card, null, false));
    }
}
