package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the order_empty_state layout; OrderEmptyStateBinding binds them. */
public abstract class DiscountSheetBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView actionSheetThumbnail;
    public final androidx.constraintlayout.widget.ConstraintLayout actionCancelContainer;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView buttonIcon;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView buttonSubText;
    public final com.elmerio.views.widgets.ElmerioTextView actionTitleText;
    public final com.elmerio.views.widgets.ElmerioTextView buttonText;
    public final com.elmerio.views.widgets.ElmerioTextView buttonFullText;

    protected DiscountSheetBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView actionSheetThumbnail, androidx.constraintlayout.widget.ConstraintLayout actionCancelContainer, com.elmerio.views.widgets.ElmerioTextWithIconView buttonIcon, com.elmerio.views.widgets.ElmerioTextWithIconView buttonSubText, com.elmerio.views.widgets.ElmerioTextView actionTitleText, com.elmerio.views.widgets.ElmerioTextView buttonText, com.elmerio.views.widgets.ElmerioTextView buttonFullText) {
        super(_root, 0, _bindingComponent);
        this.actionSheetThumbnail = actionSheetThumbnail;
        this.actionCancelContainer = actionCancelContainer;
        this.buttonIcon = buttonIcon;
        this.buttonSubText = buttonSubText;
        this.actionTitleText = actionTitleText;
        this.buttonText = buttonText;
        this.buttonFullText = buttonFullText;
    }

    public static DiscountSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_empty_state, root, attachToRoot);
    }

    public static DiscountSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_empty_state, null, false);
    }
}
