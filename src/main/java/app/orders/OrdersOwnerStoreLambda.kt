/*
 * Resolves a lazily held ViewModelStoreOwner. For modes 0, 2, 4 and 6 it returns the owner's
 * viewModelStore, and for other modes its default CreationExtras, or CreationExtras.Empty when
 * there is no default factory.
 */
package app.orders

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OrdersOwnerStoreLambda(
    private val mode: Int,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0, 2, 4, 6 -> ownerLazy.value.viewModelStore
            else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
