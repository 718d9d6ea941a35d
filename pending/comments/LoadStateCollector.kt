package comments

import com.elmerio.features.store.allComments.AllCommentsFragment

private fun loadStateCollector(fragment: AllCommentsFragment) {

    // Branch 1 routes adapter load states into the list state handler.
    fragment.adapter.a(AllCommentsCallback(fragment, 1))
}
