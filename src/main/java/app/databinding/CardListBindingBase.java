/*
 * Holds the card_list layout's views as public final fields: a card, a list, a title, three
 * icon-and-text items and a footer. The constructor sets each field once. The two inflate methods
 * return the binding DataBindingUtil gives for R.layout.card_list, either under a parent or
 * detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the card_list layout; CardListBinding binds them. */
public abstract class CardListBindingBase extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.elmerio.views.widgets.ElmerioTextView title;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView firstItem;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView secondItem;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView thirdItem;
    public final com.elmerio.views.widgets.ElmerioTextView footer;

    /**
     * Each view is stored exactly as passed, so a null argument stays null for the binding's whole
     * life. The three item arguments share one type, so swapping two of them still compiles and
     * binds the wrong widget.
     */
    protected CardListBindingBase(Object _bindingComponent, android.view.View _root, androidx.cardview.widget.CardView card, androidx.recyclerview.widget.RecyclerView list, com.elmerio.views.widgets.ElmerioTextView title, com.elmerio.views.widgets.ElmerioTextWithIconView firstItem, com.elmerio.views.widgets.ElmerioTextWithIconView secondItem, com.elmerio.views.widgets.ElmerioTextWithIconView thirdItem, com.elmerio.views.widgets.ElmerioTextView footer) {
        super(_root, 0, _bindingComponent);
        this.card = card;
        this.list = list;
        this.title = title;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.footer = footer;
    }

    /**
     * root may be null only when attachToRoot is false. A non-null root also gives the new view
     * its layout parameters, even when it is not attached.
     */
    public static CardListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_list, root, attachToRoot);
    }

    /**
     * Same as passing a null root and false. The view gets no layout parameters from a container
     * and stays detached until the caller adds it.
     */
    public static CardListBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.card_list, null, false);
    }
}
