/*
 * Builds the settings and account screen: a list of sections, a user block, wallet balance,
 * languages and currencies, all drawn by one QuateTraAdapter. onViewCreated asks the view model
 * for the sections, the profile and, when loyalty applies, the wallet. The results come back
 * through handleAction as ListResult, UserItem, WalletItem, LoadingAction or
 * CacheAndNavigateAction, and each one updates the adapter. aboutSections is shared with
 * showOptionsSheet, which opens a sheet listing a section's child items. Login events from two
 * fragment managers, and pull-to-refresh, all lead back into refreshLoginState or
 * SettingsRefreshListener.
 */
package com.elmerio.features.store.settings

import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.quatetra.ui.QuateTraAdapter
import app.events.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import bindings.SettingsFragmentBinding
import callbacks.BranchSelectLambda
import com.google.gson.Gson
import com.elmerio.R
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.QuateTra
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.filters.shouldRefreshLoyaltyPoints
import app.filters.AppComponentHolder
import app.wallet.WalletApi
import settings.ArgItemClickListener
import settings.CacheAndNavigateAction
import app.settings.callbacks.ListResult
import settings.OptionConfirmListener
import settings.RegisterClickListener
import settings.SettingsClickListener
import settings.SettingsRefreshListener
import app.settings.callbacks.SettingsRowNavigator
import app.settings.callbacks.QuateTraUrlOpener
import app.settings.callbacks.UserItem
import app.settings.callbacks.WalletItem
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.ListPersistor
import app.storage.SchemaStore
import app.storage.UserSession
import app.util.HtmlUtils

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsFragmentBinding, SettingsViewModel>() {
    /**
     * Hilt fills the injected fields when the fragment attaches, so none of them may be read
     * before that.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var appSettings: AppSetting

    @Inject
    lateinit var schemaShared: SchemaStore

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    /**
     * Replaced as a whole on each ListResult. Until the first one arrives it is empty, and
     * showOptionsSheet then passes the sheet an empty list.
     */
    var aboutSections = arrayListOf<QuateTra>()
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Filled in onViewReady from the schema store and then copied into the adapter's own lists.
     */
    var supportedList = arrayListOf<SchemaModel.Supported>()
    var currencyList = arrayListOf<Currency>()

    fun showOptionsSheet(parentQuateTra: QuateTra) {
        val sheet = SettingsOptionsSheetFragment()
        // find returns the first section whose type matches. If no section matches, items is null
        // and the sheet gets an empty list.
        val items = aboutSections.find { it.type == parentQuateTra.type }?.items
        // A new list is built, so the sheet's arguments hold their own list and not the section's
        // list object.
        val quateTraList = arrayListOf<QuateTra>()
        if (items != null) {
            quateTraList.addAll(items)
        }
        sheet.arguments = bundleOf(
            "store_about_list" to quateTraList,
            "parent_store_about" to parentQuateTra
        )
        sheet.onItemSelected = OptionConfirmListener(this)
        sheet.onConfirm = BranchSelectLambda(15, sheet, this)
        sheet.show(childFragmentManager, "SettingsOptionsSheetFragment")
    }

    /*
    * Clears the user session while keeping the cached app data.
    */
    fun cacheAppData() {
        // Returns without doing anything if the fragment is no longer attached to a context.
        val context = context ?: return

        // Each value that should survive is read before userShared.clear() and written back after
        // it. Moving these reads below clear() would capture whatever state clear() leaves behind.
        val cart = CartCounter(context).getCart()
        val isOpenedIntroImages = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("is_open_intro_images", false)
        val languageWords = LanguageWordsLoader(context, 1).loadWords()
        val supported = LanguagePrefs(context).getLanguage()
        val isLangChanged = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("is_lang_changed", false)
        val list = LanguageWordsLoader(context, 0).loadCategories()
        val paymentMethods = BranchShared(context).loadPaymentMethods()
        val schemaModel = SchemaStore(context).getSchemaModel()
        val currentCurrency = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("current_currency", "SAR") ?: "SAR"
        val currentSymbol = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("current_symbol", "SAR") ?: "SAR"
        // The user and login model are captured here and restored further down only when they are
        // non-null.
        val user = userShared.currentUser()
        val loginModel = userShared.getLoginModel()
        userShared.clear()

        // The cart is written back as JSON under "cart" only when one existed. Otherwise nothing
        // is written.
        if (cart != null) {
            HtmlUtils.putString(
                PreferenceManager.getDefaultSharedPreferences(context),
                "cart",
                Gson().toJson(cart)
            )
        }

        // apply() writes to disk asynchronously. The later navigation does not wait for these
        // writes to finish.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("is_open_intro_images", isOpenedIntroImages)
            .apply()

        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("language_words_model", Gson().toJson(languageWords))
            .apply()

        ListPersistor(context, 0).saveList("categories_list", list)

        ListPersistor(context, 0).saveList("payment_methods", paymentMethods)

        SchemaStore(context).saveSchemaModel(schemaModel)

        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("current_currency", currentCurrency)
            .apply()

        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("current_symbol", currentSymbol)
            .apply()

        LanguagePrefs(context).apply {
            saveLanguage(supported)
            // The first-time flag is set to true whatever it held before. The language-changed
            // flag keeps its captured value.
            setFirstTime(true)
            setLangChanged(isLangChanged)
        }

        user?.let {
            userShared.saveUser(it)
        }

        loginModel?.let {
            userShared.setLoginModel(it)
        }
    }

    fun navigateToAccount() {
        // The Menu theme opens the landing-menu profile destination, and every other theme opens
        // the plain profile. Both calls pass the settings destination as the third argument.
        if (appData.themeType == AppData.ThemeType.Menu) {
            navigateTo(R.id.profileFragmentLandingMenu, null, R.id.settingsFragment)
        } else {
            navigateTo(R.id.profileFragment, null, R.id.settingsFragment)
        }
    }

    fun refreshLoginState() {
        // Login status is read again here because a login event may have changed it since
        // onViewReady.
        quateTraAdapter.isLoggedIn = userShared.isLoggedIn()
        if (userShared.isLoggedIn()) {
            // Passes true, where the first load in onViewCreated passes false. The wallet call
            // below follows the same pattern.
            getViewModel().fetchUserProfile(true)
            // The signed-in customer's points and wallet, as when the screen was made.
            if (shouldRefreshLoyaltyPoints(userShared, appSettings.loyaltyProgram == true, true))
                getViewModel().fetchWalletBalance(true)
        }
        // A full refresh, because the change in login status can affect more rows than the user
        // block.
        quateTraAdapter.notifyDataSetChanged()
    }

    /**
     * Created once per fragment instance, so it outlives view recreation. onViewReady attaches it
     * to each new RecyclerView.
     */
    val quateTraAdapter: QuateTraAdapter = QuateTraAdapter()

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                // binding is null once the view is gone, and the spinner update is then skipped.
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }

            is ListResult -> {
                val items = action.items
                // Stored so that showOptionsSheet can find a section's children by type.
                aboutSections = items
                quateTraAdapter.replaceAll(items)
                // The list stays hidden until the first section list arrives.
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            is CacheAndNavigateAction -> {
                // The app data is cached before navigating, so the account screen opens after the
                // session has been reset.
                cacheAppData()
                navigateToAccount()

            }

            is UserItem -> {
                quateTraAdapter.user = action.user
                quateTraAdapter.notifyDataSetChanged()
            }

            is WalletItem -> {
                // The user block shows the balance (and the points kept before it came) again.
                quateTraAdapter.walletBalance = action.wallet.balance
                // Only position 0 is redrawn, the row that shows the user block.
                quateTraAdapter.notifyItemChanged(0)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
        * This listener is to listen to the refresh events when user login
        */
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this,
            SettingsRefreshListener(this)
        )
        parentFragmentManager.setFragmentResultListener(
            "user_login_successful", this
        ) { _, _ -> refreshLoginState() }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen by a fixed name together with a fixed label.
        analyticsEvents.trackScreen("SettingsFragment", "\u0627\u0644\u062d\u0633\u0627\u0628")
    }

    override fun onStart() {
        super.onStart()
        // If the configured tabs list is empty, the tabs from the language words are used. If
        // tabBar is null, tabs is null and the title becomes "".
        val tabs = this.appData.tabBar?.tabs?.let {
            if (it.isEmpty()) this.languageWords.mobileApp.tabs else it
        }
        // Takes the text of the first tab of type Settings. With no such tab, the title is "".
        val text = tabs?.find { it.type == ScreenType.Settings }?.text ?: ""
        sendActionToParent(SetTitleAction(text), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Section list and profile are always requested here. The wallet is requested only when
        // loyalty is on and the filter allows it.
        getViewModel().getQuateTra(false)
        getViewModel().fetchUserProfile(false)
        if (shouldRefreshLoyaltyPoints(userShared, appSettings.loyaltyProgram == true, false))
            getViewModel().fetchWalletBalance(false)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): SettingsViewModel {
        return settingsViewModel
    }


    override fun observeViewModel() {
        super.observeViewModel()
        quateTraAdapter.onLoginClick = SettingsClickListener(this, 1)
        quateTraAdapter.onRegisterClick = RegisterClickListener(this)
        quateTraAdapter.onWalletClick = SettingsClickListener(this, 2)
        quateTraAdapter.onUserClick = SettingsRowNavigator(this)
        quateTraAdapter.onLoyaltyClick = SettingsClickListener(this, 3)
        quateTraAdapter.onArgItemClick = ArgItemClickListener(this)
        quateTraAdapter.onContactClick = QuateTraUrlOpener(this, 0)
        quateTraAdapter.onSocialClick = QuateTraUrlOpener(this, 1)
        quateTraAdapter.onDocumentClick = QuateTraUrlOpener(this, 2)
        quateTraAdapter.onActionClick = SettingsClickListener(this, 0)

    }

    override fun onViewReady() {
        // Builds the WalletApi from the app's shared Retrofit instance and hands it to the view
        // model.
        getViewModel().walletApi = AppComponentHolder.from(requireContext()).component.retrofit().create(WalletApi::class.java)
        binding?.apply {
            this.recyclerView.adapter = quateTraAdapter
            // Pull-to-refresh uses the same listener type that handles login events on the
            // activity's manager.
            this.refreshLayout.setOnRefreshListener(SettingsRefreshListener(this@SettingsFragment))
        }

        quateTraAdapter.isLoggedIn = userShared.isLoggedIn()
        quateTraAdapter.hasLoyaltyBanner = appSettings.loyaltyProgram == true
        // A null supported list becomes an empty one.
        supportedList = schemaShared.getLanguages2().supported ?: arrayListOf()
        currencyList = schemaShared.getCurrencies2()
        quateTraAdapter.languages.apply {
            this.clear()
            this.addAll(supportedList)
            // Row 2 is redrawn after the languages are replaced, and again below after the
            // currencies are replaced.
            quateTraAdapter.notifyItemChanged(2)
        }
        quateTraAdapter.currencies.apply {
            this.clear()
            this.addAll(currencyList)
            quateTraAdapter.notifyItemChanged(2)
        }

    }


}
