/*
 * Carries the checkout summary's cart icon, container, item list and summary text as final view
 * fields, which the constructor sets in parameter order. The subclass binds them, and the two
 * static factories inflate the checkout_summary layout with or without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the checkout_summary layout; CheckoutSummaryBinding binds them. */
public abstract class BaseCheckoutSummaryBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons cartIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    /**
     * Only the reference is held; nothing here sets an adapter or layout manager on the list.
     */
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final com.elmerio.views.widgets.ElmerioTextView summaryText;

    protected BaseCheckoutSummaryBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons cartIcon, androidx.appcompat.widget.LinearLayoutCompat container, androidx.recyclerview.widget.RecyclerView itemsList, com.elmerio.views.widgets.ElmerioTextView summaryText) {
        super(_root, 0, _bindingComponent);
        this.cartIcon = cartIcon;
        this.container = container;
        this.itemsList = itemsList;
        this.summaryText = summaryText;
    }

    public static BaseCheckoutSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkout_summary, root, attachToRoot);
    }

    public static BaseCheckoutSummaryBinding inflate(LayoutInflater inflater) {
        // The detached form: the view has no parent, and its root layout attributes are ignored
        // until the caller adds it to one.
        return DataBindingUtil.inflate(inflater, R.layout.checkout_summary, null, false);
    }
}
