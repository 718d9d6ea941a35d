/*
 * Abstract data binding base for offer_header_item. It holds the constraint layout and the
 * OfferHeader that a subclass finds and passes in, and creates that subclass through
 * DataBindingUtil in the inflate helpers. It has no variables, so anything shown in the header is
 * set on paramOfferHeader directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the offer_header_item layout; OfferHeaderItemBinding binds them. */
public abstract class OfferHeaderItemBase extends ViewDataBinding {
    /**
     * The layout that holds the header in the row.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout;
    /**
     * The view that shows the offer; callers fill it through this field.
     */
    public final com.elmerio.views.offerComponents.OfferHeader paramOfferHeader;

    /**
     * Views are stored exactly as passed; null for either one is kept without a check.
     */
    protected OfferHeaderItemBase(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout, com.elmerio.views.offerComponents.OfferHeader paramOfferHeader) {
        super(_root, 0, _bindingComponent);
        this.paramConstraintLayout = paramConstraintLayout;
        this.paramOfferHeader = paramOfferHeader;
    }

    /**
     * Returns the mapper's binding for offer_header_item, cast to this base at the call site.
     */
    public static OfferHeaderItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.offer_header_item, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes are not applied until the view is added with
     * params.
     */
    public static OfferHeaderItemBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.offer_header_item, null, false);
    }
}
