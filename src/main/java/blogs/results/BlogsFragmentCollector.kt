/*
 * Watches repository load states and, through handleListState, sets the empty-state view and the
 * refresh layout to opposite visibility.
 */
package blogs.results

import androidx.core.view.isVisible
import com.elmerio.features.store.blogs.BlogsFragment

fun BlogsFragment.bindBlogs() { repository.observe { loadState -> handleListState(loadState.refresh, loadState.append, repository.itemCount) { showEmptyState -> binding?.emptyState?.isVisible = showEmptyState; binding?.refreshLayout?.isVisible = !showEmptyState } } }
