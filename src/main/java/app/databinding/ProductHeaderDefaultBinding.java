/*
 * Looks up each view of the product page's header row by id, once, and keeps it in a public final
 * field. The row's holder can then fill the pictures, indicator, name, heart, prices and tags
 * directly. findViewById returns null for an id the root lacks, so a missing view shows up as a
 * null field later rather than as an error here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;
import com.like.LikeButton;

/**
 * Binding of layout/product_header_default, the header row of the product page
 * (ProductHeaderDefaultViewHolder): the pictures, their indicator, the name, the wishlist heart,
 * the price (and the former price on sale) and the tags.
 */
public final class ProductHeaderDefaultBinding extends ViewsOnlyBinding {
    public final RecyclerView imagesList;
    public final PagerIndicator pagerIndicator;
    public final ElmerioTextView nameText;
    /**
     * The wishlist heart is found under the id toggleLightbox, the same name the field keeps.
     */
    public final LikeButton toggleLightbox;
    public final ElmerioTextView priceText;
    public final ElmerioTextView oldPriceText;
    public final ElmerioTextView tagsText;

    public ProductHeaderDefaultBinding(View root) {
        super(root);
        imagesList = root.findViewById(R.id.headerImagesList);
        pagerIndicator = root.findViewById(R.id.headerPagerIndicator);
        nameText = root.findViewById(R.id.headerNameText);
        toggleLightbox = root.findViewById(R.id.toggleLightbox);
        priceText = root.findViewById(R.id.headerPriceText);
        oldPriceText = root.findViewById(R.id.headerOldPriceText);
        tagsText = root.findViewById(R.id.headerTagsText);
    }

    /**
     * Inflates through DataBindingUtil with the given parent. For a list row attachToParent should
     * be false, since the list adds its rows itself.
     */
    public static ProductHeaderDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_header_default, parent, attachToParent);
    }
}
