/*
 * Declares the fields of a product-options binding: two constraint layouts, a nested row binding,
 * an options view, a list and two text views. The constructor only hands the root, the value 1 and
 * the binding component up to ViewDataBinding, then stores each argument. Concrete subclasses must
 * supply executeBindings and any dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductOptionsBinding2 extends ViewDataBinding {

    public static final int NONE;
    public final ConstraintLayout container;
    public final ConstraintLayout content;
    /**
     * footer is a binding object, not a view, so the views in that row are reached through its own
     * fields.
     */
    public final IconTextRowBinding footer;
    public final OptionsView optionsView;
    public final RecyclerView optionsList;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;

    static {
        NONE = 0;
    }

    public ProductOptionsBinding2(Object _bindingComponent, View _root, ConstraintLayout container, ConstraintLayout content, IconTextRowBinding footer, OptionsView optionsView, RecyclerView optionsList, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(_root, 1, _bindingComponent);
        this.container = container;
        this.content = content;
        this.footer = footer;
        this.optionsView = optionsView;
        this.optionsList = optionsList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
