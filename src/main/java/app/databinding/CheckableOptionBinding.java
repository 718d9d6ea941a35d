package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds both a check box and a radio button, so a single layout can serve either
 * selection mode.
 */
public abstract class CheckableOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final AppCompatCheckBox checkBox;
  
  public final ElmerioIcons icon;
  
  public final AppCompatRadioButton radioButton;
  
  public final ElmerioTextView subtitleTextView;
  
  public final ElmerioTextView titleTextView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public CheckableOptionBinding(Object paramObject, View paramView, AppCompatCheckBox paramAppCompatCheckBox, ElmerioIcons paramElmerioIcons, AppCompatRadioButton paramAppCompatRadioButton, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2) {
    // The 0 passed here is the same value as DEFAULT_FLAG. Title and subtitle share a type, so
    // their order is fixed only by position.
    super(paramView, 0, paramObject);
    this.checkBox = paramAppCompatCheckBox;
    this.icon = paramElmerioIcons;
    this.radioButton = paramAppCompatRadioButton;
    this.titleTextView = paramElmerioTextView1;
    this.subtitleTextView = paramElmerioTextView2;
  }
}
