/*
 * Holds the cart summary's views as final fields fixed by the constructor: the checkout button,
 * notify, shipping, two tax-included texts and the total. A protected mLanguageWords variable can
 * be assigned only by subclasses. The two inflate methods return the binding for
 * R.layout.cart_summary, one under a given parent and one detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the cart_summary layout; CartSummaryBinding binds them. */
public abstract class CartSummaryBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView checkoutButton;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView notifyView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView shippingView;
    public final com.elmerio.views.widgets.ElmerioTextView taxIncludedView;
    public final com.elmerio.views.widgets.ElmerioTextView taxIncludedViewTV;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView totalView;
    /**
     * Null until a subclass sets it. Nothing in this class reads it.
     */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * Arguments follow the field order. notifyView, shippingView and totalView share a type, as do
     * the two tax texts, so swapping two of them compiles and binds the wrong widget.
     */
    protected CartSummaryBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView checkoutButton, com.elmerio.views.widgets.ElmerioTextWithIconView notifyView, com.elmerio.views.widgets.ElmerioTextWithIconView shippingView, com.elmerio.views.widgets.ElmerioTextView taxIncludedView, com.elmerio.views.widgets.ElmerioTextView taxIncludedViewTV, com.elmerio.views.widgets.ElmerioTextWithIconView totalView) {
        super(_root, 0, _bindingComponent);
        this.checkoutButton = checkoutButton;
        this.notifyView = notifyView;
        this.shippingView = shippingView;
        this.taxIncludedView = taxIncludedView;
        this.taxIncludedViewTV = taxIncludedViewTV;
        this.totalView = totalView;
    }

    /**
     * With attachToRoot true the view joins root, and root must be non-null. With false, a
     * non-null root still lends its layout parameters.
     */
    public static CartSummaryBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_summary, root, attachToRoot);
    }

    /**
     * Same as passing a null root and false: no container supplies layout parameters until the
     * caller adds the view.
     */
    public static CartSummaryBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_summary, null, false);
    }
}
