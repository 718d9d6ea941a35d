/*
 * Holds build values for web pages. The app id is read through a getter, so it always reflects
 * AppThemeConfig's current value. The two mutable fields start null.
 */
package utils

import app.filters.AppThemeConfig

/**
 * The build's values that the web views send with a page (ElmerioWebView): the store's app id,
 * and the campaign ([PENDING_VALUE_ALT]) and source ([PENDING_VALUE]) of the link that brought
 * the install, which no attribution of this build sets.
 */
object ConfigConstants {
    val APP_BUILD_NUMBER: String get() = AppThemeConfig.appBuildNumber
    var PENDING_VALUE_ALT: String? = null
    var PENDING_VALUE: String? = null
}
