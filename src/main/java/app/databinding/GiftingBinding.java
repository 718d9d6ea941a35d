/*
 * Abstract base binding for the gifting_sheet layout that stores references to its views, two
 * included sub-bindings, a stepper and an assignable words field. The constructor copies each
 * argument into a final field after handing root, the int 2 and bindingComponent to
 * ViewDataBinding. Binding data to the views is left to the subclass that inflate returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

import com.elmerio.models.LanguageWords;

import androidx.databinding.ViewDataBinding;

public abstract class GiftingBinding extends ViewDataBinding {

    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconTextView;
    public final com.elmerio.views.widgets.ElmerioButtonView buttonView;
    public final GiftingItemBinding includedItem;
    public final DeliveryDateLayout includedSummary;
    public final com.elmerio.views.widgets.ElmerioIcons iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.constraintlayout.motion.widget.MotionLayout secondMotionLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * Null until assigned; nothing in this class reads it, so a subclass has to use it during its
     * own rebind.
     */
    public LanguageWords words;
    public final com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper stepper;
    /**
     * Always 0 here; inflate uses R.layout.gifting_sheet, not this constant.
     */
    public static final int layoutId = 0;

    public GiftingBinding(Object bindingComponent
        , View root
        , com.elmerio.views.widgets.ElmerioTextWithIconView iconTextView
        , com.elmerio.views.widgets.ElmerioButtonView buttonView
        , GiftingItemBinding includedItem
        , DeliveryDateLayout includedSummary
        , com.elmerio.views.widgets.ElmerioIcons iconView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , androidx.constraintlayout.motion.widget.MotionLayout secondMotionLayout
        , com.elmerio.views.widgets.ElmerioTextView titleView
        , com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper stepper
    ) {
        super(root, 2, bindingComponent);
        this.iconTextView = iconTextView;

        this.buttonView = buttonView;

        this.includedItem = includedItem;

        this.includedSummary = includedSummary;

        this.iconView = iconView;

        this.container = container;

        this.motionLayout = motionLayout;

        this.secondMotionLayout = secondMotionLayout;

        this.titleView = titleView;

        this.stepper = stepper;
    }

    /** Inflates layout/gifting_sheet (GiftingBindingImpl). */
    public static GiftingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the declared GiftingBinding, so if that layout's
        // binding is not a GiftingBinding the cast fails at run time with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.gifting_sheet, root, attachToRoot);
    }
}
