/*
 * Abstract holder for a product screen's views: an ad card, add-to-cart, quick-buy and gift
 * buttons, two constraint layouts, a progress bar, an image RecyclerView, an elevation view, a
 * nested ProductToolbarBinding and a ViewStubProxy. The constructor stores them in final fields.
 * words is the one mutable field and is read by ProductDetailsToolbarBinding when it rebinds. The
 * static inflate builds the binding for layout product_details_toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Holds the views of the product page (ProductDetailsFragment), including a nested toolbar binding
 * and a holder for a ViewStub (notify me) that is inflated later.
 */
public abstract class ProductCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final CardView adsLay;
    public final ElmerioTextWithIconView btnAddToCart;
    public final ElmerioTextWithIconView btnQuickBuy;
    public final ElmerioIcons btnBuyAsGift;
    public final ConstraintLayout toolbarLay;
    public final ConstraintLayout containerAddToCart;
    public final ProgressBar progressBar;
    public final ProductToolbarBinding productToolbar;
    public final RecyclerView productImagesRV;
    public final View viewElevation;
    /**
     * Not set by the constructor; the subclass reads it at rebind time and gets null texts while
     * it is null.
     */
    public LanguageWords words;
    public final ViewStubProxy notifyMeStub;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments reach fields by position: cardView2 goes to adsLay, the two text-with-icon views
     * to btnAddToCart then btnQuickBuy, constraintLayout to toolbarLay and constraintLayout2 to
     * containerAddToCart, divider to viewElevation and viewModelDelegate to notifyMeStub.
     */
    public ProductCardBinding(Object obj, View view, CardView cardView2, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextWithIconView elmerioTextWithIconView2, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, ProductToolbarBinding productToolbarBinding, RecyclerView recyclerView, View divider, ViewStubProxy viewModelDelegate) {
        super(view, 1, obj);
        this.adsLay = cardView2;
        this.btnAddToCart = elmerioTextWithIconView;
        this.btnQuickBuy = elmerioTextWithIconView2;
        this.btnBuyAsGift = elmerioIcons;
        this.toolbarLay = constraintLayout;
        this.containerAddToCart = constraintLayout2;
        this.progressBar = progressBar;
        this.productToolbar = productToolbarBinding;
        this.productImagesRV = recyclerView;
        this.viewElevation = divider;
        this.notifyMeStub = viewModelDelegate;
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The library's result is cast to ProductCardBinding on return; a layout whose binding
        // class is not a subclass of it throws ClassCastException.
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.product_details_toolbar, parent, attachToParent);
    }
}
