/*
 * Inflates a currency row and wraps its root, finding the name view by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmerio.R;

/** Binding of layout/item_currency, a currency's row (MultiTypeAdapter mode 3): its name. */
public final class ItemCurrencyBinding extends ViewsOnlyBinding {
    public final TextView tvOptionName;

    public ItemCurrencyBinding(View root) {
        super(root);
        tvOptionName = root.findViewById(R.id.tv_option_name);
    }

    public static ItemCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching resolves the root's layout params against
        // parent; attaching is then done by hand, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCurrencyBinding(root);
    }
}
