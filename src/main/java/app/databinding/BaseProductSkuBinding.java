/*
 * Holds the product_sku layout's views, a separator and the weight and SKU titles and values, for
 * a subclass to fill through the constructor. Unlike its siblings it declares no static inflate
 * methods, so callers obtain the binding from DataBindingUtil or the subclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the product_sku layout, a product's weight and SKU table
 * (WeightAndSizeTableView): a separator, each value's title and the values; ProductSkuBinding binds
 * them.
 */
public abstract class BaseProductSkuBinding extends ViewDataBinding {
    public final android.view.View horizontalSep;
    public final com.elmerio.views.widgets.ElmerioTextView skuText;
    public final com.elmerio.views.widgets.ElmerioTextView weightText;
    public final com.elmerio.views.widgets.ElmerioTextView tvSku;
    public final com.elmerio.views.widgets.ElmerioTextView tvWeight;
    /**
     * Public and with no setter here, so assigning it only stores the words; the assignment by
     * itself schedules no rebind.
     */
    public com.elmerio.models.LanguageWords languageWords;

    protected BaseProductSkuBinding(Object _bindingComponent, android.view.View _root, android.view.View horizontalSep, com.elmerio.views.widgets.ElmerioTextView skuText, com.elmerio.views.widgets.ElmerioTextView weightText, com.elmerio.views.widgets.ElmerioTextView tvSku, com.elmerio.views.widgets.ElmerioTextView tvWeight) {
        super(_root, 0, _bindingComponent);
        this.horizontalSep = horizontalSep;
        this.skuText = skuText;
        this.weightText = weightText;
        this.tvSku = tvSku;
        this.tvWeight = tvWeight;
    }
}
