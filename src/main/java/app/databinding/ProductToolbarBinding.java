/*
 * Looks up the product page's toolbar views by id within a root that already holds the included
 * toolbar layout. There is no inflate method, so the binding is always built from a root inflated
 * elsewhere. Each field is set once and is null if the root lacks its id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;

/**
 * Binding of layout/toolbar_product_details, the product page's toolbar, included in the page
 * (ProductDetailsToolbarBinding): back, the title, the wishlist hearts, and the page's ads over them.
 */
public final class ProductToolbarBinding extends ViewsOnlyBinding {
    public final AppBarLayout appBar;
    public final LinearLayout toolbarContent;
    public final LinearLayout toolbar;
    public final ElmerioTextView btnBack;
    public final ElmerioTextView titleText;
    /**
     * Two hearts are kept, togglePrimaryLight and togglePrimary, each under its own id; this
     * binding neither shows nor hides either one.
     */
    public final LikeButton togglePrimaryLight;
    public final LikeButton togglePrimary;
    public final com.elmerio.features.ralbeZaFragment.views.AppAdsView appAdsView;

    public ProductToolbarBinding(View root) {
        super(root);
        appBar = root.findViewById(R.id.appBar);
        toolbarContent = root.findViewById(R.id.toolbarContent);
        toolbar = root.findViewById(R.id.productToolbar);
        btnBack = root.findViewById(R.id.btnBack);
        titleText = root.findViewById(R.id.toolbarTitle);
        togglePrimaryLight = root.findViewById(R.id.togglePrimaryLight);
        togglePrimary = root.findViewById(R.id.togglePrimary);
        appAdsView = root.findViewById(R.id.productAdsView);
    }
}
