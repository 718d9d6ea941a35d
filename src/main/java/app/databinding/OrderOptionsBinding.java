/*
 * Base binding of the order options sheet. It keeps the list and title views and a language words
 * variable, and its inflate creates the concrete OrderSortBinding. Setting the words triggers a
 * full rebind, which that subclass uses to refresh the title text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderOptionsBinding extends ViewDataBinding {
    public static final int NO_ID;
    public LanguageWords languageWords;
    public final RecyclerView listView;
    public final ElmerioTextView titleView;

    static {
        NO_ID = 0;
    }

    public OrderOptionsBinding(Object bindingComponent, View root, RecyclerView listView, ElmerioTextView titleView) {
        super(root, 0, bindingComponent);
        this.listView = listView;
        this.titleView = titleView;
    }

    /** The words the title comes from (OrderOptionsSheetFragment). */
    public LanguageWords getWords() {
        return languageWords;
    }

    public void setWords(LanguageWords words) {
        languageWords = words;
        // This marks the whole binding dirty rather than one field bit, so each setWords call
        // rewrites all bound text on the next pass.
        invalidateAll();
    }

    /** The order's actions. */
    public RecyclerView getList() {
        return listView;
    }

    /** Layout/order_options, an order's options sheet. */
    public static OrderOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then the root is added only when asked. The
        // parent still supplies layout params in both cases.
        View root = inflater.inflate(com.elmerio.R.layout.order_options, parent, false);
        if (attachToParent) parent.addView(root);
        OrderOptionsBinding binding = new OrderSortBinding(null, root, root.findViewById(com.elmerio.R.id.orderOptionsList),
                root.findViewById(com.elmerio.R.id.orderOptionsTitle));
        binding.invalidateAll();
        return binding;
    }
}
