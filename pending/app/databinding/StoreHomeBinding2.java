/*
 * Holds references to the views of a store home screen. A subclass passes the root and eleven
 * child views to the constructor, which forwards the root and binding component to ViewDataBinding
 * and stores each view in a final field. Nothing here reads or changes the views, and
 * languageWords is the only field a caller can set after construction.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NetworkStateView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public abstract class StoreHomeBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public LanguageWords languageWords;
    public final ShapeableImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final NetworkStateView networkState;
    public final RecyclerView productsList;
    public final RecyclerView categoriesList;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ElmerioTextWithIconView titleView;
    public final ElmerioTextWithIconView subtitleView;
    public final ElmerioAutoTextSizeView autoTextView;
    public final ElmerioTextView descriptionView;
    public final ElmerioWebView webView;
    /**
     * The two RecyclerView parameters and the two ElmerioTextWithIconView parameters each sit side
     * by side. Swapping either pair still compiles but puts productsList and categoriesList, or
     * titleView and subtitleView, on the wrong views.
     */
    public StoreHomeBinding2(Object _bindingComponent, View root,
            ShapeableImageView logoImage, ConstraintLayout contentLayout,
            NetworkStateView networkState, RecyclerView productsList,
            RecyclerView categoriesList, ElmerioSwipeToRefreshLayout refreshLayout,
            ElmerioTextWithIconView titleView, ElmerioTextWithIconView subtitleView,
            ElmerioAutoTextSizeView autoTextView, ElmerioTextView descriptionView,
            ElmerioWebView webView) {
        super(root, 0, _bindingComponent);
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.networkState = networkState;
        this.productsList = productsList;
        this.categoriesList = categoriesList;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.autoTextView = autoTextView;
        this.descriptionView = descriptionView;
        this.webView = webView;
    }
}
