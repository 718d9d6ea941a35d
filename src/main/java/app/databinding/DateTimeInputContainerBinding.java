/*
 * Abstract binding base for the date_time_input layout. It holds the date-time input, the root
 * layout and the title text as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class DateTimeInputContainerBinding extends ViewDataBinding {

    public static final int bindingVersion;
    public final DateTimeInputContainer dateTimeInput;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleText;

    static {
        bindingVersion = 0;
    }

    public DateTimeInputContainerBinding(Object _bindingComponent, View _root, DateTimeInputContainer dateTimeInput,ConstraintLayout rootLayout,ElmerioTextView titleText) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_root, 0, _bindingComponent);
        this.dateTimeInput = dateTimeInput;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }


  public static DateTimeInputContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The result is whatever binding DataBindingUtil maps date_time_input to, and the return cast
    // throws ClassCastException if that is another type. With attachToParent false, the parent
    // only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.date_time_input, parent, attachToParent);
  }
}
