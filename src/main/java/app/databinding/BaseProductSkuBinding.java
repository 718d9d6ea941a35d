package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the product_sku layout; ProductSkuBinding binds them. */
public abstract class BaseProductSkuBinding extends ViewDataBinding {
    public final android.view.View skuText;
    public final com.elmerio.views.widgets.ElmerioTextView weightText;
    public final com.elmerio.views.widgets.ElmerioTextView view1;
    public final com.elmerio.views.widgets.ElmerioTextView view6;
    public final com.elmerio.views.widgets.ElmerioTextView view5;

    protected BaseProductSkuBinding(Object _bindingComponent, android.view.View _root, android.view.View skuText, com.elmerio.views.widgets.ElmerioTextView weightText, com.elmerio.views.widgets.ElmerioTextView view1, com.elmerio.views.widgets.ElmerioTextView view6, com.elmerio.views.widgets.ElmerioTextView view5) {
        super(_root, 0, _bindingComponent);
        this.skuText = skuText;
        this.weightText = weightText;
        this.view1 = view1;
        this.view6 = view6;
        this.view5 = view5;
    }

    public static BaseProductSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_sku, root, attachToRoot);
    }

    public static BaseProductSkuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_sku, null, false);
    }
}
