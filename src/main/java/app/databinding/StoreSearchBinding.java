/*
 * Binds the search toolbar. The view constructor looks up each toolbar view by id and wraps a
 * ViewStub in a ViewStubProxy linked back to this binding. It clears the root tag, stores the
 * binding on the root and schedules a bind. On that bind, executeBindings passes the search view,
 * its input background color and 160.0 to c_2.z, then runs the stub binding's pending work once
 * the stub is inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.store.search.views.CustomSearchView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elmerio.R;

/**
 * Binding of layout/search_toolbar, the home page's search toolbar (SearchToolbarView): the
 * views AbstractSearchToolbarBinding holds, found by their ids; the search field gets the input
 * background.
 */
public final class StoreSearchBinding extends AbstractSearchToolbarBinding {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public StoreSearchBinding(Object paramObject, View paramView, AppCompatImageView paramAppCompatImageView, ElmerioIcons paramElmerioIcons1, ElmerioIcons paramElmerioIcons2, ElmerioIcons paramElmerioIcons3, ElmerioIcons paramElmerioIcons4, CategoriesAndSearchView paramCategoriesAndSearchView, AppCompatImageView paramAppCompatImageView1, Toolbar paramToolbar, Barrier paramBarrier, ConstraintLayout paramConstraintLayout, ElmerioTextWithIconView paramElmerioTextWithIconView, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2, CustomSearchView paramCustomSearchView, ViewStubProxy paramViewModelDelegate) {
    super(paramObject, paramView, paramAppCompatImageView, paramElmerioIcons1, paramElmerioIcons2, paramElmerioIcons3, paramElmerioIcons4, paramCategoriesAndSearchView, paramAppCompatImageView1, paramToolbar, paramBarrier, paramConstraintLayout, paramElmerioTextWithIconView, paramElmerioTextView1, paramElmerioTextView2, paramCustomSearchView, paramViewModelDelegate);
  }
  
  public StoreSearchBinding(View root) {
    // Ids are passed in the base constructor's order, and a missing id passes null. The ViewStub
    // proxy is built here so the stub can be inflated later.
    this(null, root,
            root.findViewById(R.id.backButton),
            root.findViewById(R.id.cartIcon),
            root.findViewById(R.id.favoriteIcon),
            root.findViewById(R.id.menuIcon),
            root.findViewById(R.id.shareIcon),
            root.findViewById(R.id.categoriesSearchView),
            root.findViewById(R.id.logoImage),
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.barrier),
            root.findViewById(R.id.contentLayout),
            root.findViewById(R.id.titleWithIcon),
            root.findViewById(R.id.subtitleView),
            root.findViewById(R.id.priceView),
            root.findViewById(R.id.searchView),
            new ViewStubProxy((ViewStub) root.findViewById(R.id.includedBinding)));
    // Links the proxy to this binding, so a binding made when the stub inflates is tied to this
    // one.
    includedBinding.setContainingBinding(this);
    root.setTag(null);
    setRootTag(root);
    // invalidateAll goes last and sets the flags to 1, so the first pass styles the search view.
    invalidateAll();
  }

  /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
  public static StoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.search_toolbar, parent, attachToParent);
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // With dirtyFlags 1, the search view gets its background; with 0, that step is skipped.
    if ((l & 0x1L) != 0L)
      c_2.z(this.searchView, ViewDataBinding.getColorFromResource(this.searchView, R.color.input_background), 0.0F, 0, 160.0F, 0.0F, 0.0F, 0.0F, 0.0F); 
    // This step runs on every pass, flags or not. getBinding is null until the stub is inflated;
    // after that, the child's pending bindings execute together with the parent's.
    ViewDataBinding bindingInflater = this.includedBinding.getBinding();
    if (bindingInflater != null)
      bindingInflater.executePendingBindings(); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Looks only at this binding's own flags, not at those of the stub's binding.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    // Sets 1, the bit executeBindings tests before styling the search view.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    // Fifteen ids take slots 2 to 16, some written as literal ids.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_7f0a0742, 2);
    sViewsWithIds.put(2131363648, 3);
    sViewsWithIds.put(2131363788, 4);
    sViewsWithIds.put(2131363649, 5);
    sViewsWithIds.put(2131363948, 6);
    sViewsWithIds.put(2131362760, 7);
    sViewsWithIds.put(R.id.chain, 8);
    sViewsWithIds.put(R.id.dragDown, 9);
    sViewsWithIds.put(R.id.chains, 10);
    sViewsWithIds.put(R.id.bestChoice, 11);
    sViewsWithIds.put(R.id.allStates, 12);
    sViewsWithIds.put(2131364012, 13);
    sViewsWithIds.put(R.id.wrap_reverse, 14);
    sViewsWithIds.put(R.id.linear, 15);
    sViewsWithIds.put(2131364028, 16);
  }
}
