package app.ui.callbacks2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Resolves the lazily provided [ViewModelStoreOwner] and returns its view model store for the even
 * [kind]s 0 to 28; for any other [kind] it returns the owner's default [CreationExtras], or
 * [CreationExtras.Empty] when the owner has no default factory.
 */
class ViewModelOwnerLambda(
    private val ownerProvider: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Reading value triggers the lazy initialisation on first use, so the owner is resolved
        // only when this lambda runs.
        val owner = ownerProvider.value
        // For example, kind 4 returns the store, while 3, 29 or -2 return creation extras.
        return if (kind in 0..28 && (kind and 1) == 0) owner.viewModelStore
        else (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
