package app.filters

import com.elmerio.models.appArchitecture.AppData

/** Whether the app runs the restaurant menu theme rather than the store with tabs. */
fun isMenuTheme(): Boolean = AppThemeConfig.themeType == AppData.ThemeType.Menu
