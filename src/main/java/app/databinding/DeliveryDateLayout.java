/*
 * Wraps an already inflated summary view, finding its background, check box and quantity stepper
 * by id. It holds a public user variable for the caller to set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.elmerio.models.User;
import com.elmerio.R;
import com.elmerio.views.QuantityItemView;

/**
 * The gifting sheet's summary (its includedSummary): the gifts' quantity and the check that asks
 * for a delivery date, on a framed background; [user] is the customer who sends the gift.
 */
public final class DeliveryDateLayout extends ViewsOnlyBinding {
    public final View back;
    public final AppCompatCheckBox checkBox;
    public final QuantityItemView stepper;
    /**
     * Not set by the constructor. It stays null until a caller assigns the sender.
     */
    public User user;

    /**
     * There is no inflate method. stepper is found by the id quantityStepper, not by its own name.
     */
    public DeliveryDateLayout(View root) {
        super(root);
        back = root.findViewById(R.id.back);
        checkBox = root.findViewById(R.id.checkBox);
        stepper = root.findViewById(R.id.quantityStepper);
    }
}
