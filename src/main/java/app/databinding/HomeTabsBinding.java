/*
 * Abstract binding that keeps six views of a row as final fields: four text views (title,
 * description, price, tag) and two icons. Subclasses fill them through the constructor.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeTabsBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ElmerioTextView title;
    public final ElmerioIcons ic;
    public final ElmerioIcons lc;
    public final ElmerioTextView description;
    public final ElmerioTextView price;
    public final ElmerioTextView tagText;

    /**
     * Parameter order differs from field order: the second ElmerioIcons argument becomes lc, and
     * tagText comes last. SettingItemBinding passes its slots in this order.
     */
    public HomeTabsBinding(Object obj, View view, ElmerioTextView salsaTextView, ElmerioIcons salsaIcons, ElmerioIcons salsaIcons2, ElmerioTextView salsaTextView2, ElmerioTextView salsaTextView3, ElmerioTextView tagText) {
        super(view, 0, obj);
        this.title = salsaTextView;
        this.ic = salsaIcons;
        this.lc = salsaIcons2;
        this.description = salsaTextView2;
        this.price = salsaTextView3;
        this.tagText = tagText;
    }
}
