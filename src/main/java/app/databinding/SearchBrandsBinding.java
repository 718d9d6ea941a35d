/*
 * Concrete binding for a brand search screen: it maps eight view slots, clears the lookup tags of
 * the empty container, the search field, the empty state and the root, and rebinds from a two-bit
 * mask. Either bit refreshes the empty container's title from the checkout map's
 * "empty_search_results" entry and the search hint from the mobile app strings'
 * "search_brands_hint"; bit 2, set by invalidateAll, also calls c_2.z on the search field with
 * gray_100 and 8f and c_2.j on the empty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class SearchBrandsBinding extends BaseSearchBinding {

	/**
	 * Slots 4 to 7 by id; 1 to 3 come from binding tags and 0 is the root, so mapBindings asks for
	 * 8.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	public SearchBrandsBinding(final Object bindingComponent, final View root, final NewEmptyStateView emptyState, final ElmerioEditText searchInput, final LottieAnimationView loader, final RecyclerView listContainer, final ElmerioSwipeToRefreshLayout refreshLayout, final TabView tabView) {
		super(bindingComponent, root, emptyState, searchInput, loader, listContainer, refreshLayout, tabView);
	}
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.view_7f0a0215, 4);
		VIEWS_WITH_IDS.put(R.id.view_7f0a06ff, 5);
		VIEWS_WITH_IDS.put(R.id.view2_6fb, 6);
		VIEWS_WITH_IDS.put(R.id.view_7f0a0627, 7);
	}

	/**
	 * Binds an inflated search_brands: slot 0 is the root, 1 to 3 the tagged empty state, search
	 * field and loader, 4 the tab bar, 5 the search row, 6 the pull to refresh, 7 the list.
	 */
	public SearchBrandsBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(root, 8, null, VIEWS_WITH_IDS));
	}
	private SearchBrandsBinding(final View root, final Object[] bindings) {
		// Casts follow the base constructor's order: 1, 2, 3, 7, 6, 4; slot 5 is not passed on.
		this(null, root, (NewEmptyStateView) bindings[1], (ElmerioEditText) bindings[2], (LottieAnimationView) bindings[3],
				(RecyclerView) bindings[7], (ElmerioSwipeToRefreshLayout) bindings[6], (TabView) bindings[4]);
		this.emptyContainer.setTag(null);
		this.searchEditText.setTag(null);
		this.emptyState.setTag(null);
		// The root's own tag is cleared too, before setRootTag records this binding on it.
		root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public long dirtyFlags;
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String getPages1 = null;
		java.lang.String languageStringsGet = null;
		// Reads the base class's words field once, so the whole pass works from one LanguageWords
		// reference.
		LanguageWords getLanguageWords = this.words;
		// Each level is null-checked; a missing mobile app or pages section leaves its string
		// null, and setTextTitle and setHint then receive null.
		if((dirtyFlags & 3) != 0) {
			LanguageWords.MobileApp getMobileApp = null;
		LanguageWords.PagesWords getPages = null;
			if(getLanguageWords != null) {
			getMobileApp = getLanguageWords.getMobileApp();
				getPages = getLanguageWords.getPages();
			}
			LanguageWords.ElmerioHashMap getStrings = null;
			if(getMobileApp != null) {
			getStrings = getMobileApp.getStrings();
			}
			LanguageWords.ElmerioHashMap getCheckout = null;
			if(getPages != null) {
				getCheckout = getPages.getCheckout();
			}
			if(getStrings != null) {
			getPages1 = getStrings.get("search_brands_hint");
			}
			if(getCheckout != null) {
				languageStringsGet = getCheckout.get("empty_search_results");
			}
		}
		if((dirtyFlags & 3) != 0) {
			this.emptyContainer.setTextTitle(languageStringsGet);
			this.searchEditText.setHint(getPages1);
		}
		if((dirtyFlags & 2) != 0) {
			c_2.z(this.searchEditText, ViewDataBinding.getColorFromResource(this.searchEditText, R.color.gray_100), 0f, 0, 8f, 0f, 0f, 0f, 0f);
			c_2.j(this.emptyState);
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
