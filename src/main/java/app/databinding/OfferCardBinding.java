/*
 * Abstract binding of an offer card. It holds the card's image, its top and bottom layouts, a
 * RecyclerView and the discount corner label, all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferDiscountCornerLabelView;

import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final OfferDiscountCornerLabelView cornerLabel;
  
  public final ImageView imageView;
  
  public final ConstraintLayout bottomLayout;
  
  public final RecyclerView recyclerView;
  
  public final ConstraintLayout topLayout;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  /**
   * The two ConstraintLayout arguments come as top, then bottom, so swapping them in a subclass
   * swaps topLayout and bottomLayout.
   */
  public OfferCardBinding(Object paramObject, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, RecyclerView paramRecyclerView, OfferDiscountCornerLabelView paramOfferDiscountCornerLabelView) {
    super(paramView, 0, paramObject);
    this.imageView = paramImageView;
    this.topLayout = paramConstraintLayout1;
    this.bottomLayout = paramConstraintLayout2;
    this.recyclerView = paramRecyclerView;
    this.cornerLabel = paramOfferDiscountCornerLabelView;
  }
}
