/*
 * Abstract binding for the arrange_sort layout that holds four view references: an icon, a tab
 * container, an ArrangeTabView and a title. inflate hands the layout to DataBindingUtil, which
 * builds the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmerio.views.arrangeSort.ArrangeTabView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class ArrangeSortBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView iconView;
    public final ArrangeTabView arrangeTabs;
    public final LinearLayout tabContainer;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ArrangeSortBinding(Object component, View root, ImageView iconView, LinearLayout tabContainer, ArrangeTabView arrangeTabsView, ElmerioTextView titleText) {
        super(root, 0, component);

        this.iconView = iconView;
        this.tabContainer = tabContainer;
        this.arrangeTabs = arrangeTabsView;
        this.titleText = titleText;
    }

    public static ArrangeSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result reaches the ArrangeSortBinding return type through DataBindingUtil's generic
        // return; attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.arrange_sort, root, attachToRoot);
    }
}
