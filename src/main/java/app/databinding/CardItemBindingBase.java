/*
 * Holds the card_item2 layout's ConstraintLayout container as the one final field that subclasses
 * set. The static inflate methods inflate card_item2 through DataBindingUtil and return its
 * binding cast to this type, so the layout must map to one of those subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the card_item2 layout; CardItemBinding2 and ContentLayoutBinding and ProductDetailsBinding2 binds them. */
public abstract class CardItemBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    protected CardItemBindingBase(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }

    public static CardItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_item2, root, attachToRoot);
    }

    /**
     * With no parent, the card's XML layout params are not applied until a caller adds it.
     */
    public static CardItemBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.card_item2, null, false);
    }
}
