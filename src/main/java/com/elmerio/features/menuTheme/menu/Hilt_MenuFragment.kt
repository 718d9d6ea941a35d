package com.elmerio.features.menuTheme.menu

import com.elmerio.bases.MenuThemeBaseFragment

/** The generated Hilt base of MenuFragment: injects its fields and view model (the menu theme's base API). */
typealias Hilt_MenuFragment<VB, VM> = MenuThemeBaseFragment<VB, VM>
