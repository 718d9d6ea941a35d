package adapters

/*
 * The taps of MultiTypeListAdapter's rows, moved here from the dispatch files that hold them
 * (ViewClickListener kinds 0, 2 and 4, ItemClickListener kind 6, ClickDispatcher kinds 15, 23
 * and 24, which call these): the row's item goes to the adapter's onItemClick.
 */

internal fun onItemAt(adapter: MultiTypeListAdapter, position: Int) {
    adapter.onItemClick?.invoke(adapter.items[position])
}

internal fun onListItemClick(adapter: MultiTypeListAdapter, item: Any) {
    adapter.onItemClick?.invoke(item)
}
