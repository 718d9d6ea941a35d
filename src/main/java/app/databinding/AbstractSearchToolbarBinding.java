/*
 * Base binding for a toolbar layout: a back button, a logo, four icon views, a category-and-search
 * view, a search view, and title, subtitle and price texts, all inside a constraint layout with a
 * barrier. Every reference is public and final and is set once by the constructor. The class binds
 * no data itself; subclasses decide what goes into the views. The included binding is reached
 * through a view-stub proxy, so its content exists only after that stub has been inflated.
 */
package app.databinding;

import android.view.View;

import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.store.search.views.CustomSearchView;
import com.elmerio.views.widgets.ElmerioIcons;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class AbstractSearchToolbarBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final ElmerioIcons cartIcon;
    public final ElmerioIcons favoriteIcon;
    public final ElmerioIcons menuIcon;
    public final ElmerioIcons shareIcon;
    public final CategoriesAndSearchView categoriesSearchView;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * A ConstraintLayout barrier takes its position from the views it references, so views
     * constrained to it move when those views change size.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView titleWithIcon;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView priceView;
    public final CustomSearchView searchView;
    /**
     * The proxy's inflated view and binding stay null until the stub inflates, so callers should
     * check isInflated or handle null before using them.
     */
    public final ViewStubProxy includedBinding;
    public AbstractSearchToolbarBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView backButton, ElmerioIcons cartIcon, ElmerioIcons favoriteIcon, ElmerioIcons menuIcon
        , ElmerioIcons shareIcon, CategoriesAndSearchView categoriesSearchView, androidx.appcompat.widget.AppCompatImageView logoImage, androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.Barrier barrier, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.elmerio.views.widgets.ElmerioTextWithIconView titleWithIcon
        , com.elmerio.views.widgets.ElmerioTextView subtitleView, com.elmerio.views.widgets.ElmerioTextView priceView , CustomSearchView searchView
        , ViewStubProxy includedBinding
    ) {
        super(_root, 0, _bindingComponent);
        this.backButton = backButton;
        this.cartIcon = cartIcon;
        this.favoriteIcon = favoriteIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.categoriesSearchView = categoriesSearchView;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.titleWithIcon = titleWithIcon;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.searchView = searchView;
        this.includedBinding = includedBinding;
    }
}
