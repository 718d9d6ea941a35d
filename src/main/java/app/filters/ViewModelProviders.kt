/*
 * Creates one ViewModelProviderFactory per view model, 45 in all, each given the shared
 * AppComponent, this object and a fixed index from 0 to 44, and hands them out through
 * getHiltViewModelMap keyed by fully qualified class name. When Hilt's view model factory resolves
 * a class, it takes the provider under that name and calls get(), which routes into the when on
 * that index in ViewModelProviderFactory. The factories keep a reference back to this object,
 * through which index 21 reaches component and indices 40 and 43 call walletRepository. The map is
 * rebuilt on each call, but the factories inside it are the same fields every time.
 */
package app.filters

import app.download.FileDownloadTask
import androidx.lifecycle.ViewModel
import javax.inject.Provider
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
import app.wallet.WalletRepository
import app.offline.OfflineDataSource
import app.api.CartApi
import app.selection.SelectionHolder
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.internal.Preconditions

/**
 * All 45 factories are made in property initializers while this object is still being constructed,
 * and this is passed to each one. That works because ViewModelProviderFactory only stores the
 * reference and does not read it until get() runs.
 */
class ViewModelProviders(
    val component: AppComponent,
    appModule: AppModule
) : ViewModelComponent, ViewModelFactoriesEntryPoint {

    /**
     * Each number must equal the branch in ViewModelProviderFactory.get() that builds the class
     * this field is paired with in the map. For example, 0 builds AddNewAddressViewModel, so
     * swapping two numbers would give a class name a factory for another class.
     */
    val addNewAddressProvider = ViewModelProviderFactory(component, this, 0)
    val allCommentsProvider = ViewModelProviderFactory(component, this, 1)
    val appPreviewQrCodeProvider = ViewModelProviderFactory(component, this, 2)
    val blogArticleProvider = ViewModelProviderFactory(component, this, 3)
    val blogsByTagProvider = ViewModelProviderFactory(component, this, 4)
    val blogsProvider = ViewModelProviderFactory(component, this, 5)
    /**
     * 6 and 7 belong to two different BranchesViewModel classes: the imported ralbeZaFragment one
     * gets 6 and the menuTheme one gets 7, and the map tells them apart by their qualified names.
     */
    val branchesProvider = ViewModelProviderFactory(component, this, 6)
    val menuBranchesProvider = ViewModelProviderFactory(component, this, 7)
    val brandDetailsProvider = ViewModelProviderFactory(component, this, 8)
    val brandsProvider = ViewModelProviderFactory(component, this, 9)
    val cartProvider = ViewModelProviderFactory(component, this, 10)
    val categoriesProvider = ViewModelProviderFactory(component, this, 11)
    val contactUsRestaurantProvider = ViewModelProviderFactory(component, this, 12)
    val forceUpdateMobileNumberProvider = ViewModelProviderFactory(component, this, 13)
    val giftingSystemProvider = ViewModelProviderFactory(component, this, 14)
    val homePageProvider = ViewModelProviderFactory(component, this, 15)
    val hostMenuProvider = ViewModelProviderFactory(component, this, 16)
    val ralbeZaProvider = ViewModelProviderFactory(component, this, 17)
    val loginProvider = ViewModelProviderFactory(component, this, 18)
    val loyaltyProgramProvider = ViewModelProviderFactory(component, this, 19)
    /**
     * Indices 20 and 21 each build their own BranchShared on every get(), and 21 also builds a new
     * Retrofit client, so these two providers do more work per call than the others.
     */
    val mainRestaurantProvider = ViewModelProviderFactory(component, this, 20)
    val mainProvider = ViewModelProviderFactory(component, this, 21)
    val menuSearchProvider = ViewModelProviderFactory(component, this, 22)
    val menuProvider = ViewModelProviderFactory(component, this, 23)
    val notificationsProvider = ViewModelProviderFactory(component, this, 24)
    val notifyMeSheetProvider = ViewModelProviderFactory(component, this, 25)
    /**
     * Its branch is the one that builds an AnalyticsEvents per call, casting the tracker
     * provider's value to AnalyticsTracker.
     */
    val orderDetailsProvider = ViewModelProviderFactory(component, this, 26)
    val ordersProvider = ViewModelProviderFactory(component, this, 27)
    val pageViewProvider = ViewModelProviderFactory(component, this, 28)
    val productDetailsProvider = ViewModelProviderFactory(component, this, 29)
    val productOptionsProvider = ViewModelProviderFactory(component, this, 30)
    val productsCategoryProvider = ViewModelProviderFactory(component, this, 31)
    val productsListRestaurantProvider = ViewModelProviderFactory(component, this, 32)
    val profileProvider = ViewModelProviderFactory(component, this, 33)
    val qrCodeProvider = ViewModelProviderFactory(component, this, 34)
    val ratingDetailsProvider = ViewModelProviderFactory(component, this, 35)
    val ratingProvider = ViewModelProviderFactory(component, this, 36)
    val registerNewUserProvider = ViewModelProviderFactory(component, this, 37)
    val searchProvider = ViewModelProviderFactory(component, this, 38)
    val selectLanguageProvider = ViewModelProviderFactory(component, this, 39)
    /**
     * The settings (40) and wallet (43) providers both call walletRepository(this) inside get(),
     * once for each view model made.
     */
    val settingsProvider = ViewModelProviderFactory(component, this, 40)
    /**
     * The splash provider is the only one whose view model receives component.branchShared()
     * rather than a BranchShared built in the branch.
     */
    val splashProvider = ViewModelProviderFactory(component, this, 41)
    val verificationProvider = ViewModelProviderFactory(component, this, 42)
    val walletProvider = ViewModelProviderFactory(component, this, 43)
    val wishListProvider = ViewModelProviderFactory(component, this, 44)

    /**
     * The view model component's providers, keyed by view model class name (what the injecting
     * fragments' factory looks up).
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        // mapOf infers Map<String, ViewModelProviderFactory>, and the cast to providers of
        // ViewModel is unchecked because generics are erased, so a factory returning something
        // that is not a ViewModel fails only where the caller casts the value. mapOf keeps the
        // last pair for a repeated key, so every class name must be distinct; the two
        // BranchesViewModel entries are, because their packages differ.
        @Suppress("UNCHECKED_CAST")
        return mapOf(
            AddNewAddressViewModel::class.java.name to addNewAddressProvider,
            AllCommentsViewModel::class.java.name to allCommentsProvider,
            AppPreviewQrCodeViewModel::class.java.name to appPreviewQrCodeProvider,
            BlogArticleViewModel::class.java.name to blogArticleProvider,
            BlogsByTagViewModel::class.java.name to blogsByTagProvider,
            BlogsViewModel::class.java.name to blogsProvider,
            BranchesViewModel::class.java.name to branchesProvider,
            com.elmerio.features.menuTheme.branches.BranchesViewModel::class.java.name to menuBranchesProvider,
            BrandDetailsViewModel::class.java.name to brandDetailsProvider,
            BrandsViewModel::class.java.name to brandsProvider,
            CartViewModel::class.java.name to cartProvider,
            CategoriesViewModel::class.java.name to categoriesProvider,
            ContactUsRestaurantViewModel::class.java.name to contactUsRestaurantProvider,
            ForceUpdateMobileNumberViewModel::class.java.name to forceUpdateMobileNumberProvider,
            GiftingSystemViewModel::class.java.name to giftingSystemProvider,
            HomePageViewModel::class.java.name to homePageProvider,
            HostMenuViewModel::class.java.name to hostMenuProvider,
            RalbeZaViewModel::class.java.name to ralbeZaProvider,
            LoginViewModel::class.java.name to loginProvider,
            LoyaltyProgramViewModel::class.java.name to loyaltyProgramProvider,
            MainRestaurantViewModel::class.java.name to mainRestaurantProvider,
            MainViewModel::class.java.name to mainProvider,
            MenuSearchViewModel::class.java.name to menuSearchProvider,
            MenuViewModel::class.java.name to menuProvider,
            NotificationsViewModel::class.java.name to notificationsProvider,
            NotifyMeSheetViewModel::class.java.name to notifyMeSheetProvider,
            OrderDetailsViewModel::class.java.name to orderDetailsProvider,
            OrdersViewModel::class.java.name to ordersProvider,
            PageViewViewModel::class.java.name to pageViewProvider,
            ProductDetailsViewModel::class.java.name to productDetailsProvider,
            ProductOptionsViewModel::class.java.name to productOptionsProvider,
            ProductsCategoryViewModel::class.java.name to productsCategoryProvider,
            ProductsListRestaurantViewModel::class.java.name to productsListRestaurantProvider,
            ProfileViewModel::class.java.name to profileProvider,
            QrCodeViewModel::class.java.name to qrCodeProvider,
            RatingDetailsViewModel::class.java.name to ratingDetailsProvider,
            RatingViewModel::class.java.name to ratingProvider,
            RegisterNewUserViewModel::class.java.name to registerNewUserProvider,
            SearchViewModel::class.java.name to searchProvider,
            SelectLanguageViewModel::class.java.name to selectLanguageProvider,
            SettingsViewModel::class.java.name to settingsProvider,
            SplashViewModel::class.java.name to splashProvider,
            VerificationViewModel::class.java.name to verificationProvider,
            WalletViewModel::class.java.name to walletProvider,
            WishListViewModel::class.java.name to wishListProvider,
        ) as Map<String, Provider<ViewModel>>
    }

    /**
     * Holds walletRepository as a static helper, so ViewModelProviderFactory calls it on the class
     * and passes in the ViewModelProviders it holds.
     */
    companion object {
        /**
         * Runs once per get() at indices 40 and 43, so each call builds its own objects and
         * returns a FileDownloadTask constructed here with argument 9; the declared return type is
         * FileDownloadTask.
         */
        fun walletRepository(module: ViewModelProviders): FileDownloadTask {
            val component = module.component
            // Asks the component for retrofit() on every call and creates a CartApi proxy from it;
            // checkNotNull throws NullPointerException if create returned null.
            val retrofit = component.retrofit()
            val cartService = retrofit.create(CartApi::class.java)
            Preconditions.checkNotNull(cartService)
            val remoteDataSource = SelectionHolder()
            remoteDataSource.value = cartService
            component.cacheStore()
            val offlineDataSource = OfflineDataSource()
            WalletRepository(0)
            return FileDownloadTask(9)
        }
    }
}
