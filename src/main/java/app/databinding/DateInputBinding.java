/*
 * Abstract binding for a date input row, holding the DateView, the root ConstraintLayout and a
 * label. It inflates layout/date_input through DataBindingUtil, which hands back the concrete
 * binding generated for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DateInputBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final DateView dateView;
  
  public final ConstraintLayout rootLayout;
  
  public final ElmerioTextView textLabel;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  /**
   * Arguments arrive as date view, root layout, label; a subclass must forward its views in this
   * order.
   */
  public DateInputBinding(Object paramObject, View paramView, DateView paramDateView, ConstraintLayout paramConstraintLayout, ElmerioTextView paramElmerioTextView) {
    super(paramView, 0, paramObject);
    this.dateView = paramDateView;
    this.rootLayout = paramConstraintLayout;
    this.textLabel = paramElmerioTextView;
  }

  /**
   * With attachToParent true, the inflated root is added to parent.
   */
  public static DateInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.date_input, parent, attachToParent);
  }
}
