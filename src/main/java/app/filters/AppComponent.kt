/*
 * Builds and hands out the app's shared objects by hand: an OkHttp client that stamps each request
 * with the customer's language, currency and token, a Retrofit on top of it, local stores on the
 * application context, and repositories over Retrofit services. Screens reach these objects
 * through the typed accessors, through instanceOf for injected fields, or through the view model
 * providers, which receive this component. Only the language words, app data, settings and
 * AnalyticsEvents are produced anew on each request.
 */
package app.filters

import android.content.Context
import androidx.lifecycle.ViewModel
import app.api.AddressApi
import app.api.AuthApi
import app.api.CartApi
import app.api.MiscApi
import app.analytics.AnalyticsTracker
import app.api.OrdersApi
import app.api.ProductsApi
import app.cache.CacheStore
import app.cart.AuthRepository
import app.cart.BranchRepository
import app.cart.CartRepository
import app.cart.OrdersRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.storage.AdStorage
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import app.storage.StoreScopeShared
import app.events.AnalyticsEvents
import app.storage.UserCurrency
import app.storage.UserSession
import com.elmerio.models.AppSetting
import com.elmerio.models.DeepLinking
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's object graph, written as code. The stores, the HTTP stack and the repositories are
 * singletons built on first use; the language words, the app data and its settings are read from
 * their stores on every call, so they follow the latest saved schema and language.
 */
class AppComponent(val app: AppModule) {

    /**
     * Wraps the context in a new AppModule, which keeps its application context.
     */
    constructor(context: Context) : this(AppModule(context))

    /**
     * Read through AppModule on every access; every store below is built on this context.
     */
    private val context: Context get() = app.context

    /**
     * One Gson serves the Retrofit converter, gson(), gsonProvider and the bindings.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * The signed-in customer's calls carry their token (Authorization: Bearer), and every call the
     * customer's language and currency (Accept-Language, Currency), as the web views send them.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // The interceptor runs for each request and reads the token, language and currency at that
        // moment. Signing in or out, or switching language, therefore applies to the next call
        // without rebuilding the client.
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = userSession.getAccessToken()
            // header() replaces any value a caller set under the same name; a language with no ISO
            // code is sent as ar.
            val request = chain.request().newBuilder()
                .header("Accept-Language", languagePrefs.getLanguage().isoCode ?: "ar")
                .header("Currency", userCurrency.currencyCode())
            // With no stored token, the request goes out with no Authorization header at all.
            chain.proceed(
                if (token == null) request.build()
                else request.header("Authorization", "Bearer $token").build()
            )
        }.build()
    }
    /**
     * The base address is read once, when the first caller forces this value; later changes to it
     * do not reach this instance.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ApiUrls.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Each store is built once, on first use. Kotlin's default lazy is synchronized, so threads
     * racing on first use still share one instance.
     */
    private val cacheStore by lazy { CacheStore(context) }
    private val schemaStore by lazy { SchemaStore(context) }
    private val languagePrefs by lazy { LanguagePrefs(context) }
    private val languageWordsLoader by lazy { LanguageWordsLoader(context) }
    private val cartCounter by lazy { CartCounter(context) }
    private val userSession by lazy { UserSession(context) }
    private val branchShared by lazy { BranchShared(context) }
    private val userCurrency by lazy { UserCurrency(context) }
    private val adStorage by lazy { AdStorage(context) }
    private val storeScopeShared by lazy { StoreScopeShared(context) }
    /** The deep link the bottom-tab store keeps to open once its cart is known; none at first. */
    private val deepLinking by lazy { DeepLinking() }

    /**
     * Every repository gets its services from the one Retrofit, so all of them share the client's
     * headers; each create call makes its own service proxy.
     */
    private val storeRepository by lazy { StoreRepository(retrofit.create(MiscApi::class.java), cacheStore) }
    private val cartRepository by lazy {
        // CartRepository gets its own ProductsApi proxy, separate from the one ProductsRepository
        // gets.
        CartRepository(retrofit.create(CartApi::class.java), retrofit.create(ProductsApi::class.java), cartCounter)
    }
    private val authRepository by lazy { AuthRepository(retrofit.create(AuthApi::class.java)) }
    private val branchRepository by lazy { BranchRepository(retrofit.create(AddressApi::class.java), cacheStore) }
    private val productsRepository by lazy { ProductsRepository(retrofit.create(ProductsApi::class.java), cacheStore) }
    private val ordersRepository by lazy { OrdersRepository(retrofit.create(OrdersApi::class.java)) }

