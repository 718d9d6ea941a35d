/*
 * Wraps a payment_disable view and finds its title, message and close control by id once, in the
 * constructor. Texts and click handling are left to the sheet that uses it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/payment_disable, the payment notice (PaymentDisableSheetFragment). */
public final class PaymentDisableBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleView;
    public final ElmerioTextView messageView;
    /**
     * The close control is a text view, so the sheet sets its click listener on it.
     */
    public final ElmerioTextView closeButton;

    /**
     * None of the lookups is checked; an absent id leaves its field null with no error.
     */
    public PaymentDisableBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.titleView);
        messageView = root.findViewById(R.id.messageView);
        closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * Returns the mapper's binding for payment_disable, cast to this class at the call site.
     */
    public static PaymentDisableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_disable, parent, attachToParent);
    }
}
