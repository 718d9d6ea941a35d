/*
 * Holds the views of the store_home layout on a data binding and offers two ways to inflate that
 * layout. Both inflate methods pass R.layout.store_home to DataBindingUtil, which builds the
 * concrete binding class for that layout. That binding's constructor receives every view already
 * found in the inflated tree and keeps each one in a final field. The root view and binding
 * component go to ViewDataBinding, which runs the binding lifecycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the store_home layout; StoreHomeBinding binds them. */
public abstract class BaseStoreHomeBinding extends ViewDataBinding {
    /**
     * Each public view field is filled once by the constructor and cannot be reassigned, so
     * callers can read the views straight from the binding after inflation.
     */
    public final com.elmerio.features.ralbeZaFragment.views.AppAdsView appAdsView;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.like.LikeButton productWishlistIconView;
    public final com.like.LikeButton favBtn;
    public final android.widget.ImageView logoImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout searchViewContainer;
    public final android.widget.ImageView cartIconView;
    public final com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator;
    public final androidx.recyclerview.widget.RecyclerView bannersRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView storeName;
    public final com.elmerio.views.widgets.ElmerioTextView storeMessage;
    public final sections.HomeSections homeSections;
    /**
     * Unlike the view fields, sections is neither final nor set by the constructor, so it stays
     * null until something assigns it.
     */
    protected Object sections;

    protected BaseStoreHomeBinding(Object _bindingComponent, android.view.View _root, com.elmerio.features.ralbeZaFragment.views.AppAdsView appAdsView, com.google.android.material.appbar.AppBarLayout appBarLayout, com.like.LikeButton productWishlistIconView, com.like.LikeButton favBtn, android.widget.ImageView logoImageView, androidx.constraintlayout.widget.ConstraintLayout searchViewContainer, android.widget.ImageView cartIconView, com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator, androidx.recyclerview.widget.RecyclerView bannersRecyclerView, androidx.recyclerview.widget.RecyclerView categoryList, androidx.appcompat.widget.Toolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout titleContainer, com.elmerio.views.widgets.ElmerioTextWithIconView storeName, com.elmerio.views.widgets.ElmerioTextView storeMessage, sections.HomeSections homeSections) {
        super(_root, 0, _bindingComponent);
        this.appAdsView = appAdsView;
        this.appBarLayout = appBarLayout;
        this.productWishlistIconView = productWishlistIconView;
        this.favBtn = favBtn;
        this.logoImageView = logoImageView;
        this.searchViewContainer = searchViewContainer;
        this.cartIconView = cartIconView;
        this.pagerIndicator = pagerIndicator;
        this.bannersRecyclerView = bannersRecyclerView;
        this.categoryList = categoryList;
        this.toolbar = toolbar;
        this.titleContainer = titleContainer;
        this.storeName = storeName;
        this.storeMessage = storeMessage;
        this.homeSections = homeSections;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; either way a non-null root
     * supplies the layout parameters for the layout's top view.
     */
    public static BaseStoreHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.store_home, root, attachToRoot);
    }

    /**
     * With no parent, the layout_ attributes on the layout's root element are not turned into
     * layout parameters, and the caller must add the returned root view to a hierarchy itself.
     */
    public static BaseStoreHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.store_home, null, false);
    }
}
