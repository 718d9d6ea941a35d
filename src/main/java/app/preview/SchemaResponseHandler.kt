package app.preview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Handles the app schema response: saves the schema and loads the language words for the
 * app's default language, falling back to "ar".
 */
class SchemaResponseHandler(
    private val viewModel: AppPreviewQrCodeViewModel
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val responseModel = arg as ResponseModel<*>
        val data = responseModel.data
        // When the response has no data, nothing is saved and no language words are loaded.
        val schemaModel = data as SchemaModel?
        if (schemaModel != null) {
            viewModel.schemaStore.saveSchemaModel(schemaModel)
            val appData = schemaModel.appData
            val defaultLanguage = appData?.defaultLanguage
            // "ar" is used when the app data, its default language or its iso code is null.
            val isoCode = defaultLanguage?.isoCode ?: "ar"
            viewModel.launchSafe(
                viewModel.repository.loadLanguageWords(isoCode, false),
                LanguageWordsHandler(viewModel)
            )
        }
    }
}
