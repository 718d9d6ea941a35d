package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds both a check box and a radio button, so a single layout can serve either
 * selection mode (a value of a product option: its name, its extra price, an out-of-stock mark).
 */
public abstract class CheckableOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final AppCompatCheckBox cbOption;
  
  public final ElmerioIcons iconOutOfStock;
  
  public final AppCompatRadioButton rbOption;
  
  public final ElmerioTextView tvAmount;
  
  public final ElmerioTextView titleText;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public CheckableOptionBinding(Object paramObject, View paramView, AppCompatCheckBox paramAppCompatCheckBox, ElmerioIcons paramElmerioIcons, AppCompatRadioButton paramAppCompatRadioButton, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2) {
    // The 0 passed here is the same value as DEFAULT_FLAG. Title and subtitle share a type, so
    // their order is fixed only by position.
    super(paramView, 0, paramObject);
    this.cbOption = paramAppCompatCheckBox;
    this.iconOutOfStock = paramElmerioIcons;
    this.rbOption = paramAppCompatRadioButton;
    this.titleText = paramElmerioTextView1;
    this.tvAmount = paramElmerioTextView2;
  }

  /** A row of layout/checkable_option2 (a product option's value, OptionValuesAdapter2). */
  public static CheckableOptionBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.checkable_option2, null, false);
  }
}
