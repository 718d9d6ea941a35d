/*
 * Collects the wishlist screen's views, each looked up once by id, plus a words field that the
 * fragment assigns. The refresh layout, grid, empty state and loader are separate views. The class
 * itself neither toggles them nor reads languageWords, and assigning that field schedules no
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/**
 * Binding of layout/fragment_empty_state_layout, the wishlist (WishListFragment): the
 * pull-to-refresh grid of products, its empty state and the loader over it.
 */
public final class FragmentEmptyStateLayoutBinding extends ViewsOnlyBinding {
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final NewEmptyStateView wishlistEmptyState;
    public final LottieAnimationView animationView;
    /** The words of the screen, set by the fragment. */
    public LanguageWords languageWords;

    public FragmentEmptyStateLayoutBinding(View root) {
        // ViewsOnlyBinding keeps the root; the lookups below search its subtree, and each yields
        // null when its id is missing.
        super(root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // wishlistEmptyState sits under the same root as recyclerView, and which one is visible is
        // left to the caller.
        wishlistEmptyState = root.findViewById(R.id.wishlistEmptyState);
        animationView = root.findViewById(R.id.animationView);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static FragmentEmptyStateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_empty_state_layout, parent, attachToParent);
    }
}
