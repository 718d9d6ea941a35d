/*
 * Wraps a function that supplies a ViewModelStoreOwner and calls it again on every invoke.
 */
package app.splash

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val mode: Int,
    private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
