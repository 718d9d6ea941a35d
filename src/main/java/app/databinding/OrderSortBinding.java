/*
 * Concrete binding for the order options sheet that sets its title from the language words' orders
 * page. executeBindings takes and clears the dirty bits under the lock. When bit 0 or bit 1 is
 * set, it walks from the words to their pages and the orders map, reads the order_options entry
 * and writes it to the title view. invalidateAll sets bit 1, so the parent's inflate always fills
 * the title on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmerio.R;

public final class OrderSortBinding extends OrderOptionsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only index 2 is registered. The list and title views are found with findViewById in the
        // parent's inflate, not through this table.
        sViewsWithIds.put(R.id.view_7f0a0642, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageWords E = this.languageWords;
        // bit 0: language words, bit 1: full rebind
        long wordsDirty = dirtyFlags & 0x3L;
        String orderOptions = null;
        if (wordsDirty != 0) {
            LanguageWords.PagesWords EPages;
            if (E != null) {
                EPages = E.getPages();
            } else {
                EPages = null;
            }
            LanguageWords.ElmerioHashMap EPagesOrders;
            if (EPages != null) {
                EPagesOrders = EPages.getOrders();
            } else {
                EPagesOrders = null;
            }
            // If the words, their pages or the orders map is null, orderOptions stays null and the
            // title is set to null text.
            if (EPagesOrders != null) {
                orderOptions = EPagesOrders.get("order_options");
            }
        }
        if (wordsDirty != 0) {
            TextViewBindingAdapter.setText(titleView, orderOptions);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public OrderSortBinding(Object bindingComponent, View root, RecyclerView listView, ElmerioTextView titleView) {
        super(bindingComponent, root, listView, titleView);
    }
}
