/*
 * Base binding that holds a primary and a secondary text view for subclasses to fill; it stores
 * both references at construction and binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final com.elmerio.views.widgets.ElmerioTextView primaryText;
    public final com.elmerio.views.widgets.ElmerioTextView secondaryText;
    /**
     * Both text views are kept exactly as passed, with no null check.
     */
    public AbstractTwoTextBinding(Object _bindingComponent, View _root
        , com.elmerio.views.widgets.ElmerioTextView primaryText, com.elmerio.views.widgets.ElmerioTextView secondaryText
    ) {
        super(_root, 0, _bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
