/*
 * Abstract binding for a time input row, holding a root ConstraintLayout, a TimeView and a label.
 * inflate uses layout/time_input, and DataBindingUtil returns the concrete binding generated for
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.TimeView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TimeInputBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final ConstraintLayout rootLayout;
  
  public final ElmerioTextView textLabel;
  
  public final TimeView timeView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  /**
   * Arguments come as root layout, time view, label, unlike DateInputBinding, where the picker
   * comes first; subclasses must keep this order.
   */
  public TimeInputBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, TimeView paramTimeView, ElmerioTextView paramElmerioTextView) {
    super(paramView, 0, paramObject);
    this.rootLayout = paramConstraintLayout;
    this.timeView = paramTimeView;
    this.textLabel = paramElmerioTextView;
  }

  public static TimeInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.time_input, parent, attachToParent);
  }
}
