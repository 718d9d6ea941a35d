/*
 * Abstract binding that exposes a quantity row's container, quantity view and text, each set once
 * from constructor arguments. Its inflate asks the data binding library for the quantity_item
 * layout with no parent. The result is therefore detached, and the caller must attach getRoot()
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityItemBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ElmerioTextView quantityText;
    public final QuantityItemView quantityItemView;
    public final ConstraintLayout containerQuantity;

    static {
        NO_ID = 0;
    }

    public QuantityItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            QuantityItemView quantityView, ElmerioTextView quantityText) {
        super(root, 0, bindingComponent);
        // The arguments arrive as container, quantity view and text, which is the reverse of the
        // order the fields are declared in.
        this.containerQuantity = rootLayout;
        this.quantityItemView = quantityView;
        this.quantityText = quantityText;
    }

    public static QuantityItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.quantity_item, null, false);
    }
}
