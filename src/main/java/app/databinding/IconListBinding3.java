/*
 * Holds the color_cards layout's views as public final fields for the code that fills the cards:
 * three icons, three texts, two plain views and their container. The constructor only stores the
 * views a subclass hands it and looks nothing up. The two inflate overloads obtain the binding for
 * color_cards from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the color_cards layout; ColorCardsBinding binds them. */
public abstract class IconListBinding3 extends ViewDataBinding {
    public final android.view.View firstView;
    public final com.elmerio.views.widgets.ElmerioIcons iconStart;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View secondView;
    public final com.elmerio.views.widgets.ElmerioIcons iconEnd;
    public final com.elmerio.views.widgets.ElmerioIcons iconBottom;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView valueView;

    /**
     * The arguments map to fields only by position, and several share a type: three icons, three
     * texts and two views. A subclass that swaps two of them still compiles but wires the wrong
     * view, and a null argument leaves that field null.
     */
    protected IconListBinding3(Object _bindingComponent, android.view.View _root, android.view.View firstView, com.elmerio.views.widgets.ElmerioIcons iconStart, androidx.constraintlayout.widget.ConstraintLayout container, android.view.View secondView, com.elmerio.views.widgets.ElmerioIcons iconEnd, com.elmerio.views.widgets.ElmerioIcons iconBottom, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView subtitleView, com.elmerio.views.widgets.ElmerioTextView valueView) {
        super(_root, 0, _bindingComponent);
        this.firstView = firstView;
        this.iconStart = iconStart;
        this.container = container;
        this.secondView = secondView;
        this.iconEnd = iconEnd;
        this.iconBottom = iconBottom;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public static IconListBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.color_cards, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout params, so the container it
     * is later added to must supply them.
     */
    public static IconListBinding3 inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.color_cards, null, false);
    }
}
