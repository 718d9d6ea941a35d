/*
 * Click handler that opens the Zendesk support request screen. It builds the intent from the icons
 * view's context and starts it from the fragment.
 */
package app.menu.actions

import android.view.View
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.views.widgets.ElmerioIcons
import zendesk.support.request.RequestActivity

class SupportLauncher(private val icons: ElmerioIcons, private val fragment: MenuFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val builder = RequestActivity.builder()
        val context = icons.getContext()
        val st = builder.intent(context)
        fragment.startActivity(st)
    }
}
