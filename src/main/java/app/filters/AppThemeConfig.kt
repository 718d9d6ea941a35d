/*
 * Keeps the app's theme settings as mutable process-wide state that applyAppData fills from an
 * AppData, and readers see the defaults until it runs. It maps the font, derives the theme colors
 * and the isColorDark flag from the app color, and then copies the component styles, whose badge
 * fallbacks use those colors.
 */
package app.filters

import android.graphics.Color

import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontType

object AppThemeConfig {
    var themeType: AppData.ThemeType = AppData.ThemeType.Default
    var apiBaseUrl: String = "https://api.shop-platform.example/store/v1/"
    /**
     * Computed once at initialization from the initial apiBaseUrl, with each "store" becoming
     * "mobile". Later changes to apiBaseUrl don't reach it.
     */
    val storeApiUrl: String = apiBaseUrl.replace("store", "mobile")
    var appColor: Int = Color.WHITE
    var primaryColor: Int = Color.WHITE
    var secondaryColor: Int = Color.WHITE
    var badgeTitleColor: Int = Color.WHITE
    var badgeBackgroundColor: Int = Color.WHITE
    var accentColor: Int = appColor
    var fontName: String = "PingARLT"
    var appBuildNumber: String = "YOUR_APP_ID"
    var sliderIndicatorType: ComponentsStyle.IndicatorType = ComponentsStyle.IndicatorType.DotedAnimation
    var productCellStyle: ComponentsStyle.ProductCellStyle = ComponentsStyle.ProductCellStyle()
    var productDetailsStyle: ComponentsStyle.ProductDetails = ComponentsStyle.ProductDetails()

    var isColorDark: Boolean = false
    var pendingValue: String? = null
    var pendingValueAlt: String? = null

    fun applyAppData(appData: AppData) {
        themeType = appData.themeType ?: AppData.ThemeType.Default
        // A missing color gives white: Color.WHITE.toLong() is -1, which toInt turns back into -1.
        appColor = (appData.appColor ?: Color.WHITE.toLong()).toInt()
        val appFont = appData.appFont
        fontName = when (appFont) {
            FontType.Default,
            null -> "PingARLT"
            FontType.Apple -> "Gulf"
            FontType.Dubai -> "DubaiW23"
            FontType.Estedad -> "Estedad"
            FontType.Amazon -> "Samim"
        }
        val backgroundColor = (appData.appColor ?: Color.WHITE.toLong()).toInt()
        // For light colors, primary and secondary get the 0.65 darkening and accent gets the 0.93
        // one. Otherwise only accent changes, and primary and secondary keep their earlier values.
        if(isLightColor(backgroundColor)) {
            primaryColor = darkenColor(0.65f, backgroundColor)
            secondaryColor = darkenColor(0.65f, backgroundColor)
            accentColor = darkenColor(0.93f, backgroundColor)
            isColorDark = true
        } else {
            isColorDark = false
            accentColor = backgroundColor
        }

        appData.componentsStyle?.let { style ->
            sliderIndicatorType = style.sliderIndicatorType
            productCellStyle = style.productCellStyle
            productDetailsStyle = style.productDetails
            // An empty or missing badge color falls back to the colors set above, so this block
            // must run after them. A malformed color string makes parseColorOrWhite throw.
            badgeTitleColor = if(style.productCellStyle.badgeTitleColor.isNullOrEmpty())
                if(isColorDark) secondaryColor else Color.WHITE
            else
                parseColorOrWhite(style.productCellStyle.badgeTitleColor)
            badgeBackgroundColor = if(style.productCellStyle.badgeTitleBackgroundColor.isNullOrEmpty())
                accentColor
            else
                parseColorOrWhite(style.productCellStyle.badgeTitleBackgroundColor)
        }
    }
}
