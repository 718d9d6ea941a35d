package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the product details screen; holds every view the screen code reads, with no binding
 * logic of its own.
 */
public abstract class ProductDetailsBinding8 extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ConstraintLayout actionsLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout optionsLayout;

  public final ConstraintLayout priceLayout;

  public final TabLayout tabLayout;

  public final ImageView imgZoom;

  public final ImageView mainImg;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout quantityLayout;

  public final OptionsView optionsView;

  public final ConstraintLayout reviewLayout;

  public final QuantityItemView quantityView;

  public final RecyclerView imagesList;

  public final RecyclerView productVariants;

  public final RecyclerView reviewsList;

  public final RecyclerView similarProductsList;

  public final SendCommentCell commentCell;

  public final View divider;

  public final View overlayView;

  public final View topDivider;

  public final ElmerioTextView brand;

  public final ConstraintLayout descriptionLayout;

  public final ConstraintLayout footerLayout;

  public final ElmerioTextView category;

  public final ElmerioTextView discountPercentage;

  public final ElmerioTextView formerPrice;

  public final ElmerioTextView price;

  public final ElmerioTextView sku;

  public final LinearLayoutCompat tagsValue;

  public final ElmerioTextView stock;

  public final LinearLayoutCompat detailsContainer;

  public final ElmerioTextView tagsText;

  public final ElmerioTextView title;

  public final ElmerioTextView labelText;

  public final ElmerioWebView descriptionWeb;

  public final ConstraintLayout whislistBtn;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ProductDetailsBinding8(Object _bindingComponent, View _root,
      ConstraintLayout actionsLayout, ConstraintLayout headerLayout,
      ConstraintLayout optionsLayout, ConstraintLayout priceLayout, TabLayout tabLayout,
      ImageView imgZoom, ImageView mainImg, AppCompatImageView iconImage,
      ConstraintLayout quantityLayout, OptionsView optionsView, ConstraintLayout reviewLayout,
      QuantityItemView quantityView, RecyclerView imagesList, RecyclerView productVariants,
      RecyclerView reviewsList, RecyclerView similarProductsList, SendCommentCell commentCell,
      View divider, View overlayView, View topDivider, ElmerioTextView brand,
      ConstraintLayout descriptionLayout, ConstraintLayout footerLayout, ElmerioTextView category,
      ElmerioTextView discountPercentage, ElmerioTextView formerPrice, ElmerioTextView price,
      ElmerioTextView sku, LinearLayoutCompat tagsValue, ElmerioTextView stock,
      LinearLayoutCompat detailsContainer, ElmerioTextView tagsText, ElmerioTextView title,
      ElmerioTextView labelText, ElmerioWebView descriptionWeb, ConstraintLayout whislistBtn) {
    // Zero observable fields are registered, so this class takes no part in rebinding.
    super(_root, 0, _bindingComponent);
    // Every field is stored exactly as passed, so a subclass must keep the argument order matched
    // to these names. Many parameters share a type, such as ConstraintLayout, ElmerioTextView and
    // RecyclerView, so swapped arguments still compile and put the wrong view in a field with no
    // error.
    this.actionsLayout = actionsLayout;
    this.headerLayout = headerLayout;
    this.optionsLayout = optionsLayout;
    this.priceLayout = priceLayout;
    this.tabLayout = tabLayout;
    this.imgZoom = imgZoom;
    this.mainImg = mainImg;
    this.iconImage = iconImage;
    this.quantityLayout = quantityLayout;
    this.optionsView = optionsView;
    this.reviewLayout = reviewLayout;
    this.quantityView = quantityView;
    this.imagesList = imagesList;
    this.productVariants = productVariants;
    this.reviewsList = reviewsList;
    this.similarProductsList = similarProductsList;
    this.commentCell = commentCell;
    this.divider = divider;
    this.overlayView = overlayView;
    this.topDivider = topDivider;
    this.brand = brand;
    this.descriptionLayout = descriptionLayout;
    this.footerLayout = footerLayout;
    this.category = category;
    this.discountPercentage = discountPercentage;
    this.formerPrice = formerPrice;
    this.price = price;
    this.sku = sku;
    this.tagsValue = tagsValue;
    this.stock = stock;
    this.detailsContainer = detailsContainer;
    this.tagsText = tagsText;
    this.title = title;
    this.labelText = labelText;
    this.descriptionWeb = descriptionWeb;
    this.whislistBtn = whislistBtn;
  }
}
