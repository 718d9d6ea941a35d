/*
 * Abstract data binding base for table_info. The constructor takes the layout's views under
 * generic names (icons, tableLayout, linearLayout, textView) and stores them as submitButtonView,
 * contentTableLayout, linearLayout and titleView. languageWords is a public field with no
 * invalidation, so writing it does not by itself schedule a rebind. The inflate helpers create the
 * concrete subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the table_info layout, a name and value table in a sheet (a product's
 * custom fields, CustomFieldsSheetFragment): the title, the table and the close button;
 * TableInfoBinding binds them.
 */
public abstract class OrderProductOptionsSheetBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons submitButtonView;
    public final android.widget.TableLayout contentTableLayout;
    public final android.widget.LinearLayout linearLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * Public and written directly, so a new value reaches the views only when something else
     * requests a rebind.
     */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * A subclass must pass the views in this order (icons, table, layout, text), which is the
     * order the fields are assigned in below.
     */
    protected OrderProductOptionsSheetBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons icons, android.widget.TableLayout tableLayout, android.widget.LinearLayout linearLayout, com.elmerio.views.widgets.ElmerioTextView textView) {
        super(_root, 0, _bindingComponent);
        // The icons view is stored as submitButtonView, so code that uses the close control
        // reaches it under this name.
        this.submitButtonView = icons;
        this.contentTableLayout = tableLayout;
        this.linearLayout = linearLayout;
        this.titleView = textView;
    }

    /**
     * Returns the mapper's binding for table_info, cast to this base at the call site.
     */
    public static OrderProductOptionsSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.table_info, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root's layout params wait until the sheet adds the view.
     */
    public static OrderProductOptionsSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.table_info, null, false);
    }
}
