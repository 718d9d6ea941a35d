/*
 * Opens the Zendesk support request screen from the RalbeZa fragment; as a (View) -> Unit function
 * object, it serves as a click handler.
 */
package app.ralbeza

import android.content.Intent
import android.view.View
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.views.widgets.ElmerioIcons
import zendesk.support.request.RequestActivity

class SupportClickListener(
    private val icons: ElmerioIcons,
    private val fragment: RalbeZaFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The intent is built with the icons view's context, but the fragment starts it.
        val intent: Intent = RequestActivity.builder().intent(icons.context)
        fragment.startActivity(intent)
    }
}
