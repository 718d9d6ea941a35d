package com.elmerio.features.mainActivity

import android.os.Bundle
import android.app.AlertDialog
import app.filters.openUrl
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.errors.ErrorEvent
import app.filters.AppComponentHolder
import app.filters.InjectedViewModelFactory
import com.elmerio.R
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.views.CustomToast
import components.ToastType
import localehelper.LocaleManager

/**
 * The launcher activity: hosts the navigation graph, whose start destination is the splash, and
 * has its view model load the language words meanwhile.
 */
class MainActivity : AppCompatActivity() {

    val localeManager = LocaleManager()

    private val viewModel: MainViewModel by viewModels {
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
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel.getLanguagesWords()
        // The store's minimum app version: an older build is asked to update, and cannot go on.
        viewModel.updateRequired.observe(this) { showUpdatePrompt() }
        @Suppress("DEPRECATION")
        viewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionCode.toLong())
        // Actions the screens send with sendActionToActivity; errors are shown.
        supportFragmentManager.setFragmentResultListener("action", this) { _, result ->
            val action = BundleCompat.getParcelable(result, "action", ArticlesResult::class.java)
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
            // A screen asks a signed-out customer to sign in: the login host sheet shows.
            if (action is ResetSignIn) HostLoginSheetFragment().show(supportFragmentManager, "HostLoginSheetFragment")
        }
    }

    /** The update prompt: its button opens the app's page in the store. */
    fun showUpdatePrompt() {
        val words = viewModel.languageWordsLoader.load()
        AlertDialog.Builder(this)
            .setMessage(words.mobileApp.strings["force_update_app"])
            .setCancelable(false)
            .setPositiveButton(words.mobileApp.strings["update_app"]) { _, _ -> openUrl("market://details?id=$packageName") }
            .show()
    }
}