    /**
     * getInstance returns Firebase's one instance for the process, so this lazy value only caches
     * it.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val analyticsTracker by lazy { AnalyticsTracker() }

    /** The tracker behind a provider, as the view model factory reads it. */
    val analyticsTrackerProvider: Provider<Any> = Provider { analyticsTracker }

    /** Gson behind a provider, as the view model factory reads it. */
    val gsonProvider: Provider<Any> = Provider { gson }

    /**
     * The accessors force the lazy values above, so the first call to one builds it and its
     * dependencies.
     */
    fun gson(): Gson = gson
    fun okHttpClient(): OkHttpClient = okHttpClient
    fun retrofit(): Retrofit = retrofit
    fun cacheStore(): CacheStore = cacheStore

    fun schemaStore(): SchemaStore = schemaStore
    /** The schema store, as MainViewModel's repository. */
    fun storageKey(): SchemaStore = schemaStore
    fun firebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics
    fun languagePrefs(): LanguagePrefs = languagePrefs
    fun languageWordsLoader(): LanguageWordsLoader = languageWordsLoader
    /**
     * Same loader as languageWordsLoader(), under a second name.
     */
    fun provideLanguageWordsLoader(): LanguageWordsLoader = languageWordsLoader
    fun cartCounter(): CartCounter = cartCounter
    fun userSession(): UserSession = userSession
    fun branchShared(): BranchShared = branchShared
    fun userCurrency(): UserCurrency = userCurrency
    fun adStorage(): AdStorage = adStorage

    /**
     * Loads the words on every call, with no caching here, so the next caller sees a language
     * change.
     */
    fun languageWords(): LanguageWords = languageWordsLoader.load()
    fun provideLanguageWords(): LanguageWords = languageWords()
    /**
     * Reads the schema store anew on each call.
     */
    fun appData(): AppData = schemaStore.getAppData2()
    fun appSetting(): AppSetting = schemaStore.getSettings2()

    fun storeRepository(): StoreRepository = storeRepository
    fun cartRepository(): CartRepository = cartRepository
    fun authRepository(): AuthRepository = authRepository
    fun branchRepository(): BranchRepository = branchRepository
    /**
     * Returns the products repository under this name.
     */
    fun cartPriceCalculator(): ProductsRepository = productsRepository
    /**
     * Returns the orders repository under this name.
     */
    fun timedFetchHolder(): OrdersRepository = ordersRepository

    /**
     * What an @Inject field of a given type receives. The language words, app data and settings
     * are read at injection time; the others are the singletons above.
     */
    private val bindings: Map<Class<*>, () -> Any> = mapOf(
        Context::class.java to { context },
        Gson::class.java to { gson },
        OkHttpClient::class.java to { okHttpClient },
        Retrofit::class.java to { retrofit },
        CacheStore::class.java to { cacheStore },
        SchemaStore::class.java to { schemaStore },
        LanguagePrefs::class.java to { languagePrefs },
        LanguageWordsLoader::class.java to { languageWordsLoader },
        CartCounter::class.java to { cartCounter },
        UserSession::class.java to { userSession },
        BranchShared::class.java to { branchShared },
        UserCurrency::class.java to { userCurrency },
        AdStorage::class.java to { adStorage },
        StoreScopeShared::class.java to { storeScopeShared },
        AnalyticsEvents::class.java to { AnalyticsEvents(firebaseAnalytics, analyticsTracker) },
        DeepLinking::class.java to { deepLinking },
        LanguageWords::class.java to { languageWords() },
        AppData::class.java to { appData() },
        AppSetting::class.java to { appSetting() },
        StoreRepository::class.java to { storeRepository },
        CartRepository::class.java to { cartRepository },
        AuthRepository::class.java to { authRepository },
        BranchRepository::class.java to { branchRepository },
        ProductsRepository::class.java to { productsRepository },
        OrdersRepository::class.java to { ordersRepository },
    )

    /** The instance bound to [type], or null when the graph binds nothing to it. */
    fun instanceOf(type: Class<*>): Any? = bindings[type]?.invoke()

    /**
     * The view model component: the providers of the screens' view models, keyed by view model
     * class name. Built per call, as Hilt builds one ViewModelComponent per view model.
     */
    fun viewModelProviders(): Map<String, Provider<ViewModel>> = ViewModelProviders(this, app).hiltViewModelMap
}
