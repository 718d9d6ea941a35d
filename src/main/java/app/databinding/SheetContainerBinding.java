/*
 * Exposes a sheet's title, close icon and two content slots, and the calling sheet fills one of
 * the slots. Nothing is bound from data, so showing content means adding views to items or
 * container by hand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/sheet_container, a sheet with a title, close, and what it shows: a list of
 * lines ([items]) or a view put in its frame ([container]) — the product page's tags and
 * installments sheets, a web view's custom view, the digital cards' product page.
 */
public final class SheetContainerBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleText;
    public final ElmerioIcons closeIcon;
    public final LinearLayout items;
    public final FrameLayout container;

    public SheetContainerBinding(View root) {
        super(root);
        // The ids (sheetTitle, sheetClose, sheetItems, sheetContainer) differ from the field
        // names, so searching the layout by id leads to these lookups, not to the fields.
        titleText = root.findViewById(R.id.sheetTitle);
        closeIcon = root.findViewById(R.id.sheetClose);
        items = root.findViewById(R.id.sheetItems);
        container = root.findViewById(R.id.sheetContainer);
    }

    public static SheetContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding DataBindingUtil maps to sheet_container, cast here to this class.
        // When attachToParent is true, the root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_container, parent, attachToParent);
    }
}
