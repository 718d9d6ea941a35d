package app.filters

import android.view.View
import androidx.fragment.app.Fragment

/** Whether the layout that holds this screen's view already gives it a top padding of its own. */
fun Fragment.shouldRemoveTopPadding(): Boolean = ((view?.parent as? View)?.paddingTop ?: 0) > 0
