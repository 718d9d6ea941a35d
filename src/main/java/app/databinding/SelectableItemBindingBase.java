/*
 * Holds the selectable row's layout, icon and three text views as final fields, and offers an
 * inflate entry that creates the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBindingBase extends ViewDataBinding {
    public static final int sIncludeIndex = 0;
    public final ConstraintLayout layout;
    public final ElmerioIcons maliconsIcon;
    public final ElmerioTextView priceText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * Parameter order is layout, icon, title, subtitle, price, which differs from the field
     * declaration order; callers must pass by this list.
     */
    public SelectableItemBindingBase(View root, ConstraintLayout layout2, ElmerioIcons maliconsIcon2, ElmerioTextView titleText2, ElmerioTextView subtitleText2, ElmerioTextView priceText2, Object bindings) {
        super(root, 0, bindings);
        this.layout = layout2;
        this.maliconsIcon = maliconsIcon2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.priceText = priceText2;
    }

    /** A row of layout/selectable_item (the product page's quick order row). */
    public static SelectableItemBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached root without parent layout
        // params, which the caller attaches. The inferred cast fails if the layout's binding is
        // another type.
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.selectable_item, null, false);
    }
}
