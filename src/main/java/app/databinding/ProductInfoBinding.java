/*
 * Abstract holder for a product-info layout: an image, a shaped image, a container and six text
 * views. The constructor stores each in a final field after passing root, the int 0 and
 * bindingComponent to ViewDataBinding. It declares no bound variable, no inflate method and no
 * binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView priceView;
    public final com.elmerio.views.widgets.ElmerioTextView oldPriceView;
    public final com.elmerio.views.widgets.ElmerioTextView badgeView;
    public final com.elmerio.views.widgets.ElmerioTextView footerView;
    public static final int layoutId = 0;

    /**
     * Six parameters share the ElmerioTextView type, so a caller that swaps two of them still
     * compiles and stores the wrong view in the field.
     */
    public ProductInfoBinding(Object bindingComponent
        , View root
        , android.widget.ImageView imageView
        , com.google.android.material.imageview.ShapeableImageView shapeImage
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elmerio.views.widgets.ElmerioTextView titleView
        , com.elmerio.views.widgets.ElmerioTextView subtitleView
        , com.elmerio.views.widgets.ElmerioTextView priceView
        , com.elmerio.views.widgets.ElmerioTextView oldPriceView
        , com.elmerio.views.widgets.ElmerioTextView badgeView
        , com.elmerio.views.widgets.ElmerioTextView footerView
    ) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;

        this.shapeImage = shapeImage;

        this.container = container;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.priceView = priceView;

        this.oldPriceView = oldPriceView;

        this.badgeView = badgeView;

        this.footerView = footerView;
    }
}
