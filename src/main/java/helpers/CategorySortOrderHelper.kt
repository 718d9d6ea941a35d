/*
 * A Boolean LiveData bundled with a shared flow for one-off reload signals.
 */
package helpers

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The menu's cart switch, shared by its screens: true asks the menu to read the cart again (after
 * a product is added), false empties the cart bar. [shouldReload] tells the products lists that
 * the cart changed.
 */
class CategorySortOrderHelper : MutableLiveData<Boolean>() {
    /**
     * One buffered slot lets tryEmit succeed without a waiting collector, and nothing is replayed
     * to later subscribers.
     */
    val shouldReload = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
