/*
 * Finds each view of the product details row by id once, in the constructor, and keeps it as a
 * public final field, with no dirty flags or bound expressions here. Callers reach the tabs, web
 * description, comments, options, quantity, price and list views through these fields. inflate
 * goes through DataBindingUtil instead of this constructor, so what it returns is the binding the
 * library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/product_details8, the details row of the product page
 * (ProductDetailsViewHolder): the description and comments tabs, the size guide, the options with
 * the quantity, the installments, the branch availability and the custom fields.
 */
public final class ProductDetailsBinding8 extends ViewsOnlyBinding {
  /**
   * All fields are final and set only in the constructor, so a view later swapped out of the tree
   * is not reflected in them.
   */
  public final TabLayout tabLayout;
  public final View tabsContainer;
  public final View seperateTabIdicator;
  public final View seperateTabIdicatorDefault;
  public final View containerDetails;
  public final View webViewContainer;
  public final WebView webView;
  public final View tvShowMoreWebTextContainer;
  public final ElmerioTextView readMoreText;
  public final ImageView zoomImage;
  public final View commentsContainer;
  public final View shippingLayout;
  public final ImageView productImage;
  public final ElmerioTextView nameText;
  public final RecyclerView imagesList;
  public final com.elmerio.views.SendCommentCell commentCell;
  public final View optionsContainer;
  public final ElmerioTextView stockText;
  public final ElmerioTextView tvEditOptions;
  public final ImageView ivArrow;
  public final RecyclerView rvSelectedOption;
  public final View quanitiyContainer;
  public final ElmerioTextView skuText;
  public final QuantityItemView quantityView;
  public final OptionsView optionsView;
  public final View descriptionLayout;
  public final ElmerioTextView categoryText;
  public final ElmerioTextView tagsText;
  public final View containerInstallments;
  public final RecyclerView reviewsList;
  public final View installmentsView;
  public final View availabilityContainer;
  public final ElmerioTextView priceText;
  public final ElmerioTextView oldPriceText;
  public final ElmerioTextView selectBranchText;
  public final RecyclerView variantsList;

  public ProductDetailsBinding8(View root) {
    // The base class receives the root first; each lookup below then searches that root's tree,
    // and an id absent from the inflated layout leaves its field null.
    super(root);
    tabLayout = root.findViewById(R.id.tabLayout);
    tabsContainer = root.findViewById(R.id.tabsContainer);
    seperateTabIdicator = root.findViewById(R.id.seperateTabIdicator);
    seperateTabIdicatorDefault = root.findViewById(R.id.seperateTabIdicatorDefault);
    containerDetails = root.findViewById(R.id.containerDetails);
    webViewContainer = root.findViewById(R.id.webViewContainer);
    webView = root.findViewById(R.id.webView);
    tvShowMoreWebTextContainer = root.findViewById(R.id.tvShowMoreWebTextContainer);
    readMoreText = root.findViewById(R.id.readMoreText);
    zoomImage = root.findViewById(R.id.zoomImage);
    commentsContainer = root.findViewById(R.id.commentsContainer);
    shippingLayout = root.findViewById(R.id.shippingLayout);
    productImage = root.findViewById(R.id.productImage);
    nameText = root.findViewById(R.id.nameText);
    imagesList = root.findViewById(R.id.imagesList);
    // findViewById is generic, so each assignment is cast at run time to the field's type; a view
    // of another class under the same id throws ClassCastException while the constructor runs.
    commentCell = root.findViewById(R.id.commentCell);
    optionsContainer = root.findViewById(R.id.optionsContainer);
    stockText = root.findViewById(R.id.stockText);
    tvEditOptions = root.findViewById(R.id.tvEditOptions);
    ivArrow = root.findViewById(R.id.ivArrow);
    rvSelectedOption = root.findViewById(R.id.rvSelectedOption);
    quanitiyContainer = root.findViewById(R.id.quanitiyContainer);
    skuText = root.findViewById(R.id.skuText);
    quantityView = root.findViewById(R.id.quantityView);
    optionsView = root.findViewById(R.id.optionsView);
    descriptionLayout = root.findViewById(R.id.descriptionLayout);
    categoryText = root.findViewById(R.id.categoryText);
    tagsText = root.findViewById(R.id.tagsText);
    containerInstallments = root.findViewById(R.id.containerInstallments);
    reviewsList = root.findViewById(R.id.reviewsList);
    installmentsView = root.findViewById(R.id.installmentsView);
    availabilityContainer = root.findViewById(R.id.availabilityContainer);
    priceText = root.findViewById(R.id.priceText);
    oldPriceText = root.findViewById(R.id.oldPriceText);
    selectBranchText = root.findViewById(R.id.selectBranchText);
    variantsList = root.findViewById(R.id.variantsList);
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent is still used for the
   * root's layout params. The result is cast to this type, which holds only if the binding
   * DataBindingUtil builds for R.layout.product_details8 is this class.
   */
  public static ProductDetailsBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.product_details8, parent, attachToParent);
  }
}
