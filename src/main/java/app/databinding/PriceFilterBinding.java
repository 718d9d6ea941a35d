/*
 * Abstract data binding base for edit_text_form. It keeps the two price fields, the preset group
 * and the two labels that a subclass passes in, and creates that subclass through DataBindingUtil.
 * There are no variables, so the filter's holder reads and writes these views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views of the edit_text_form layout, the price filter (PriceFilterViewHolder): the from and to
 * fields, the preset ranges, and the custom and to labels; EditTextFormBinding binds them.
 */
public abstract class PriceFilterBinding extends ViewDataBinding {
    /**
     * This binding does no parsing; reading the field gives the raw text the user typed.
     */
    public final com.elmerio.views.widgets.ElmerioEditText etPriceFrom;
    /**
     * Paired with etPriceFrom; any check that the lower bound stays at or below the upper bound is
     * left to the caller.
     */
    public final com.elmerio.views.widgets.ElmerioEditText etPriceTo;
    /**
     * Being a RadioGroup, it keeps at most one preset checked at a time.
     */
    public final android.widget.RadioGroup rgPriceFilters;
    public final com.elmerio.views.widgets.ElmerioTextView tvCustom;
    public final com.elmerio.views.widgets.ElmerioTextView tvTo;

    /**
     * The views are stored as passed, with no lookups and no null checks.
     */
    protected PriceFilterBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioEditText etPriceFrom, com.elmerio.views.widgets.ElmerioEditText etPriceTo, android.widget.RadioGroup rgPriceFilters, com.elmerio.views.widgets.ElmerioTextView tvCustom, com.elmerio.views.widgets.ElmerioTextView tvTo) {
        super(_root, 0, _bindingComponent);
        this.etPriceFrom = etPriceFrom;
        this.etPriceTo = etPriceTo;
        this.rgPriceFilters = rgPriceFilters;
        this.tvCustom = tvCustom;
        this.tvTo = tvTo;
    }

    /**
     * Returns the mapper's binding for edit_text_form, cast to this base at the call site.
     */
    public static PriceFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_form, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root's layout params wait until the holder's view is added
     * to a parent.
     */
    public static PriceFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_form, null, false);
    }
}
