/*
 * Holds the views of the offer_list layout, a container with a header over two lists, as final
 * fields that a subclass fills in. The static inflate methods are the entry point: DataBindingUtil
 * inflates the layout, builds its binding and returns it cast to this type, so offer_list must map
 * to a subclass of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the offer_list layout; OfferListBinding binds them. */
public abstract class BaseOfferBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.recyclerview.widget.RecyclerView firstListView;
    public final androidx.recyclerview.widget.RecyclerView secondListView;
    public final com.elmerio.views.offerComponents.OfferHeader offerHeader;

    protected BaseOfferBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout containerLayout, androidx.recyclerview.widget.RecyclerView firstListView, androidx.recyclerview.widget.RecyclerView secondListView, com.elmerio.views.offerComponents.OfferHeader offerHeader) {
        super(_root, 0, _bindingComponent);
        this.containerLayout = containerLayout;
        this.firstListView = firstListView;
        this.secondListView = secondListView;
        this.offerHeader = offerHeader;
    }

    public static BaseOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.offer_list, root, attachToRoot);
    }

    /**
     * Inflates with no parent and unattached, so the layout params the XML gives the root are not
     * applied until a caller adds the view to a parent.
     */
    public static BaseOfferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.offer_list, null, false);
    }
}
