/*
 * Callbacks the settings screen hands to its views; each holds the fragment and acts on it when
 * invoked. The fixed rows and the footer navigate or change the sign-in state, general rows open
 * sheets or links by row id, a pick in the options sheet opens a page or link, and the refresh
 * listener reloads data. Sign-out, pull to refresh and the sign-in result all end in
 * refreshLoginState, so the list follows the current customer.
 */
package settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.ResetSignIn
import app.base.state.ArticlesResult
import app.filters.openUrl
import app.filters.shareText
import app.settings.callbacks.CurrencySelectedHandler
import app.settings.callbacks.SupportedSchemaSelectedHandler
import com.elmerio.R
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.QuateTra
import kotlinx.parcelize.Parcelize

/** Asks the settings screen to keep the app's data, clear the rest, and open the account screen. */
@Parcelize
object CacheAndNavigateAction : ArticlesResult()

/**
 * The taps of the settings list's fixed rows, by [kind]: 0 the loyalty card's action, 1 the
 * sign-in section (the activity shows the login sheet), 2 the wallet, 3 the loyalty program.
 */
class SettingsClickListener(private val fragment: SettingsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, 1 and 2 opens the loyalty screen, not only 3.
        when (kind) {
            1 -> fragment.sendActionToActivity(ResetSignIn)
            2 -> fragment.navigateTo(R.id.walletFragment)
            // The loyalty card asks a guest to sign in first.
            0 -> if (fragment.userShared.isLoggedIn()) fragment.navigateTo(R.id.loyaltyFragment) else fragment.sendActionToActivity(ResetSignIn)
            else -> fragment.navigateTo(R.id.loyaltyFragment)
        }
    }
}

/** The signed-in customer's footer button: signs the customer out, and the list shows the sign-in section again. */
class RegisterClickListener(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        // The reset comes first so that refreshLoginState sees the signed-out state.
        fragment.userShared.reset()
        fragment.refreshLoginState()
    }
}

/**
 * A tap on a general settings row (QuateTraSectionView), by the row's id: the language and
 * currency sheets, the contact links and pages of the store's about data (the options sheet),
 * sharing the app and rating it.
 */
class ArgItemClickListener(private val fragment: SettingsFragment) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, type: Any?) {
        // Items that are not QuateTra, and ids not listed below, do nothing.
        val row = item as? QuateTra ?: return
        // Contact and page rows open the same options sheet with a new QuateTra holding only the
        // row's name and the kind of entries to list. Sharing and rating build their links from
        // the app's package name and do nothing while the fragment has no context.
        when (row.id) {
            "language" -> SelectLanguageSheetFragment().apply {
                arguments = bundleOf("from_settings" to true)
                onLanguageSelected = SupportedSchemaSelectedHandler(fragment)
            }.show(fragment.childFragmentManager, "SelectLanguageSheetFragment")

            // The confirmed currency closes the sheet before the handler stores it.
            "currency" -> SelectCurrencySheetFragment().apply {
                // Passes the fragment's currency list as it is at tap time.
                arguments = bundleOf("currency_list" to fragment.currencyList)
                val handler = CurrencySelectedHandler(fragment)
                onCurrencySelected = { currency ->
                    dismiss()
                    handler(currency)
                }
            }.show(fragment.childFragmentManager, "SelectCurrencySheetFragment")

            "contact_us" -> fragment.showOptionsSheet(QuateTra(name = row.name, type = QuateTra.ContactType.ContactLinks))
            "intro_pages" -> fragment.showOptionsSheet(QuateTra(name = row.name, type = QuateTra.ContactType.Pages))
            "share_app" -> fragment.context?.let { it.shareText("https://play.google.com/store/apps/details?id=${it.packageName}", row.name.orEmpty()) }
            "rate_us" -> fragment.context?.let { it.openUrl("market://details?id=${it.packageName}") }
        }
    }
}

/**
 * An entry picked in the options sheet: a store page opens on the page screen (store/pages/{id}),
 * a web link on the outside link's page, any other link (mail, phone) in the app that takes it.
 */
class OptionConfirmListener(private val fragment: SettingsFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val entry = item as? QuateTra ?: return
        // Pages come from the Pages section of the about data; when there is none, the list is
        // empty and every entry falls through to the URL checks.
        val pages = fragment.aboutSections.find { it.type == QuateTra.ContactType.Pages }?.items.orEmpty()
        val url = entry.url
        // The options sheet closes as its entry opens.
        (fragment.childFragmentManager.findFragmentByTag("SettingsOptionsSheetFragment") as? androidx.fragment.app.DialogFragment)?.dismiss()
        when {
            // A page match wins over any URL; e.g. an entry with id 5 listed in Pages opens the
            // static page even if it also has an http URL.
            pages.any { it.id == entry.id } -> fragment.navigateTo(R.id.staticPagesFragment, bundleOf("arg_title" to entry.name.orEmpty(), "page_id" to entry.id))
            // An http or https URL opens on the in-app page screen and other schemes go to
            // openUrl; an entry with neither a page match nor a URL only closes the sheet.
            url != null && url.startsWith("http") -> fragment.navigateTo(R.id.pageFragment, bundleOf("url" to url))
            url != null -> fragment.context?.openUrl(url)
        }
    }
}

/**
 * The settings screen's refresh: a pull on the list reloads the about data and the customer, and
 * a sign-in elsewhere ("user_login_successful") shows the signed-in customer.
 */
class SettingsRefreshListener(private val fragment: SettingsFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Any result key refreshes the login state; the bundle is not read.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.refreshLoginState()

    override fun onRefresh() {
        fragment.getViewModel().getQuateTra(true)
        fragment.refreshLoginState()
    }
}
