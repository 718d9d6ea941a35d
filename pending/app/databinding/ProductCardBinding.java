package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Holds the views of the product card, including a nested toolbar binding and a holder for a
 * ViewStub that is inflated later.
 */
public abstract class ProductCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final CardView cardView;
    public final ElmerioTextWithIconView titleView;
    public final ElmerioTextWithIconView subtitleView;
    public final ElmerioIcons iconView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ProgressBar loadingBar;
    public final ProductToolbarBinding toolbarBinding;
    public final RecyclerView itemsRecycler;
    public final View divider;
    public LanguageWords words;
    /**
     * Wraps a ViewStub, so the view it stands for does not exist until the stub is inflated; read
     * its binding only after a null check.
     */
    public final ViewStubProxy viewStubHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductCardBinding(Object obj, View view, CardView cardView2, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextWithIconView elmerioTextWithIconView2, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, ProductToolbarBinding productToolbarBinding, RecyclerView recyclerView, View divider, ViewStubProxy viewModelDelegate) {
        // Passes 1 here, where the other abstract bindings shown pass 0.
        super(view, 1, obj);
        this.cardView = cardView2;
        this.titleView = elmerioTextWithIconView;
        this.subtitleView = elmerioTextWithIconView2;
        this.iconView = elmerioIcons;
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.loadingBar = progressBar;
        this.toolbarBinding = productToolbarBinding;
        this.itemsRecycler = recyclerView;
        this.divider = divider;
        this.viewStubHolder = viewModelDelegate;
    }
}
