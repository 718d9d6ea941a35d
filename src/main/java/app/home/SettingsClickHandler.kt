/*
 * When useProducts is true, a click sends products and title to productsClickListener. Otherwise
 * it sends category id, type and title to categoryClickListener. A null listener does nothing.
 */
package app.home

import android.view.View
import com.elmerio.models.HomePageModel

class SettingsClickHandler(
    private val useProducts: Boolean,
    private val owner: SettingsSectionHolder,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (useProducts) {
            owner.productsClickListener?.invoke(settings.products, settings.title)
        } else {
            owner.categoryClickListener?.invoke(settings.categoryId, settings.type, settings.title)
        }
    }
}
