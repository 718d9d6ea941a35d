/*
 * Binds the store home screen's views through BaseStoreHomeBinding, which receives every view from
 * the constructor. A static map pairs fourteen view ids with slots 2 to 15. A dirty flag tracks
 * whether a rebind is pending: invalidateAll sets it and schedules a pass, and executeBindings
 * only clears it, because no view state is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.like.LikeButton;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import sections.HomeSections;

public final class StoreHomeBinding extends BaseStoreHomeBinding {
    /**
     * Keyed by view id, with the binding slot as the value. It is static, so it is filled once
     * when the class loads and shared by every instance.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Zero means nothing is pending. In this class only invalidateAll makes it nonzero, by setting
     * it to 0x1.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131363997, 2);
        viewIdToIndex.put(2131362308, 3);
        viewIdToIndex.put(2131363383, 4);
        viewIdToIndex.put(2131363120, 5);
        viewIdToIndex.put(2131362197, 6);
        viewIdToIndex.put(2131363710, 7);
        viewIdToIndex.put(2131363361, 8);
        viewIdToIndex.put(2131362053, 9);
        viewIdToIndex.put(2131363648, 10);
        viewIdToIndex.put(2131362672, 11);
        viewIdToIndex.put(2131362732, 12);
        viewIdToIndex.put(2131363948, 13);
        viewIdToIndex.put(2131362198, 14);
        viewIdToIndex.put(2131362236, 15);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use.
        // After this pass, hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by 0x1;
                // requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public StoreHomeBinding(Object bindingComponent, View root,
                            AppAdsView appAdsView,
                            AppBarLayout appBarLayout,
                            LikeButton productWishlistIconView,
                            LikeButton favBtn,
                            ImageView logoImageView,
                            ConstraintLayout searchViewContainer,
                            ImageView cartIconView,
                            PagerIndicator pagerIndicator,
                            RecyclerView bannersRecyclerView,
                            RecyclerView categoryList,
                            Toolbar toolbar,
                            ConstraintLayout titleContainer,
                            ElmerioTextWithIconView storeName,
                            ElmerioTextView storeMessage,
                            HomeSections homeSections) {
        // Several views share a type, such as the two LikeButtons, the two ImageViews and the two
        // RecyclerViews. A swapped pair would still compile but would bind the wrong views.
        super(bindingComponent, root, appAdsView, appBarLayout,
                productWishlistIconView, favBtn, logoImageView, searchViewContainer, cartIconView,
                pagerIndicator, bannersRecyclerView, categoryList, toolbar, titleContainer, storeName,
                storeMessage, homeSections);
    }
}
