/*
 * Holds the two views of the icon_text_item3 layout, a constraint layout and a text-with-icon
 * view, which a subclass passes to the constructor. The inflate overloads get the binding for that
 * layout from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_text_item3 layout; IconTextItemBinding3 binds them. */
public abstract class IconTextItemBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView paramElmerioTextWithIconView;

    protected IconTextItemBase(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout paramConstraintLayout, com.elmerio.views.widgets.ElmerioTextWithIconView paramElmerioTextWithIconView) {
        super(_root, 0, _bindingComponent);
        this.paramConstraintLayout = paramConstraintLayout;
        this.paramElmerioTextWithIconView = paramElmerioTextWithIconView;
    }

    /**
     * The returned object is cast to this type, so if the library maps icon_text_item3 to a
     * binding of another class, the call fails with ClassCastException.
     */
    public static IconTextItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item3, root, attachToRoot);
    }

    public static IconTextItemBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text_item3, null, false);
    }
}
