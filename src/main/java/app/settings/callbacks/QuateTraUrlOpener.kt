package app.settings.callbacks

import app.filters.openUrl
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.QuateTra

/**
 * Opens the url of a selected [QuateTra] item in the fragment's context.
 * Every slot behaves the same; items without a url, or a fragment without a
 * context, are ignored.
 */
class QuateTraUrlOpener(
    private val fragment: SettingsFragment,
    private val slot: Int,
) : (QuateTra) -> Unit {
    override fun invoke(model: QuateTra) {
        // All three branches behave the same, so the slot does not change the outcome. A null url
        // or a fragment without a context is skipped silently.
        when (slot) {
            0 -> model.url?.let { url ->
                fragment.context?.openUrl(url)
            }

            1 -> model.url?.let { url ->
                fragment.context?.openUrl(url)
            }

            else -> model.url?.let { url ->
                fragment.context?.openUrl(url)
            }
        }
    }
}
