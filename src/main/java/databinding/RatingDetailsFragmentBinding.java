package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.features.store.ratingDetails.subControllers.RatingStepButton;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.NewEmptyStateView;

import app.databinding.ViewsOnlyBinding;

/**
 * Binding of layout/rating_details_screen, an order's rating (RatingDetailsFragment): the stepper,
 * the store's and the shipping's cards, the products' list, the step button and the thanks shown
 * when all is rated. The rating form it shows is orderDetailsRating (also named orderRating, as
 * the send button reads it); the language words fill the cards' short-comment hints.
 */
public final class RatingDetailsFragmentBinding extends ViewsOnlyBinding {
    public final RatingStepButton titleView;
    public final RatingCardBinding storeRating;
    public final RatingCardBinding shippingRating;
    public final StepperView stepper;
    public final View layoutGroup;
    public final NewEmptyStateView layoutRatingDone;
    public final MotionLayout motionLayout;
    public final RecyclerView ratingList;
    public OrderDetailsRating orderDetailsRating;
    private LanguageWords languageWords;

    private RatingDetailsFragmentBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.titleView);
        storeRating = new RatingCardBinding(root.findViewById(R.id.storeRating));
        shippingRating = new RatingCardBinding(root.findViewById(R.id.shippingRating));
        stepper = root.findViewById(R.id.stepper);
        layoutGroup = root.findViewById(R.id.layoutGroup);
        layoutRatingDone = root.findViewById(R.id.layoutRatingDone);
        motionLayout = root.findViewById(R.id.motionLayout);
        ratingList = root.findViewById(R.id.ratingList);
    }

    public static RatingDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rating_details_screen, parent, false);
        if (attachToParent) parent.addView(root);
        return new RatingDetailsFragmentBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        String hint = languageWords == null ? null : languageWords.getCommon().getErrors().get("not_less_than_chars");
        if (hint != null) hint = hint.replace(":chars", "4");
        storeRating.tvWriteOpinion.setText(hint);
        shippingRating.tvWriteOpinion.setText(hint);
    }

    public OrderDetailsRating getOrderRating() {
        return orderDetailsRating;
    }

    public RatingCardBinding getStoreItem() {
        return storeRating;
    }

    public RatingCardBinding getShippingItem() {
        return shippingRating;
    }
}
