/*
 * Holds the views of the product_info2 layout as final fields set once by a subclass that finds
 * them in the inflated root: a product's image, title and subtitle, rating, category list, prices
 * and out-of-stock text. The static inflate methods return the layout's binding cast to this type.
 * The class declares no variables, so whatever the product shows is written into these views by
 * the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the product_info2 layout; ProductInfoBinding2 binds them. */
public abstract class BaseProductInfoBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout productImageLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout textLayout;
    public final com.google.android.material.imageview.ShapeableImageView shapeableImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout ratingLayout;
    public final androidx.recyclerview.widget.RecyclerView cateInfoRec;
    public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout newDiscountLayout;
    public final com.elmerio.views.widgets.ElmerioTextView productTitle;
    public final com.elmerio.views.widgets.ElmerioTextView productSubTitle;
    public final com.elmerio.views.widgets.ElmerioTextView productPrice;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView productRatting;
    public final com.elmerio.views.widgets.ElmerioTextView productOldPrice;
    public final com.elmerio.views.widgets.ElmerioTextView productNewPrice;
    public final com.elmerio.views.widgets.ElmerioTextView productOutOfStock;

    /**
     * Arguments map to the fields by position. Six plain text views and five ConstraintLayouts
     * share their types, so a swapped pair would compile and silently put a value into the wrong
     * view.
     */
    protected BaseProductInfoBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout productImageLayout, androidx.constraintlayout.widget.ConstraintLayout textLayout, com.google.android.material.imageview.ShapeableImageView shapeableImageView, androidx.constraintlayout.widget.ConstraintLayout ratingLayout, androidx.recyclerview.widget.RecyclerView cateInfoRec, androidx.constraintlayout.widget.ConstraintLayout priceLayout, androidx.constraintlayout.widget.ConstraintLayout newDiscountLayout, com.elmerio.views.widgets.ElmerioTextView productTitle, com.elmerio.views.widgets.ElmerioTextView productSubTitle, com.elmerio.views.widgets.ElmerioTextView productPrice, com.elmerio.views.widgets.ElmerioTextWithIconView productRatting, com.elmerio.views.widgets.ElmerioTextView productOldPrice, com.elmerio.views.widgets.ElmerioTextView productNewPrice, com.elmerio.views.widgets.ElmerioTextView productOutOfStock) {
        super(_root, 0, _bindingComponent);
        this.productImageLayout = productImageLayout;
        this.textLayout = textLayout;
        this.shapeableImageView = shapeableImageView;
        this.ratingLayout = ratingLayout;
        this.cateInfoRec = cateInfoRec;
        this.priceLayout = priceLayout;
        this.newDiscountLayout = newDiscountLayout;
        this.productTitle = productTitle;
        this.productSubTitle = productSubTitle;
        this.productPrice = productPrice;
        this.productRatting = productRatting;
        this.productOldPrice = productOldPrice;
        this.productNewPrice = productNewPrice;
        this.productOutOfStock = productOutOfStock;
    }

    /**
     * Root supplies layout params. attachToRoot decides whether the view is added to root now or
     * by the caller later.
     */
    public static BaseProductInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_info2, root, attachToRoot);
    }

    /**
     * Unattached and parentless, so the root's XML layout params wait until a caller adds it.
     */
    public static BaseProductInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_info2, null, false);
    }
}
