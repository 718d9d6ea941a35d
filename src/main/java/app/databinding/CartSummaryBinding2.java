/*
 * Holds the cart bar's views as final fields, plus a protected words variable for subclasses. Four
 * getters map the menu's names onto those views, so the menu can use its own names while the
 * layout keeps its ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


/** Views and variables of the menu's cart bar (layout view_restaurant_total); CartSummaryBinding3 binds them. */
public abstract class CartSummaryBinding2 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout summaryTextLabel;
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    public final com.elmerio.views.widgets.ElmerioTextView summaryText;
    public final com.elmerio.views.widgets.ElmerioTextView view1;
    public final com.elmerio.views.widgets.ElmerioTextView value;
    /**
     * Left null by this constructor. Only subclasses can assign it.
     */
    protected com.elmerio.models.LanguageWords words;

    protected CartSummaryBinding2(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout summaryLayout, androidx.constraintlayout.widget.ConstraintLayout summaryTextLabel, androidx.appcompat.widget.AppCompatImageView arrowIcon, com.elmerio.views.widgets.ElmerioTextView summaryText, com.elmerio.views.widgets.ElmerioTextView view1, com.elmerio.views.widgets.ElmerioTextView value) {
        super(_root, 0, _bindingComponent);
        this.summaryLayout = summaryLayout;
        this.summaryTextLabel = summaryTextLabel;
        this.arrowIcon = arrowIcon;
        this.summaryText = summaryText;
        this.view1 = view1;
        this.value = value;
    }

    /** The cart bar's views under the names the menu gives them (MenuFragment). */
    public View getCartContainer() {
        // The part the menu shows or hides is the inner summaryTextLabel, not summaryLayout, which
        // getBtnSendOrder returns instead.
        return summaryTextLabel;
    }

    public android.widget.TextView getTxtItemCount() {
        // The return type is a plain TextView, so callers can set the count without the widget's
        // own type.
        return view1;
    }

    public android.widget.TextView getTxtTotalAmount() {
        // Returns the same view held in the value field, so text written through either path shows
        // in one place.
        return value;
    }

    public View getBtnSendOrder() {
        // The send action uses summaryLayout, the outer layout. A tap anywhere in it that no child
        // consumes reaches its click listener.
        return summaryLayout;
    }
}
