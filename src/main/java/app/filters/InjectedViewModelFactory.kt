/*
 * For each requested view model class, chooses between the component's providers, keyed by the
 * class's fully qualified name, and the fragment's own factory. Both create overloads apply the
 * same rule.
 */
package app.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The view model factory of the injecting fragments (what `by viewModels()` uses): a view model
 * the view model component provides is built by its provider; any other (EmptyViewModel) falls
 * back to the fragment's default factory.
 */
class InjectedViewModelFactory(
    private val component: AppComponent,
    private val fallback: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val provider = component.viewModelProviders()[modelClass.name]
            ?: return fallback.create(modelClass, extras)
        // cast throws ClassCastException if the provider registered under that name yields another
        // type.
        return modelClass.cast(provider.get())!!
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = component.viewModelProviders()[modelClass.name]
            ?: return fallback.create(modelClass)
        return modelClass.cast(provider.get())!!
    }
}
