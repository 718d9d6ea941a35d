/*
 * Holds three optional banner styling values, each defaulting to null.
 */
package app.push

class BannerStyle(
        val image: String? = null,
        val titleTextColor: String? = null,
        val bodyTextColor: String? = null
)
