/*
 * Builds a view model each time get() is called, choosing the constructor by the integer index
 * fixed when the factory was made; indices 0 to 44 each map to one class, and any other value
 * throws AssertionError. Most branches just pass AppComponent accessors, so the component decides
 * whether those dependencies are shared or new. A few branches build objects inline: 20 and 21
 * make their own BranchShared, 21 also builds a Retrofit-backed force-update chain, 26 an
 * AnalyticsEvents, 34 a QrCodeRepository, and 40 and 43 call ViewModelProviders.walletRepository.
 * ViewModelProviders creates one instance per index and keys them by class name.
 */
package app.filters

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.api.AppVersionApi
import app.storage.BranchShared
import app.cache.CacheType
import app.analytics.AnalyticsTracker
import app.events.AnalyticsEvents
import app.appversion.AppVersionRemoteSource
import app.appversion.ForceUpdateLocalSource
import app.forms.EmailInputState
import app.selection.SelectionHolder
import javax.inject.Provider
import dagger.internal.Preconditions
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.features.store.orders.OrdersViewModel
import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.ProductOptionsViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.wallet.WalletViewModel
import com.elmerio.features.store.wishList.WishListViewModel

/**
 * The index is fixed per instance, so one factory always yields the same view model class. It has
 * to agree with the number ViewModelProviders gives the field it pairs with that class's name in
 * getHiltViewModelMap. A mismatch hands out an object of another class, and because get() returns
 * Any, the error shows up only where a caller casts the result.
 */
