/*
 * These load states lack the library's prepend, source and mediator.
 */
package androidx.paging

/** Stand-in for the paging library's PagingData: a list of items handed to an adapter at once. */
class PagingData<T : Any> private constructor(internal val items: List<T>) {
    companion object {
        /** The data of [data], all of it loaded. */
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(data)
    }
}

/** Stand-in for the paging library's load states of a list: its refresh and append states. */
class CombinedLoadStates(val refresh: LoadState, val append: LoadState)
