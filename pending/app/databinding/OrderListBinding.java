/*
 * Binds a layout whose root is a ConstraintLayout. A static table maps 27 view ids to array slots,
 * and the constructor asks mapBindings for a 28-slot array, casts each slot to its expected widget
 * type and passes the results to the HomePageCacheFlow constructor. After that it clears the
 * root's tag, calls setRootTag and marks the binding dirty. The three overridden methods share
 * dirtyFlags under the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it without writing
 * to any view.
 */
package app.databinding;

import com.elmerio.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderListBinding extends HomePageCacheFlow {
    /**
     * Built once in the static initializer and only read afterwards. Each key is a view id, and
     * each value is that view's index in the array mapBindings returns.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as dirty before the constructor's invalidateAll
     * call narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    static {
        sViewIds = new SparseIntArray();
        // Indices 1 to 27 plus the root at 0 give the 28 slots requested from mapBindings below. Adding an
        // id here means raising that count as well.
        sViewIds.put(R.id.city_container, 1);
        sViewIds.put(R.id.group_sub_noia_gebpgtrmi, 2);
        sViewIds.put(R.id.calc_municipal_tax_switch, 3);
        sViewIds.put(R.id.certificate_btn, 4);
        sViewIds.put(R.id.certificate_name_input, 5);
        sViewIds.put(R.id.city_cards_divider, 6);
        sViewIds.put(R.id.cart_title_view, 7);
        sViewIds.put(R.id.check_cart_icon, 8);
        sViewIds.put(R.id.group_sub_fext_rcedmynpx, 9);
        sViewIds.put(R.id.form_products_input, 10);
        sViewIds.put(R.id.item_view, 11);
        sViewIds.put(R.id.items_list_view, 12);
        sViewIds.put(R.id.item_quantity_view_rczupwcoj, 13);
        sViewIds.put(R.id.item_status_icon_lkvgicmzk, 14);
        sViewIds.put(R.id.filter_btn_gkteqopmc, 15);
        sViewIds.put(R.id.order_list_image_view, 16);
        sViewIds.put(R.id.group_sub_uociotha, 17);
        sViewIds.put(R.id.category_select, 18);
        sViewIds.put(R.id.order_list_price_view, 19);
        sViewIds.put(R.id.group_sub_hkobhmynn, 20);
        sViewIds.put(R.id.categories_list_view, 21);
        sViewIds.put(R.id.order_list_approve_icon, 22);
        sViewIds.put(R.id.group_sub_twlnuuwhe, 23);
        sViewIds.put(R.id.order_list_approve_btn_rmeskuiid, 24);
        sViewIds.put(R.id.list_selector_btn, 25);
        sViewIds.put(R.id.content_min_height, 26);
        sViewIds.put(R.id.selected_variation, 27);
    }
    public OrderListBinding(View root) {
        Object[] objects = HomePageCacheFlow.mapBindings(root, 28, null, sViewIds);
        // Slots are read by index, not by the order of the table: slot 15 is the view with id
        // filter_btn_gkteqopmc, which is cast to ConstraintLayout and handed on as nameContainer.
        // A view whose type does not match its cast throws ClassCastException here.
        ConstraintLayout nameContainer = (ConstraintLayout) objects[15];
        ConstraintLayout accountId = (ConstraintLayout) objects[1];
        // These views are only cast for their type; the superclass does not take them.
        AppCompatImageView back2btn = (AppCompatImageView) objects[6];
        AppCompatImageView cartItemView = (AppCompatImageView) objects[19];
        AppCompatImageView cartListBtn = (AppCompatImageView) objects[13];
        ElmerioIcons iconLabelBinding = (ElmerioIcons) objects[16];
        ElmerioIcons emptyStateBinding = (ElmerioIcons) objects[4];
        ElmerioIcons hiddenSwitch = (ElmerioIcons) objects[11];
        ConstraintLayout imageContainer = (ConstraintLayout) objects[22];
        ConstraintLayout loadingStateBinding = (ConstraintLayout) objects[3];
        FrameLayout flowBindingFunding = (FrameLayout) objects[9];
        super(null, root, nameContainer, accountId, imageContainer, loadingStateBinding, (RecyclerView) objects[21], (RecyclerView) objects[2], (RecyclerView) objects[8], (ConstraintLayout) objects[10], (ElmerioTextView) objects[17], (ElmerioTextView) objects[18], (ElmerioTextView) objects[23], (ElmerioTextView) objects[7], (ElmerioTextView) objects[5], (ElmerioTextWithIconView) objects[27], (ElmerioTextView) objects[14], (ElmerioTextView) objects[12], (ElmerioTextView) objects[20], (View) objects[26], (ElmerioWebView) objects[25], (ConstraintLayout) objects[24]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Registration must come after super. invalidateAll is called last, so the first rebind is requested
        // only once every field is set.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag value any method here sets, and any non-zero value counts as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
