/*
 * Abstract binding for a price summary row that keeps three text views (title, subtitle and
 * price), each assigned once in the constructor. It declares no variables, so the library base is
 * given zero observed fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView priceView;

    static {
        NO_ID = 0;
    }

    public PriceSummaryBinding(Object bindingComponent, View root, ElmerioTextView titleView,
            ElmerioTextView subtitleView, ElmerioTextView priceView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
