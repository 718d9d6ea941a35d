package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the store_rating layout; StoreRatingBinding binds them. */
public abstract class RatingDetailsBinding extends ViewDataBinding {
    public final RatingItemBinding rateStore;
    public final RatingItemBinding storeRate;
    public final com.elmerio.views.NewEmptyStateView emptyStateStoreRating;
    public final androidx.constraintlayout.widget.ConstraintLayout rateNoDataParentView;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayoutStoreRating;
    public final androidx.recyclerview.widget.RecyclerView storeRatingRec;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView storeRatingReturnIcon;
    public final com.elmerio.features.store.ratingDetails.subControllers.StepperView rateStoreOrderStepperView;
    protected com.elmerio.models.LanguageWords languageWords;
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

    public static RatingDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.store_rating, root, attachToRoot);
    }

    public static RatingDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.store_rating, null, false);
    }
}