class ViewModelProviderFactory(val component: AppComponent, val module: ViewModelProviders, val index: Int): Provider<Any> {
    /**
     * Nothing is cached: every call runs the constructor again and makes a new view model, plus
     * any inline helpers its branch builds.
     */
    override fun get(): Any {
        val module = module
        val component = component
        val index = index
        // Example: index 10 builds CartViewModel from five component accessors, while index 45 or
        // -1 matches no branch and reaches else, which throws AssertionError carrying that index.
        return when(index) {
            // AddNewAddressViewModel takes only branchRepository(), which it shares with index 7.
            0 -> AddNewAddressViewModel(
                component.branchRepository(),
            )

            1 -> AllCommentsViewModel(
                component.storeRepository(),
                component.cartPriceCalculator(),
            )

            2 -> AppPreviewQrCodeViewModel(
                component.storeRepository(),
                component.languageWordsLoader(),
                component.schemaStore(),
            )

            3 -> BlogArticleViewModel(
                component.storeRepository(),
            )

            4 -> BlogsByTagViewModel(
                component.storeRepository(),
            )

            5 -> BlogsViewModel(
                component.storeRepository(),
            )

            6 -> BranchesViewModel(
                component.storeRepository(),
                component.cartRepository(),
                component.cartCounter(),
                component.userSession(),
            )

            // Fully qualified because the imported BranchesViewModel, built at index 6, is the one
            // in the ralbeZaFragment package; this menuTheme class is a different type that shares
            // the simple name.
            7 -> com.elmerio.features.menuTheme.branches.BranchesViewModel(
                component.branchRepository(),
                component.storeRepository(),
            )

            // Indices 8, 9, 14, 22, 25, 31, 32 and 38 all take cartPriceCalculator() as their only
            // argument.
            8 -> BrandDetailsViewModel(
                component.cartPriceCalculator(),
            )

            9 -> BrandsViewModel(
                component.cartPriceCalculator(),
            )

            // Takes the same five accessors in the same order as HostMenuViewModel at index 16;
            // constructor arguments are positional, so the order must follow each class's own
            // parameter list.
            10 -> CartViewModel(
                component.cartCounter(),
                component.userSession(),
                component.cartRepository(),
                component.cartPriceCalculator(),
                component.storeRepository(),
            )

            // Uses provideLanguageWordsLoader(), as indices 15 and 23 do, while 2, 20, 21, 39 and
            // 40 call languageWordsLoader(); these are two separate component accessors.
            11 -> CategoriesViewModel(
                component.storeRepository(),
                component.cartPriceCalculator(),
                component.provideLanguageWordsLoader(),
            )

            12 -> ContactUsRestaurantViewModel(
                component.storeRepository(),
            )

            13 -> ForceUpdateMobileNumberViewModel(
                component.authRepository(),
            )

            14 -> GiftingSystemViewModel(
                component.cartPriceCalculator(),
            )

            15 -> HomePageViewModel(
                component.storeRepository(),
                component.cartRepository(),
                component.cartCounter(),
                component.userSession(),
                component.provideLanguageWordsLoader(),
            )

            16 -> HostMenuViewModel(
                component.cartCounter(),
                component.userSession(),
                component.cartRepository(),
                component.cartPriceCalculator(),
                component.storeRepository(),
            )

            17 -> RalbeZaViewModel(
                component.storeRepository(),
                component.authRepository(),
                component.cartRepository(),
                component.cartCounter(),
                component.userSession(),
                component.cartPriceCalculator(),
            )

            18 -> LoginViewModel(
                component.authRepository(),
            )

            19 -> LoyaltyProgramViewModel(
                component.cartRepository(),
                component.storeRepository(),
                component.cartPriceCalculator(),
                component.userSession(),
            )

            // Reads the application context once and passes that same context into the
            // BranchShared it builds. That BranchShared is a new object and not the one
            // component.branchShared() returns, which SplashViewModel uses.
            20 -> {
                val context = component.app.context
                // Checks the context before it is handed to a constructor.
                Preconditions.checkNotNull(context)
                // BranchShared goes in sixth, between languagePrefs() and storeRepository();
                // because it is built on each call, two MainRestaurantViewModel instances made by
                // this factory never share one.
                MainRestaurantViewModel(
                    component.cartCounter(),
                    component.languageWordsLoader(),
                    component.userSession(),
                    component.cartRepository(),
                    component.languagePrefs(),
                    BranchShared(context),
                    component.storeRepository(),
                )
            }

            // Builds everything anew on each call: a BranchShared, a Retrofit client, the
            // AppVersionApi proxy, remote and local sources, an EmailInputState joining them, and
            // a SelectionHolder that carries it into MainViewModel as the fifth argument.
            21 -> {
                val context = component.app.context
                // Preconditions.checkNotNull throws NullPointerException when the context is null,
                // so get() stops here before any network object is built.
                Preconditions.checkNotNull(context)
                val branchShared = BranchShared(context)

                // The app version check uses its own Retrofit instance built from the module's component
                val moduleComponent = module.component
                // module.component is the component ViewModelProviders passes to every factory it
                // creates, so for those instances it is the same object as the component parameter
                // used in the other branches.
                val client: OkHttpClient = moduleComponent.okHttpClient()
                // The provider's value is cast to Gson; a value of any other type would throw
                // ClassCastException here, and no view model would be returned.
                val gson = moduleComponent.gsonProvider.get() as Gson
                val retrofit = Retrofit.Builder()
                    .baseUrl(ApiUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
                // Retrofit.create returns a proxy implementing AppVersionApi; the checkNotNull
                // after it throws NullPointerException if that result were null.
                val appVersionApi = retrofit.create(AppVersionApi::class.java)
                Preconditions.checkNotNull(appVersionApi)
                val remoteSource = AppVersionRemoteSource(appVersionApi)
                val cacheType = CacheType.ForceUpdate
                Preconditions.checkNotNull(cacheType)
                val localSource = ForceUpdateLocalSource(moduleComponent.cacheStore(), cacheType)
                // The EmailInputState made from remoteSource and localSource, in that order, is
                // what this branch hands on as the force-update repository.
                val forceUpdateRepository = EmailInputState(remoteSource, localSource)
                // value is set before MainViewModel receives the holder, so on this path the
                // holder never arrives empty.
                val checkAppVersion = SelectionHolder()
                checkAppVersion.value = forceUpdateRepository

                // component.storageKey() is requested only in this branch; the locally built
                // branchShared and checkAppVersion fill the fourth and fifth positions.
                MainViewModel(
                    component.storageKey(),
                    component.languageWordsLoader(),
                    component.languagePrefs(),
                    branchShared,
                    checkAppVersion,
                    component.userSession(),
                    component.storeRepository(),
                    component.authRepository(),
                )
            }

            22 -> MenuSearchViewModel(
                component.cartPriceCalculator(),
            )

            23 -> MenuViewModel(
                component.storeRepository(),
                component.cartRepository(),
                component.provideLanguageWordsLoader(),
                component.cartCounter(),
            )

            24 -> NotificationsViewModel(
                component.storeRepository(),
                component.cartPriceCalculator(),
            )

            25 -> NotifyMeSheetViewModel(
                component.cartPriceCalculator(),
            )

            // The only branch that builds an AnalyticsEvents, from firebaseAnalytics() and the
            // tracker provider's value cast to AnalyticsTracker; a value of another type throws
            // ClassCastException.
            26 -> OrderDetailsViewModel(
                component.timedFetchHolder(),
                AnalyticsEvents(
                    component.firebaseAnalytics(),
                    component.analyticsTrackerProvider.get() as AnalyticsTracker,
                ),
            )

            // Shares timedFetchHolder() with index 26; the component decides whether both get one
            // instance.
            27 -> OrdersViewModel(
                component.timedFetchHolder(),
            )

            28 -> PageViewViewModel(
                component.storeRepository(),
            )

            29 -> ProductDetailsViewModel(
                component.cartPriceCalculator(),
                component.cartRepository(),
                component.storeRepository(),
                component.cartCounter(),
                component.languageWords(),
            )

            30 -> ProductOptionsViewModel(
                component.cartRepository(),
            )

            31 -> ProductsCategoryViewModel(
                component.cartPriceCalculator(),
            )

            32 -> ProductsListRestaurantViewModel(
                component.cartPriceCalculator(),
            )

            33 -> ProfileViewModel(
                component.userSession(),
                component.authRepository(),
            )

            // Builds a new QrCodeRepository on each call from cartPriceCalculator() and
            // storeRepository() instead of taking one from the component.
            34 -> QrCodeViewModel(app.qrcode.QrCodeRepository(component.cartPriceCalculator(), component.storeRepository()))
            35 -> RatingDetailsViewModel(
                component.storeRepository(),
                component.languageWords(),
            )

            // Passes storeRepository() to RatingViewModel through a constructor reference, which
            // is the same as calling RatingViewModel(component.storeRepository()).
            36 -> component.storeRepository().let(::RatingViewModel)
            37 -> RegisterNewUserViewModel(
                component.userSession(),
                component.authRepository(),
            )

            38 -> SearchViewModel(
                component.cartPriceCalculator(),
            )

            39 -> SelectLanguageViewModel(
                component.storeRepository(),
                component.languageWordsLoader(),
            )

            // walletRepository(module) runs here and again at index 43, so SettingsViewModel and
            // WalletViewModel each get the result of their own call.
            40 -> SettingsViewModel(
                component.storeRepository(),
                component.authRepository(),
                component.languagePrefs(),
                component.languageWordsLoader(),
                component.userSession(),
                ViewModelProviders.walletRepository(module),
            )

            // The only branch that uses component.branchShared() and userCurrency(); indices 20
            // and 21 build their own BranchShared instead.
            41 -> SplashViewModel(
                component.schemaStore(),
                component.branchShared(),
                component.userSession(),
                component.userCurrency(),
                component.storeRepository(),
            )

            42 -> VerificationViewModel(
                component.authRepository(),
            )

            43 -> WalletViewModel(
                ViewModelProviders.walletRepository(module),
            )

            44 -> WishListViewModel(
                component.cartPriceCalculator(),
                component.cartRepository(),
            )

            else -> throw AssertionError(index)
        }
    }
}
