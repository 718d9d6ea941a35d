/*
 * Abstract base for a loyalty prize card. It stores the card's views in final fields and exposes
 * the prize item that a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyPrizeBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final ElmerioTextView labelView;
    public final ElmerioTextWithIconView priceView;
    public final ElmerioTextView valueView;
    public final ElmerioTextView footerView;

    public static final int layoutId = 0;

    /**
     * Parameter order differs from the field order and from sibling bases: priceView comes after
     * footerView and bindingComponent is last, so callers must follow this signature, not the
     * field list.
     */
    public LoyaltyPrizeBaseBinding(View root
        , ConstraintLayout rootLayout
        , ShapeableImageView imageView
        , ElmerioTextView labelView
        , ElmerioTextView valueView
        , ElmerioTextView footerView
        , ElmerioTextWithIconView priceView
        , Object bindingComponent
    ) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;

        this.imageView = imageView;

        this.labelView = labelView;

        this.priceView = priceView;

        this.valueView = valueView;

        this.footerView = footerView;
    }

    /**
     * Read by the subclass during rebind; assigning it schedules nothing by itself.
     */
    public LoyaltyProgram.PrizeItem mPrizeItem;
}
