package app.splash

import com.elmerio.features.splash.SplashViewModel
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then sets isReady before calling checkReady, so the check sees the flag set.
 */
internal suspend fun splashReadyCoroutine(viewModel: SplashViewModel) {
    delay(2000L)
    viewModel.isReady = true
    viewModel.checkReady()
}
