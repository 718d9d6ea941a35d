package app.filters

import app.download.FileDownloadTask
import app.wallet.WalletRepository
import app.offline.OfflineDataSource
import app.api.CartApi
import app.selection.SelectionHolder
import le.e_2
import ne.a_2
import p7.l_2

/**
 * Holds one provider per screen. Each provider is bound to this instance, so it can reach the
 * module component and the wallet helper.
 */
class ViewModelProviders(
    val component: AppComponent,
    appModule: AppModule
) : e_2, a_2 {

    /**
     * The indexes 0 to 44 must match the branches in ViewModelProviderFactory.get(). An index with
     * no branch throws AssertionError only when get() is called, not when the provider is built.
     */
    val addNewAddressProvider = ViewModelProviderFactory(component, this, 0)
    val allCommentsProvider = ViewModelProviderFactory(component, this, 1)
    val appPreviewQrCodeProvider = ViewModelProviderFactory(component, this, 2)
    val blogArticleProvider = ViewModelProviderFactory(component, this, 3)
    val blogsByTagProvider = ViewModelProviderFactory(component, this, 4)
    val blogsProvider = ViewModelProviderFactory(component, this, 5)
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
    val mainRestaurantProvider = ViewModelProviderFactory(component, this, 20)
    val mainProvider = ViewModelProviderFactory(component, this, 21)
    val menuSearchProvider = ViewModelProviderFactory(component, this, 22)
    val menuProvider = ViewModelProviderFactory(component, this, 23)
    val notificationsProvider = ViewModelProviderFactory(component, this, 24)
    val notifyMeSheetProvider = ViewModelProviderFactory(component, this, 25)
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
    val settingsProvider = ViewModelProviderFactory(component, this, 40)
    val splashProvider = ViewModelProviderFactory(component, this, 41)
    val verificationProvider = ViewModelProviderFactory(component, this, 42)
    val walletProvider = ViewModelProviderFactory(component, this, 43)
    val wishListProvider = ViewModelProviderFactory(component, this, 44)

    companion object {
        // Builds a cart service through the component's shared Retrofit and places it in a holder.
        // The object it returns is a FileDownloadTask created with 9 and does not receive that
        // service, the offline source or the WalletRepository.
        fun walletRepository(module: ViewModelProviders): FileDownloadTask {
            val component = module.component
            val retrofit = component.retrofit()
            val cartService = retrofit.create(CartApi::class.java)
            l_2.n(cartService)
            val remoteDataSource = SelectionHolder()
            remoteDataSource.value = cartService
            // The return value of cacheStore() is not kept, so this line only has an effect if the
            // call itself does something.
            component.cacheStore()
            val offlineDataSource = OfflineDataSource()
            WalletRepository(0)
            return FileDownloadTask(9)
        }
    }
}
