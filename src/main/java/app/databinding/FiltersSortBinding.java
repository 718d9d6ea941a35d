/*
 * Concrete binding for a filters-and-sort grid screen: it locates nine view slots, clears their
 * lookup tags and rebinds from a two-bit dirty mask. setLanguageWords raises bit 1 and
 * invalidateAll sets bit 2; executeBindings takes and clears the mask under the lock, writes the
 * categories map's "no_products" entry into the empty view's title when either bit is set, and
 * calls c_2.j on the loading view only for bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.FiltersView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.R;

public final class FiltersSortBinding extends BaseFiltersBinding {

	/**
	 * Ids for slots 3 to 8; slots 1 and 2 come from binding tags and slot 0 is the root, which is
	 * why mapBindings asks for 9.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public FiltersSortBinding(final Object bindingComponent, final View root, final FiltersView filters, final LottieAnimationView loader, final CoordinatorLayout view, final NewEmptyStateView emptyState, final RecyclerView gridRecycler, final CardView buttonsContainer, final ArrangeSortView arrangeSort, final ElmerioSwipeToRefreshLayout refreshLayout, final TabLayout colorsTab) {
		super(bindingComponent, root, filters, loader, view, emptyState, gridRecycler, buttonsContainer, arrangeSort, refreshLayout, colorsTab);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view2_6fb, 3);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0715, 4);
		VIEWS_WITH_IDS.put(R.id.view_7f0a02ed, 5);
		VIEWS_WITH_IDS.put(R.id.view_7f0a064f, 6);
		VIEWS_WITH_IDS.put(R.id.view_7f0a06c8, 7);
		VIEWS_WITH_IDS.put(R.id.view_7f0a06c9, 8);
	}
	public long dirtyFlags;

	/**
	 * Binds an inflated filters_sort: slot 0 is the root (mainView), 1 and 2 the tagged loader and
	 * empty state, 3 to 8 the views of the id table above.
	 */
	public FiltersSortBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(root, 9, null, VIEWS_WITH_IDS));
	}
	private FiltersSortBinding(final View root, final Object[] bindings) {
		// Slots reach the public constructor out of numeric order (5, 1, 0, 2, 6, 7, 8, 3, 4) to
		// match the parameter order the base constructor takes.
		this(null, root, (FiltersView) bindings[5], (LottieAnimationView) bindings[1], (CoordinatorLayout) bindings[0],
				(NewEmptyStateView) bindings[2], (RecyclerView) bindings[6], (CardView) bindings[7], (ArrangeSortView) bindings[8],
				(ElmerioSwipeToRefreshLayout) bindings[3], (TabLayout) bindings[4]);
		this.loadingView.setTag(null);
		this.emptyView.setTag(null);
		this.mainView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void setLanguageWords(LanguageWords languageWords) {
		this.languageWords = languageWords;
		synchronized(this) {
			// Bit 1 marks the words as changed.
			this.dirtyFlags |= 1;
		}
		requestRebind();
	}
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.elmerio.models.LanguageWords getLanguageWords = this.languageWords;
		java.lang.String languageStringsGet = null;
		// Mask 3 means either bit: after invalidateAll the flags are 2, which still passes, so a
		// full rebind refreshes the title too. Each level is null-checked, so a null words object
		// or missing map leaves the string null and the title is set to null.
		if((dirtyFlags & 3) != 0) {
			LanguageWords.PagesWords getPages = null;
			if(getLanguageWords != null) {
				getPages = getLanguageWords.getPages();
			}
			LanguageWords.ElmerioHashMap getCategories = null;
			if(getPages != null) {
				getCategories = getPages.getCategories();
			}
			if(getCategories != null) {
				languageStringsGet = getCategories.get("no_products");
			}
		}
		// Only a full invalidation reaches this; a words change alone (flags 1) skips it.
		if((dirtyFlags & 2) != 0) {
			c_2.j(this.loadingView);
		}
		if((dirtyFlags & 3) != 0) {
			this.emptyView.setTextTitle(languageStringsGet);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 2;
		}
		requestRebind();
	}
}
