/*
 * Wraps an inflated loyalty_program_fragment root and keeps its refresh layout and its list. Both
 * views are looked up by id once, in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/loyalty_program_fragment, the loyalty screen (LoyaltyProgramFragment): its
 * list (the header with the points and the tabs, then the tab's section) under pull to refresh.
 */
public final class LoyaltyProgramFragmentBinding extends ViewsOnlyBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshListener;
    public final androidx.recyclerview.widget.RecyclerView mrvLoyalty;

    /**
     * Both lookups search under root. An id missing from the layout leaves its field null and
     * throws nothing, because findViewById returns null.
     */
    public LoyaltyProgramFragmentBinding(View root) {
        super(root);
        swipeRefreshListener = root.findViewById(R.id.swipeRefreshListener);
        mrvLoyalty = root.findViewById(R.id.mrvLoyalty);
    }

    /**
     * Goes through DataBindingUtil, so the object returned is whatever binding the mapper creates
     * for this layout, cast to this class at the call site.
     */
    public static LoyaltyProgramFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_program_fragment, parent, attachToParent);
    }
}
