/*
 * Click callback passing the settings title, as a String, to titleClickListener when set.
 */
package app.home

import android.view.View
import com.elmerio.models.HomePageModel

class SettingsTitleClickListener(
    private val owner: SettingsTitleHolder,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.titleClickListener?.invoke(settings.title.toString())
    }
}
