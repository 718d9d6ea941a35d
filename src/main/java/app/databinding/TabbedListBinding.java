/*
 * Abstract binding for a tabbed list screen. It keeps the empty state, loading animation, list,
 * refresh layout and tab layout as final fields set in the constructor, plus a mutable
 * mLanguageWords field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedListBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  /**
   * Not final and assigned nowhere in this class; writing it requests no rebind by itself.
   */
  public LanguageWords mLanguageWords;

  public final EmptyStateView emptyState;

  public final LottieAnimationView loadingLayout;

  public final RecyclerView recyclerView;

  public final ElmerioSwipeToRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TabbedListBinding(Object _bindingComponent, View _root,
      EmptyStateView emptyState, LottieAnimationView loadingLayout, RecyclerView recyclerView,
      ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_root, 0, _bindingComponent);
    this.emptyState = emptyState;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
