/*
 * Exposes the nine views of a cart row as final fields: the product's image, title, quantity and
 * cost, the kuponText view, a nested list, a divider and two containers. The constructor only
 * stores the views it is given, in parameter order, and the subclass does the binding. Both static
 * factories inflate the cart_item layout through the data binding utility; the shorter one uses no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the cart_item layout; CartItemBinding binds them. */
public abstract class BaseCartItemBinding extends ViewDataBinding {
    public final android.widget.ImageView productImage;
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout costContainer;
    /**
     * A list nested inside the row; this class keeps only the reference and sets no adapter or
     * layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    public final android.view.View infoDivider;
    public final com.elmerio.views.widgets.ElmerioTextView productTitle;
    public final com.elmerio.views.widgets.ElmerioTextView kuponText;
    public final com.elmerio.views.widgets.ElmerioTextView productQuantity;
    public final com.elmerio.views.widgets.ElmerioTextView productCost;

    protected BaseCartItemBinding(Object _bindingComponent, android.view.View _root, android.widget.ImageView productImage, androidx.constraintlayout.widget.ConstraintLayout mainContainer, androidx.constraintlayout.widget.ConstraintLayout costContainer, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View infoDivider, com.elmerio.views.widgets.ElmerioTextView productTitle, com.elmerio.views.widgets.ElmerioTextView kuponText, com.elmerio.views.widgets.ElmerioTextView productQuantity, com.elmerio.views.widgets.ElmerioTextView productCost) {
        super(_root, 0, _bindingComponent);
        this.productImage = productImage;
        this.mainContainer = mainContainer;
        this.costContainer = costContainer;
        this.recyclerView = recyclerView;
        this.infoDivider = infoDivider;
        this.productTitle = productTitle;
        this.kuponText = kuponText;
        this.productQuantity = productQuantity;
        this.productCost = productCost;
    }

    public static BaseCartItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_item, root, attachToRoot);
    }

    public static BaseCartItemBinding inflate(LayoutInflater inflater) {
        // Without a parent, the row's root layout attributes are dropped; when the row's size must
        // follow a list, use the three-argument form with the list as root and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.cart_item, null, false);
    }
}
