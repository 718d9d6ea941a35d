/*
 * Holds an order's rating screen: the two cards as their own bindings, the done state, the group,
 * the motion layout, the list, the title and the stepper. It also keeps the words and the rating
 * form in protected fields whose setters the subclass supplies. inflate builds all of this by
 * hand: it inflates the layout, creates a binding for each card, passes everything to
 * StoreRatingBinding, and links the cards before the first pass is scheduled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;

/**
 * Views and variables of layout/store_rating, an order's rating (RatingDetailsFragment, which names
 * it RatingDetailsFragmentBinding): StoreRatingBinding binds them. The screen's names for the views
 * are in RatingDetailsNames.kt.
 */
public abstract class RatingDetailsBinding extends ViewDataBinding {
    /**
     * As inflate wires them, rateStore is the card with id storeRating and storeRate the card with
     * id shippingRating.
     */
    public final RatingItemBinding rateStore;
    public final RatingItemBinding storeRate;
    public final com.elmerio.views.NewEmptyStateView emptyStateStoreRating;
    public final androidx.constraintlayout.widget.ConstraintLayout rateNoDataParentView;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayoutStoreRating;
    public final androidx.recyclerview.widget.RecyclerView storeRatingRec;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView storeRatingReturnIcon;
    public final com.elmerio.features.store.ratingDetails.subControllers.StepperView rateStoreOrderStepperView;
    /**
     * Both fields stay null until the subclass's setters store them, so the getters can return
     * null.
     */
    protected LanguageWords languageWords;
    protected OrderDetailsRating orderDetailsRating;

    protected RatingDetailsBinding(Object _bindingComponent, android.view.View _root, RatingItemBinding rateStore, RatingItemBinding storeRate, com.elmerio.views.NewEmptyStateView emptyStateStoreRating, androidx.constraintlayout.widget.ConstraintLayout rateNoDataParentView, androidx.constraintlayout.motion.widget.MotionLayout motionLayoutStoreRating, androidx.recyclerview.widget.RecyclerView storeRatingRec, com.elmerio.views.widgets.ElmerioTextWithIconView storeRatingReturnIcon, com.elmerio.features.store.ratingDetails.subControllers.StepperView rateStoreOrderStepperView) {
        super(_root, 0, _bindingComponent);
        this.rateStore = rateStore;
        this.storeRate = storeRate;
        this.emptyStateStoreRating = emptyStateStoreRating;
        this.rateNoDataParentView = rateNoDataParentView;
        this.motionLayoutStoreRating = motionLayoutStoreRating;
        this.storeRatingRec = storeRatingRec;
        this.storeRatingReturnIcon = storeRatingReturnIcon;
        this.rateStoreOrderStepperView = rateStoreOrderStepperView;
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    /** The words: the cards' short-comment hints and the thanks' title. */
    public abstract void setLanguageWords(LanguageWords languageWords);

    public OrderDetailsRating getOrderDetailsRating() {
        return orderDetailsRating;
    }

    /** The order's rating form (the screen also names it orderRating), which the cards get. */
    public abstract void setOrderDetailsRating(OrderDetailsRating orderDetailsRating);

    /** Layout/store_rating with its two cards (layout/cell_store_rating). */
    public static RatingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's own root, and adds it to parent
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.store_rating, parent, false);
        if (attachToParent) parent.addView(root);
        // The arguments map by position: layoutRatingDone becomes the empty state, layoutGroup the
        // no-data parent, ratingList the list, titleView the return icon and stepper the stepper
        // view.
        RatingDetailsBinding binding = new StoreRatingBinding(null, root,
                new RatingItemBindingImpl(root.findViewById(R.id.storeRating)),
                new RatingItemBindingImpl(root.findViewById(R.id.shippingRating)),
                root.findViewById(R.id.layoutRatingDone), root.findViewById(R.id.layoutGroup),
                root.findViewById(R.id.motionLayout), root.findViewById(R.id.ratingList),
                root.findViewById(R.id.titleView), root.findViewById(R.id.stepper));
        // Marks both cards as contained in this binding, so their rebind requests are passed up to
        // it.
        binding.setContainedBinding(binding.rateStore);
        binding.setContainedBinding(binding.storeRate);
        // Schedules the first pass, so the views are bound even if no setter is ever called.
        binding.invalidateAll();
        return binding;
    }
}
