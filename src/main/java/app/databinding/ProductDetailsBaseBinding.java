/*
 * Abstract holder for a product details layout: two thumbnails, price and details layouts, a
 * quantity control, a LinearLayout, a RecyclerView, a divider view, an options container, a size
 * table and twelve text views. It only stores the views passed to its constructor in final fields
 * and keeps no mutable state. Subclasses such as ProductSpecsBinding find the views and supply the
 * binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailsBaseBinding extends ViewDataBinding {
    
    public static final int DEFAULT_VALUE;
    
    public final ImageView thumbnailLeft;
    
    public final ImageView thumbnailRight;
    
    public final ConstraintLayout priceLayout;
    
    public final QuantityItemView quantityView;
    
    public final LinearLayout infoLayout;
    
    public final RecyclerView relatedRecycler;
    
    /**
     * Typed as plain View, so any view class can fill this slot without a cast error.
     */
    public final View dividerView;
    
    public final LinearLayoutCompat optionsContainer;
    
    /**
     * Sits between optionsContainer and detailsLayout in the argument list, apart from the other
     * text views, so in ProductSpecsBinding it comes from slot 9 and brandText from slot 11.
     */
    public final ElmerioTextView titleText;
    
    public final ConstraintLayout detailsLayout;
    
    public final ElmerioTextView brandText;
    
    public final ElmerioTextView skuText;
    
    public final ElmerioTextView weightText;
    
    public final ElmerioTextView barcodeText;
    
    public final ElmerioTextView priceText;
    
    public final ElmerioTextView oldPriceText;
    
    public final ElmerioTextView discountText;
    
    public final ElmerioTextView stockText;
    
    public final ElmerioTextView descriptionText;
    
    public final ElmerioTextView tagText;
    
    public final ElmerioTextView noteText;
    
    public final WeightAndSizeTableView sizeTableView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Arguments arrive in the order the fields are declared, and most of them are ElmerioTextView,
     * so a swapped argument still compiles and ends up on the wrong view.
     */
    public ProductDetailsBaseBinding(final Object o, final View view, final ImageView thumbnailLeft, final ImageView thumbnailRight, final ConstraintLayout priceLayout, final QuantityItemView quantityView, final LinearLayout infoLayout, final RecyclerView relatedRecycler, final View dividerView, final LinearLayoutCompat optionsContainer, final ElmerioTextView titleText, final ConstraintLayout detailsLayout, final ElmerioTextView brandText, final ElmerioTextView skuText, final ElmerioTextView weightText, final ElmerioTextView barcodeText, final ElmerioTextView priceText, final ElmerioTextView oldPriceText, final ElmerioTextView discountText, final ElmerioTextView stockText, final ElmerioTextView descriptionText, final ElmerioTextView tagText, final ElmerioTextView noteText, final WeightAndSizeTableView sizeTableView) {
        // The 0 goes to ViewDataBinding together with the root view and the tag object o; every
        // other argument goes straight into a final field.
        super(view, 0, o);
        // Fields are assigned in declaration order, so parameter k goes to the k-th field; this is
        // the order ProductSpecsBinding's slot casts rely on.
        this.thumbnailLeft = thumbnailLeft;
        this.thumbnailRight = thumbnailRight;
        this.priceLayout = priceLayout;
        this.quantityView = quantityView;
        this.infoLayout = infoLayout;
        this.relatedRecycler = relatedRecycler;
        this.dividerView = dividerView;
        this.optionsContainer = optionsContainer;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.brandText = brandText;
        this.skuText = skuText;
        this.weightText = weightText;
        this.barcodeText = barcodeText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.sizeTableView = sizeTableView;
    }
}
