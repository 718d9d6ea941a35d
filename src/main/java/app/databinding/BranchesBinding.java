/*
 * Abstract holder for the views of a screen with a checkout button, two DeliveryTypeView choices,
 * a MotionLayout, three RecyclerViews, a pager indicator, a progress bar, two frame layouts and a
 * title. The constructor stores each view in a final field and hands the root and opaque object to
 * ViewDataBinding; subclasses such as DeliveryTypesBinding carry the binding logic. languageWords
 * is the only mutable field and is read by that subclass when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class BranchesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ElmerioButtonView checkoutButton;
    public final DeliveryTypeView pickupView;
    public final DeliveryTypeView deliveryView;
    public final MotionLayout motionLayout;
    public final FrameLayout sliderPlaceholder;
    public final PagerIndicator pagerIndicator;
    public final ProgressBar progressBar;
    public final RecyclerView photosSliderRecycler;
    public final RecyclerView branchesRecycler;
    /** The customer's addresses and the bottom bar that holds the checkout button. */
    public final RecyclerView locationsRecycler;
    public final FrameLayout bottomContainer;
    public final ElmerioTextView titleText;
    /**
     * Not set by the constructor, so it stays null until assigned; DeliveryTypesBinding then
     * writes null texts.
     */
    public LanguageWords languageWords;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters reach fields by position, not by name: deliveryTypeView becomes pickupView and
     * deliveryTypeView2 deliveryView, recyclerView2 becomes photosSliderRecycler and recyclerView3
     * branchesRecycler, and elmerioTextView, which comes after them, becomes titleText.
     */
    public BranchesBinding(Object obj, View view, ElmerioButtonView elmerioButtonView, DeliveryTypeView deliveryTypeView, DeliveryTypeView deliveryTypeView2, MotionLayout motionLayout, FrameLayout frameLayout, PagerIndicator pagerIndicator, ProgressBar progressBar2, RecyclerView recyclerView2, RecyclerView recyclerView3, ElmerioTextView elmerioTextView, RecyclerView locationsRecycler, FrameLayout bottomContainer) {
        super(view, 0, obj);
        this.checkoutButton = elmerioButtonView;
        this.pickupView = deliveryTypeView;
        this.deliveryView = deliveryTypeView2;
        this.motionLayout = motionLayout;
        this.sliderPlaceholder = frameLayout;
        this.pagerIndicator = pagerIndicator;
        this.progressBar = progressBar2;
        this.photosSliderRecycler = recyclerView2;
        this.branchesRecycler = recyclerView3;
        this.titleText = elmerioTextView;
        this.locationsRecycler = locationsRecycler;
        this.bottomContainer = bottomContainer;
    }
}
