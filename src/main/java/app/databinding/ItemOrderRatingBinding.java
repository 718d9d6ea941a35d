/*
 * Wraps an order rating row, finding its four views by id, and keeps a rating and the language
 * words as state. Each setter stores its value and rebuilds the order text at once, so the two can
 * be set in either order and the text reflects whichever are present. The icon, status and button
 * views are only found here, never filled.
 */
package app.databinding;

import android.view.View;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout/item_order_rating, an order's row in the ratings list: its icon, the order
 * (orderText, from the bound rating), whether its rating is done (statusText) and the button to
 * rate or show it (titleWithIcon).
 */
public final class ItemOrderRatingBinding extends ViewsOnlyBinding {
    public final ElmerioIcons ratingIcon;
    public final ElmerioTextView orderText;
    public final ElmerioTextView statusText;
    public final ElmerioTextWithIconView titleWithIcon;
    private OrderRating rating;
    private LanguageWords languageWords;

    public ItemOrderRatingBinding(View root) {
        super(root);
        ratingIcon = root.findViewById(R.id.ratingIcon);
        orderText = root.findViewById(R.id.orderText);
        statusText = root.findViewById(R.id.statusText);
        titleWithIcon = root.findViewById(R.id.titleWithIcon);
    }

    public OrderRating getRating() {
        return rating;
    }

    public void setRating(OrderRating rating) {
        this.rating = rating;
        bindOrder();
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        bindOrder();
    }

    /** "Order #N" in the language words' word for an order. */
    private void bindOrder() {
        String order = languageWords == null ? null : languageWords.getPages().getOrders().get("order");
        // Each missing piece drops out. With the word "Order" and rating id 42 the text is "Order
        // #42"; with no language words, or no "order" entry, it is "#42"; with no rating it is
        // "Order #".
        orderText.setText((order == null ? "" : order + " ") + "#" + (rating == null ? "" : rating.getId()));
    }
}
