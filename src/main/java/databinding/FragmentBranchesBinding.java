package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/fragment_branches, the branches screen (menu theme BranchesFragment): the
 * photo slider, the delivery and pickup choices, the customer's addresses, the branches, and the
 * bottom bar with the checkout button.
 */
public final class FragmentBranchesBinding extends ViewsOnlyBinding {
    public final View sliderPlaceholder;
    public final RecyclerView photosSliderRecycler;
    public final PagerIndicator pagerIndicator;
    public final ElmerioTextView titleText;
    public final DeliveryTypeView deliveryView;
    public final DeliveryTypeView pickupView;
    public final RecyclerView locationsRecycler;
    public final RecyclerView branchesRecycler;
    public final FrameLayout bottomContainer;
    public final ElmerioButtonView checkoutButton;
    private LanguageWords languageWords;

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public FragmentBranchesBinding(View root) {
        super(root);
        sliderPlaceholder = root.findViewById(R.id.slider_placeholder);
        photosSliderRecycler = root.findViewById(R.id.photos_slider_recycler);
        pagerIndicator = root.findViewById(R.id.pager_indicator);
        titleText = root.findViewById(R.id.title_text);
        deliveryView = root.findViewById(R.id.delivery_view);
        pickupView = root.findViewById(R.id.pickup_view);
        locationsRecycler = root.findViewById(R.id.locations_recycler);
        branchesRecycler = root.findViewById(R.id.branches_recycler);
        bottomContainer = root.findViewById(R.id.bottom_container);
        checkoutButton = root.findViewById(R.id.checkout_button);
    }

    /** The words: the title asks for the receiving method, the button orders. */
    public void setLanguageWords(LanguageWords words) {
        languageWords = words;
        if (words == null) return;
        titleText.setText(words.getBlocks().getHome().get("select_the_receiving_method"));
        checkoutButton.setText(words.getPages().getCheckout().get("order_now"));
    }
}
