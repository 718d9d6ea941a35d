/*
 * Subscribes the fragment to the adapter's load state changes through a branch-1 callback.
 */
package comments

import com.elmerio.features.store.allComments.AllCommentsFragment

internal fun loadStateCollector(fragment: AllCommentsFragment) {

    fragment.adapter.addLoadStateListener(AllCommentsCallback(fragment, 1))
}
