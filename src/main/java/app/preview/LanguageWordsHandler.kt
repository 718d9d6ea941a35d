package app.preview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.LanguageWords

/**
 * Handles the loaded language words: passes them to the view model and then sets its state
 * to [PreviewSingleton].
 */
class LanguageWordsHandler(
    private val viewModel: AppPreviewQrCodeViewModel
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // The argument must be a LanguageWords instance, otherwise the cast throws.
        val languageWords = arg as LanguageWords
        viewModel.languageWordsLoader.update(languageWords)
        // The words are stored before the state changes, so observers of PreviewSingleton see the
        // updated words.
        viewModel.handleDelegate(PreviewSingleton)
    }
}
