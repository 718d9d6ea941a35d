package screens

/** The screens the menu's host (HostMenuFragment) opens in its own graph, nav_menu. */
sealed class ScreenDestination(val id: Int) {
    /** The menu itself. */
    object Menu : ScreenDestination(com.elmerio.R.id.mainFragment)
}
