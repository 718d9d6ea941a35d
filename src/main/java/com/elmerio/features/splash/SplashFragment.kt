/*
 * Chooses and opens the first screen once the schema has loaded. SplashViewModel loads the schema,
 * and each ArticlesResult it posts reaches handleAction. On LoadData the fragment does one of two
 * things: when AppThemeConfig.appBuildNumber still equals "YOUR_APP_ID" it asks for the camera
 * permission, and otherwise it stores the action id from startDestination in destination and
 * starts delayedNavigationCoroutine. startDestination reads the injected session, intro state and
 * app setting, so injection must be finished before LoadData arrives.
 */
package com.elmerio.features.splash

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.base.state.ArticlesResult
import app.databinding.FragmentSplashBinding
import app.filters.AppThemeConfig
import app.observers.ScreenObserver
import app.splash.LoadData
import app.splash.delayedNavigationCoroutine
import app.storage.BranchShared
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import com.elmerio.R
import com.elmerio.bases.HiltFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The start destination: its view model loads the schema; on LoadData the next screen is chosen
 * (the intro, the menu store or the home store) and opened after two seconds.
 */
class SplashFragment : HiltFragment<FragmentSplashBinding, SplashViewModel>() {

    /**
     * Read by startDestination: when sign-in is forced, a customer who is not logged in is sent to
     * the login host.
     */
    @Inject
    lateinit var userShared: UserSession
    @Inject
    lateinit var languageWordsLoader: LanguageWordsLoader
    /** The saved words as they are now: the first launch's arrive while the splash shows. */
    val languageWords: LanguageWords get() = languageWordsLoader.load()
    /**
     * Tells startDestination whether the intro has already played; once it has, the intro is
     * skipped even when intro images exist.
     */
    @Inject
    lateinit var introShared: BranchShared
    @Inject
    lateinit var languagePrefs: LanguagePrefs

    /**
     * Asked for by the splash of an app that no store is set for (AppThemeConfig.appBuildNumber is
     * still its placeholder, which an app preview's code replaces); a denial shows
     * noPermissionLayout, a grant opens the app preview (ScreenObserver).
     */
    val permissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * registerForActivityResult has to run before the fragment is created, so the launcher is a
     * property initializer. The grant or denial goes to the handleResult of one ScreenObserver,
     * which is made here once.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ScreenObserver(this, 0)::handleResult)

    /**
     * Lazy because findNavController needs the fragment attached inside a navigation host, so it
     * must only be read after that.
     */
    val navigator: NavController by lazy { findNavController() }

    /** The action opened when the splash ends, set from the loaded app data. */
    var destination: Int = R.id.action_to_homeStore

    private val splashViewModel: SplashViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding =
        FragmentSplashBinding.inflate(inflater, container, false)

    override fun getViewModel(): SplashViewModel = splashViewModel

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        // The placeholder test comes first, so an app with no store set only asks for the
        // permission and never navigates from here.
        if (action is LoadData && AppThemeConfig.appBuildNumber == "YOUR_APP_ID") {
            permissionLauncher.launch(permissions)
        } else if (action is LoadData) {
            // Set before the coroutine is launched; until a LoadData arrives, it keeps the home
            // store action.
            destination = startDestination(action.appData)
            // lifecycleScope cancels this coroutine when the fragment is destroyed; each further
            // LoadData launches another one.
            lifecycleScope.launch { delayedNavigationCoroutine(this@SplashFragment) }
        }
    }

    /**
     * The login host first when the store makes its customers sign in (the setting the login
     * screen reads, auth.forced) and no customer is signed in; else the same choice
     * HostLoginFragment makes once the user is in.
     */
    private fun startDestination(appData: AppData): Int {
        val introImages = appData.introImages
        // True only when the setting has an auth block whose forced flag is true; a null auth or a
        // null flag gives false.
        val forced = app.filters.AppComponentHolder.from(requireContext()).component.appSetting().auth?.forced == true
        // Example: forced and logged out gives the login host even with intro images. Not forced,
        // with three intro images and the intro unplayed, gives the store intro. A null or empty
        // list with ThemeType.Menu gives the menu store, and any other theme gives the home store.
        return if (forced && !userShared.isLoggedIn()) {
            R.id.action_to_hostLogin
        } else if (!(introImages ?: arrayListOf()).isEmpty() && !introShared.isIntroPlayed()) {
            R.id.action_to_storeIntro
        } else {
            if (appData.themeType == AppData.ThemeType.Menu) R.id.action_to_menuStore
            else R.id.action_to_homeStore
        }
    }

    /** Keeps the chosen language (SupportedSchemaCallback). */
    fun onSupportedSchema(supported: SchemaModel.Supported) {
        languagePrefs.saveLanguage(supported)
    }
}
