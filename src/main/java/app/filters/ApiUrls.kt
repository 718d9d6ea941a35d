/*
 * Gives the API base address, read from the theme config on each access.
 */
package app.filters

/**
 * Base address of the store API. It is read from [AppThemeConfig.apiBaseUrl] on every access, so a
 * change to that value reaches every Retrofit instance built afterwards.
 */
object ApiUrls {
    val BASE_URL: String
        get() = AppThemeConfig.apiBaseUrl
}
