/*
 * Unlike the library, submitData swaps the whole list without diffing and at once reports
 * appending ended.
 */
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the paging library's PagingDataAdapter, with the members the app calls: the list of
 * the PagingData handed in is shown whole, and the load state listeners are told when it is.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    protected fun getItem(position: Int): T? = items[position]

    override fun getItemCount(): Int = items.size

    suspend fun submitData(pagingData: PagingData<T>) {
        items = pagingData.items
        notifyDataSetChanged()
        val states = CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true))
        listeners.toList().forEach { it(states) }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
    }
}
