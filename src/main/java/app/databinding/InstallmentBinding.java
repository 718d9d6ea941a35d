/*
 * Abstract binding base with an icon and a title text fixed at construction, plus an installment
 * model field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.ProductDetails;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class InstallmentBinding extends ViewDataBinding {

    /**
     * Public and not final, so it can be replaced after construction; it starts null.
     */
    public ProductDetails.ServicesBlocks.Installment mInstallment;
    public final AppCompatImageView iconView;
    public final ElmerioTextView titleText;

    public InstallmentBinding(Object _bindingComponent, View _root, AppCompatImageView iconView,ElmerioTextView titleText) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.titleText = titleText;
    }

}
