/*
 * Abstract binding that holds the quantity counter's minus and plus buttons, its edit field and
 * its container. It binds no variables, so the library base gets zero observed fields.
 * CounterRowBinding extends it and styles the container on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityCounterBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final AppCompatImageView minusButton;
    public final AppCompatImageView plusButton;
    public final ElmerioCounterEditText counter;
    public final ConstraintLayout container;

    static {
        NO_ID = 0;
    }

    public QuantityCounterBinding(Object bindingComponent, View root, AppCompatImageView minusButton,
            AppCompatImageView plusButton, ElmerioCounterEditText counter, ConstraintLayout container) {
        super(root, 0, bindingComponent);
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.counter = counter;
        this.container = container;
    }
}
