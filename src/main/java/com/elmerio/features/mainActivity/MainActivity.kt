/*
 * Starts the app. It applies the saved language, or the store's language, before anything is
 * inflated, then sets up the navigation host. Incoming store links become a "deep_linking"
 * fragment result, and the view model is asked for the language words and the minimum-version
 * check. Screens send actions through the "action" fragment result: errors and server messages
 * become toasts, and sign-in requests or a wrong-account error open the login sheet. The
 * activity's view models, and those screens share with it, are built by InjectedViewModelFactory
 * from the application's object graph, falling back to the default factory.
 */
package com.elmerio.features.mainActivity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.DeepLinking
import com.google.gson.Gson
import android.app.AlertDialog
import app.filters.openUrl
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.errors.ErrorEvent
import com.elmerio.domain.responseHandler.ErrorType
import app.filters.AppComponentHolder
import app.filters.InjectedViewModelFactory
import com.elmerio.R
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.views.CustomToast
import components.ToastType
import localehelper.AppFlags
import localehelper.LocaleManager
import app.storage.LanguagePrefs

/**
 * The launcher activity: hosts the navigation graph, whose start destination is the splash, and
 * has its view model load the language words meanwhile.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Created with the activity and used only to restore the saved locale in onCreate.
     */
    val localeManager = LocaleManager()

    private val viewModel: MainViewModel by viewModels {
        // This lambda runs on the first access of viewModel, which happens in onCreate after
        // super.onCreate.
        InjectedViewModelFactory(AppComponentHolder.from(this).component, defaultViewModelProviderFactory)
    }

    fun mainViewModel(): MainViewModel = viewModel

    /** The view models a screen shares with the activity (a store page's) come from the object graph too. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = InjectedViewModelFactory(AppComponentHolder.from(this).component, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved locale is applied before the views are inflated, so a recreate after
        // BaseFragment.setLocale shows the new language.
        localeManager.restore(this)
        // No language chosen on this device yet: the app's own texts follow the store's language.
        if (getSharedPreferences(AppFlags::class.java.name, MODE_PRIVATE).getString("Locale.Helper.Selected.Language", null) == null)
            // LanguagePrefs is created here directly. An iso code of null falls back to "ar", the
            // same default the shell uses for its words.
            AppFlags.applyLocale(this, java.util.Locale(LanguagePrefs(this).getLanguage().isoCode ?: "ar"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only a fresh start reads the launch intent. After a recreate, the link was already
        // delivered, and later links arrive through onNewIntent.
        if (savedInstanceState == null) openDeepLink(intent)
        viewModel.getLanguagesWords()
        // The store's minimum app version: an older build is asked to update, and cannot go on.
        viewModel.updateRequired.observe(this) { showUpdatePrompt() }
        // versionCode is deprecated but still read, and its int is widened to Long for the check.
        @Suppress("DEPRECATION")
        viewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionCode.toLong())
        // Actions the screens send with sendActionToActivity; errors are shown.
        supportFragmentManager.setFragmentResultListener("action", this) { _, result ->
            val action = BundleCompat.getParcelable(result, "action", ArticlesResult::class.java)
            // The error toast is made non-cancelable, while the success toast below keeps the
            // default.
            if (action is ErrorEvent) CustomToast().apply {
                arguments = Bundle().apply {
                    putString("message", action.error.message)
                    putSerializable("type", ToastType.ERROR)
                }
                isCancelable = false
            }.show(supportFragmentManager, "MessagesDialog")
            // A server's message (MessageWrapper: a comment added or reported) shows as a success.
            if (action is app.actions.MessageWrapper && action.message != null) CustomToast().apply {
                arguments = Bundle().apply {
                    putString("message", action.message)
                    putSerializable("type", ToastType.SUCCESS)
                }
            }.show(supportFragmentManager, "MessagesDialog")
            // A screen asks a signed-out customer to sign in, or a cart link's cart is another
            // account's (LoginWithCorrectAccount): the login host sheet shows.
            if (action is ResetSignIn || (action as? ErrorEvent)?.error?.errorType == ErrorType.Network.ClientSide.LoginWithCorrectAccount)
                // The checks are separate ifs, and LoginWithCorrectAccount arrives as an
                // ErrorEvent. That one action therefore shows both an error toast and the login
                // sheet.
                HostLoginSheetFragment().show(supportFragmentManager, "HostLoginSheetFragment")
        }
    }

    /** The update prompt: its button opens the app's page in the store, and the prompt stays. */
    fun showUpdatePrompt() {
        val words = viewModel.languageWordsLoader.load()
        // The click listener is set on the shown dialog's button instead of being passed to
        // setPositiveButton. Tapping it then does not dismiss the dialog, so the prompt cannot be
        // left.
        AlertDialog.Builder(this)
            .setMessage(words.mobileApp.strings["force_update_app"])
            .setCancelable(false)
            .setPositiveButton(words.mobileApp.strings["update_app"], null)
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { openUrl("market://details?id=$packageName") }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links delivered to the running activity take the same path as the launch link.
        openDeepLink(intent)
    }

    /**
     * A store link the app was opened with (ACTION_VIEW, "https://store.example/product/101"): its
     * first path segment names the screen (DeepLinking.DeepLinkType's names: product, category,
     * page, tag, brand, article, externalCoupon ...), its second the id: a number, a coupon's code,
     * or else a hashed id that the store decodes. The store shell opens it ("deep_linking").
     */
    private fun openDeepLink(intent: Intent?) {
        // An intent whose action is not ACTION_VIEW, or that has no data, is ignored.
        val segments = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.pathSegments ?: return
        // The first segment is quoted into a JSON string so Gson maps it onto the enum by its
        // names. A missing segment becomes the text "null", and an unknown name gives null, so
        // such links are dropped.
        val type = Gson().fromJson("\"${segments.firstOrNull()}\"", DeepLinking.DeepLinkType::class.java) ?: return
        val value = segments.getOrNull(1).orEmpty()
        // For example, /product/101 is all digits, giving ReadyId with id 101, and /product/a1b2
        // gives HashedId with id 0. A coupon is ReadyId because of its type even when its id is 0.
        // An empty second segment also counts as all digits.
        val idType = if (value.all { it.isDigit() } || type == DeepLinking.DeepLinkType.EXTERNAL_COUPON) DeepLinking.DeepLinkIdType.ReadyId
        else DeepLinking.DeepLinkIdType.HashedId
        // The raw segment is kept beside the number, so a coupon code or hashed id survives the
        // fallback to 0.
        val link = DeepLinking(value.toLongOrNull() ?: 0L, type, idType, value)
        // The fragment manager keeps this result until a listener for "deep_linking" is
        // registered. A link that arrives before the shell exists is not lost, but a later link
        // replaces one that was never received.
        supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to link))
    }
}
