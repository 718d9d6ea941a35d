/*
 * Base data binding for a card layout that keeps final references to a title ElmerioTextView, two
 * ElmerioAutoTextSizeView views, a CardView and a RecyclerView, all supplied by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSummaryCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ElmerioAutoTextSizeView footerView;
    public final RecyclerView recyclerView;
    public final ElmerioAutoTextSizeView priceView;
    public final ElmerioTextView titleView;

    /**
     * The price and footer parameters share one type, so swapping them at a call site still
     * compiles; priceView is the second view argument and footerView the last.
     */
    public AbstractSummaryCardBinding(Object _bindingComponent, View _root, ElmerioTextView titleView, ElmerioAutoTextSizeView priceView, CardView cardView, RecyclerView recyclerView, ElmerioAutoTextSizeView footerView) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.priceView = priceView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
