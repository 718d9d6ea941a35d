/*
 * Shows an indefinite snackbar whose single action starts the system's app-details settings screen
 * for this package and then calls back.
 */
package app.filters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.elmerio.R
import com.google.android.material.snackbar.Snackbar

/**
 * The notice of a refused permission: [message] in a snackbar on [view], whose action opens the
 * app's settings page, where the [permissions] can be allowed; [onAction] runs after it opens.
 */
object PermissionSnackbar {

    fun show(activity: Activity, permissions: Array<String>, view: View, message: String, onAction: () -> Unit) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.menu_settings) {
                // The Uri has the form package:<package name>, which the settings action reads to
                // open this app's own page.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
                // Runs right after the settings screen is started, not when the user comes back
                // from it.
                onAction()
            }
            .show()
    }
}
