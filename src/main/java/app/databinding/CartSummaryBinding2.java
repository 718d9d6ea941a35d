package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the cart_summary3 layout; CartSummaryBinding3 binds them. */
public abstract class CartSummaryBinding2 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout summaryTextLabel;
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    public final com.elmerio.views.widgets.ElmerioTextView summaryText;
    public final com.elmerio.views.widgets.ElmerioTextView view1;
    public final com.elmerio.views.widgets.ElmerioTextView value;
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

    public static CartSummaryBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_summary3, root, attachToRoot);
    }

    public static CartSummaryBinding2 inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_summary3, null, false);
    }
}
