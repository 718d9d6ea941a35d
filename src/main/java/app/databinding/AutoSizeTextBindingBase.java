/*
 * Keeps the row's layout and its title and value text views as final fields, assigned once in the
 * constructor, for the concrete binding and its callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import androidx.databinding.ViewDataBinding;

public abstract class AutoSizeTextBindingBase extends ViewDataBinding {
    public static final int sIncludeIndex = 0;
    public final LinearLayout mainLayout;
    public final ElmerioAutoTextSizeView titleText;
    public final ElmerioAutoTextSizeView valueText;

    /**
     * Order is layout, title, value, which matches slots 1, 2 and 3 in AutoSizeRowBinding.
     */
    public AutoSizeTextBindingBase(Object bindings, View root, LinearLayout mainLayout2, ElmerioAutoTextSizeView titleText2, ElmerioAutoTextSizeView valueText2) {
        super(root, 0, bindings);
        this.mainLayout = mainLayout2;
        this.titleText = titleText2;
        this.valueText = valueText2;
    }
}
