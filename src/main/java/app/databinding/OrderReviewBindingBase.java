/*
 * Abstract data binding base for order_review. It keeps the back button, the status, review and
 * links texts passed in by a subclass, and a LanguageWords variable for that subclass's bindings.
 * The inflate helpers build the concrete binding through DataBindingUtil, so the type returned
 * depends on the mapper for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the order_review layout; OrderReviewBinding binds them. */
public abstract class OrderReviewBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView backHomeButton;
    public final com.elmerio.views.widgets.ElmerioTextView statusText;
    public final com.elmerio.views.widgets.ElmerioTextView reviewText;
    public final com.elmerio.views.widgets.ElmerioTextView redirectLinksTextView;
    /**
     * Protected and never set in this class; it is null until the subclass stores a value for its
     * bindings to read.
     */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * Unlike the other bases here, this constructor takes the binding component last, after the
     * four views, so a subclass passes its arguments in this order.
     */
    protected OrderReviewBindingBase(android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView backHomeButton, com.elmerio.views.widgets.ElmerioTextView statusText, com.elmerio.views.widgets.ElmerioTextView reviewText, com.elmerio.views.widgets.ElmerioTextView redirectLinksTextView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.backHomeButton = backHomeButton;
        this.statusText = statusText;
        this.reviewText = reviewText;
        this.redirectLinksTextView = redirectLinksTextView;
    }

    /**
     * Returns the mapper's binding for order_review, cast to this base at the call site.
     */
    public static OrderReviewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_review, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes wait until the caller adds the view with
     * params.
     */
    public static OrderReviewBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_review, null, false);
    }
}
