/*
 * Abstract binding for layout/bank_offers: a title and subtitle, an empty-state view, two layouts,
 * a RecyclerView and a nested OfferCardBinding. The two inflate methods differ only in the parent
 * they pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class OfferListBinding2 extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final OfferCardBinding cardBinding;
  
  public final View emptyStateView;
  
  public final ConstraintLayout linearLayout4;
  
  public final ConstraintLayout linearLayout5;
  
  public final RecyclerView recyclerView;
  
  public final ElmerioTextView subtitleTextView;
  
  public final ElmerioTextView titleTextView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public OfferListBinding2(Object paramObject, View paramView, OfferCardBinding paramOfferCardBinding, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, RecyclerView paramRecyclerView, View paramView1, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2) {
    // Unlike the other bases here, it passes 1 rather than 0 to the base constructor; the nested
    // card binding is kept as cardBinding.
    super(paramView, 1, paramObject);
    this.cardBinding = paramOfferCardBinding;
    this.linearLayout4 = paramConstraintLayout1;
    this.linearLayout5 = paramConstraintLayout2;
    this.recyclerView = paramRecyclerView;
    this.emptyStateView = paramView1;
    this.titleTextView = paramElmerioTextView1;
    this.subtitleTextView = paramElmerioTextView2;
  }

  /** Inflates layout/bank_offers without a parent, as the adapters make their rows (the product page's and the cart's bank offers). */
  public static OfferListBinding2 inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bank_offers, null, false);
  }

  /**
   * Passes parent through, so the root takes parent's layout parameters and is added to it only
   * when attachToParent is true.
   */
  public static OfferListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.bank_offers, parent, attachToParent);
  }
}
