/*
 * Abstract base binding for a layout with a LinearLayoutCompat header, two ConstraintLayout areas
 * and nine ElmerioTextView fields. The constructor stores each view once in a public final field,
 * renaming some parameters (headerView to headerLayout, discountPriceView to discountView).
 * Rebinding is left to subclasses such as OrderSummaryBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    // views
    public final LinearLayoutCompat headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView discountView;
    public final ElmerioTextView statusView;
    public final ElmerioTextView ratingView;
    public final ElmerioTextView quantityView;
    public final ElmerioTextView dateView;
    public final ElmerioTextView totalView;

    /**
     * Always 0; it is passed to the ViewDataBinding constructor.
     */
    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public ProfileHeaderBinding(Object bindingComponent, View root,
                                LinearLayoutCompat headerView, ConstraintLayout contentView,
                                ConstraintLayout footerView, ElmerioTextView titleView, ElmerioTextView subtitleView,
                                ElmerioTextView priceView, ElmerioTextView discountPriceView, ElmerioTextView statusView,
                                ElmerioTextView ratingView, ElmerioTextView quantityView, ElmerioTextView dateView,
                                ElmerioTextView totalView) {

        // This call must come first; the final fields are all assigned after it and never again.
        super(root, initialFlags, bindingComponent);

        this.headerLayout = headerView;
        this.contentLayout = contentView;
        this.footerLayout = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        // The parameter and field names differ here, so the view passed as discountPriceView is
        // read back as discountView.
        this.discountView = discountPriceView;
        this.statusView = statusView;
        this.ratingView = ratingView;
        this.quantityView = quantityView;
        this.dateView = dateView;
        this.totalView = totalView;
    }
}
