/*
 * Supplies, on each call, one of two things from a lazily resolved ViewModelStoreOwner, picked by
 * the fixed variant number: the owner's ViewModelStore or its default creation extras. The owner
 * is resolved only when invoke first reads ownerLazy, not when the object is built. As a
 * zero-argument function, the object can be passed wherever a () -> Any producer is expected.
 */
package app.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import extras.EmptyExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Even variants supply the owner's ViewModelStore, odd ones its default creation extras.
class ViewModelStoreLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val variant: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Only 0 through 28 are matched one by one; any other value, such as 29, 30 or -1, falls to
     * the else branch and yields creation extras, so an even number above 28 does not give the
     * store.
     */
    override fun invoke(): Any = when (variant) {
        // Reading the owner through the Lazy means the first call of any variant runs its
        // initializer.
        0 -> ownerLazy.value.viewModelStore
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // so EmptyExtras.INSTANCE is returned in place of null, keeping the result non-null.
        1 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        2 -> ownerLazy.value.viewModelStore
        3 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        4 -> ownerLazy.value.viewModelStore
        5 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        6 -> ownerLazy.value.viewModelStore
        7 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        8 -> ownerLazy.value.viewModelStore
        9 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        10 -> ownerLazy.value.viewModelStore
        11 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        12 -> ownerLazy.value.viewModelStore
        13 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        14 -> ownerLazy.value.viewModelStore
        15 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        16 -> ownerLazy.value.viewModelStore
        17 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        18 -> ownerLazy.value.viewModelStore
        19 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        20 -> ownerLazy.value.viewModelStore
        21 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        22 -> ownerLazy.value.viewModelStore
        23 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        24 -> ownerLazy.value.viewModelStore
        25 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        26 -> ownerLazy.value.viewModelStore
        27 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
        28 -> ownerLazy.value.viewModelStore
        else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyExtras.INSTANCE
    }
}
