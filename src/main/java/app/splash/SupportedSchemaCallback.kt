/*
 * Function-value adapter that passes each SchemaModel.Supported result unchanged to
 * SplashFragment.onSupportedSchema.
 */
package app.splash

import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel

internal class SupportedSchemaCallback(
    private val fragment: SplashFragment
) : Function1<SchemaModel.Supported, Unit> {
    override fun invoke(supported: SchemaModel.Supported) {
        fragment.onSupportedSchema(supported)
    }
}
