/*
 * Abstract binding base for the recycler_sections layout that keeps a shaped image, the root, four
 * lists and five texts as final fields. Getters expose seven of them under a second set of names.
 * The getters return the very same field values, so the view reached through getRvCodes and
 * through productsList is one object. Renaming or repurposing a field therefore changes what those
 * callers see.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductDetailsBinding6 extends ViewDataBinding {

    public static final int bindingVersion;
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView productsList;
    public final RecyclerView variantsList;
    public final RecyclerView reviewsList;
    public final RecyclerView relatedList;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView priceText;
    public final ElmerioTextView oldPriceText;
    public final ElmerioTextView badgeText;

    static {
        bindingVersion = 0;
    }

    public ProductDetailsBinding6(Object _bindingComponent, View _root, ShapeableImageView imageView,ConstraintLayout rootLayout,RecyclerView productsList,RecyclerView variantsList,RecyclerView reviewsList,RecyclerView relatedList,ElmerioTextView titleText,ElmerioTextView subtitleText,ElmerioTextView priceText,ElmerioTextView oldPriceText,ElmerioTextView badgeText) {
        // The 0 means ViewDataBinding tracks no observable local fields.
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.productsList = productsList;
        this.variantsList = variantsList;
        this.reviewsList = reviewsList;
        this.relatedList = relatedList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
    }

    /*
     * An order line's card (order.ui.OrderProductView) names these views by what it shows: the
     * product's picture, its codes, files, reservations and options, and its quantity in its two
     * forms (the title, subtitle and badge keep their names).
     */
    public ShapeableImageView getIvProduct() { return imageView; }
    /**
     * The constructor takes the four lists in the order products, variants, reviews, related.
     * These getters map them in that order to codes, attachment, reservations and options.
     */
    public RecyclerView getRvCodes() { return productsList; }
    public RecyclerView getRvAttachment() { return variantsList; }
    public RecyclerView getRvReservations() { return reviewsList; }
    public RecyclerView getRvOptions() { return relatedList; }
    public ElmerioTextView getTvQuantity() { return priceText; }
    public ElmerioTextView getTvQuantityOptions() { return oldPriceText; }

    public static ProductDetailsBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to ProductDetailsBinding6, so recycler_sections must bind to a
        // subclass of it or the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.recycler_sections, root, attachToRoot);
    }

}
