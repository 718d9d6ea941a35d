package app.settings.callbacks

import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Callback fired when a supported schema is picked. Runs
 * [SettingsFragment.cacheAppData] and then [SettingsFragment.navigateToAccount].
 */
class SupportedSchemaSelectedHandler(private val fragment: SettingsFragment) : (SchemaModel.Supported) -> Unit {
    override fun invoke(supported: SchemaModel.Supported) {
        // Order matters: the app data is cached before the account screen is opened.
        fragment.cacheAppData()
        fragment.navigateToAccount()
    }
}
