/*
 * Holds the product_image2 layout's image, action, price and title views as final fields set once
 * by a subclass. The getters at the end let the order line's option row read the same four views
 * in option terms. Each pair of names points at one view, so a change made through either name
 * shows on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the product_image2 layout; ProductImageBinding2 binds them. An order
 * line's option row (order.ui.OrderProductViewHolder) names them by what they show.
 */
public abstract class BaseTitledBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView actionView;
    public final com.elmerio.views.widgets.ElmerioTextView priceView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView titleView;

    protected BaseTitledBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView imageView, com.elmerio.views.widgets.ElmerioTextWithIconView actionView, com.elmerio.views.widgets.ElmerioTextView priceView, com.elmerio.views.widgets.ElmerioTextWithIconView titleView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.actionView = actionView;
        this.priceView = priceView;
        this.titleView = titleView;
    }

    public static BaseTitledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image2, root, attachToRoot);
    }

    public static BaseTitledBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_image2, null, false);
    }

    /**
     * Returns priceView: the option's name is shown in the view the layout calls price.
     */
    public com.elmerio.views.widgets.ElmerioTextView getTvOptionName() { return priceView; }
    /**
     * Returns titleView, which shows the option's value.
     */
    public com.elmerio.views.widgets.ElmerioTextWithIconView getTvValueName() { return titleView; }
    /**
     * Returns actionView, the text-with-icon view that the option row uses for downloading a file.
     */
    public com.elmerio.views.widgets.ElmerioTextWithIconView getTvDownloadFile() { return actionView; }
    /**
     * Returns imageView, the shapeable image the option row uses for a color.
     */
    public com.google.android.material.imageview.ShapeableImageView getIvColor() { return imageView; }
}
