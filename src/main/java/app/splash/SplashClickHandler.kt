package app.splash

import android.view.View
import com.elmerio.features.splash.SplashFragment

/**
 * Click handler for SplashFragment: mode 0 resets userShared, and any other mode navigates to the
 * fragment's destination. The clicked view is ignored.
 */
internal class SplashClickHandler(
    private val mode: Int,
    private val fragment: SplashFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> fragment.userShared.reset()
            else -> fragment.navigator.navigate(fragment.destination)
        }
    }
}
