package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a tabbed list that uses the newer empty state view and a loading animation.
 */
public abstract class NewEmptyTabbedListBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final LottieAnimationView loadingAnimation;

  public final NewEmptyStateView newEmptyState;

  public final RecyclerView recyclerView;

  public final ElmerioSwipeToRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  public NewEmptyTabbedListBinding(Object _bindingComponent, View _root,
      LottieAnimationView loadingAnimation, NewEmptyStateView newEmptyState,
      RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout, TabLayout tabLayout) {
    // Zero observable fields are registered; all views are taken from the caller.
    super(_root, 0, _bindingComponent);
    this.loadingAnimation = loadingAnimation;
    this.newEmptyState = newEmptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  /** The language words the orders screen hands its binding (OrdersFragment). */
  public com.elmerio.models.LanguageWords languageWords;

  /** The empty state, under the name the orders screen reads it by. */
  public NewEmptyStateView getEmptyState() {
    return newEmptyState;
  }

  /** The empty state, under the name the orders' tab listener reads it by (OrderTabListener). */
  public NewEmptyStateView getOrdersEmptyState() {
    return newEmptyState;
  }

  /** Inflates layout/new_empty_tabbed_list with its views looked up by id. */
  public static NewEmptyTabbedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.elmerio.R.layout.new_empty_tabbed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new NewEmptyTabbedListBindingImpl(root);
  }
}
