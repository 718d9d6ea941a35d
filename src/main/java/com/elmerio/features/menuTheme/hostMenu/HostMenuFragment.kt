/*
 * Hosts the menu screens and their shared toolbar, and reacts to the events those screens send up.
 * handleAction switches the toolbar between logo and title, shows search, settings or back by
 * screen type, opens the payment sheet with its success or failure sheets, and hands cart and
 * product events to HostMenuViewModel. onCreate listens for results from child fragments.
 * bindStoreState either shows the maintenance layout and stops, or loads the menu and styles the
 * toolbar from appData's app bar.
 */
package com.elmerio.features.menuTheme.hostMenu

import actions.ArticlesResult
import actions.LoadingAction
import actions.ScreenChangedAction
import actions.ScreenType
import actions.ScreenVisibilityAction
import actions.SetTitleAction
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bundles.BundleBuilder
import com.elmerio.R
import com.elmerio.bases.BaseNavHostFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import databinding.HostMenuBinding
import javax.inject.Inject
import menuactions.EmptyFlagItem
import menuactions.EmptyTimestampItem
import menuactions.StringFlagItem
import menuactions.TimestampFlagItem
import menuactions.TimestampItem
import app.storage.CartCounter
import app.storage.UserSession
import screens.ScreenDestination
import sheets.SheetDestination
import app.filters.DimensionUnit
import app.filters.ImageUtils
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor
import app.filters.isLanguageSupported
import app.filters.setOnClick

@AndroidEntryPoint
class HostMenuFragment : BaseNavHostFragment<HostMenuBinding, HostMenuViewModel>() {
    /**
     * Renamed on the JVM so its getter does not clash with the getViewModel() override.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: HostMenuViewModel by viewModels()

    @Inject
    lateinit var settings: AppSetting

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var cartShared: CartCounter


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HostMenuBinding {
        return HostMenuBinding.inflate(inflater, container, false)
    }

    @Suppress("DEPRECATION")
    override fun handleAction(action: ArticlesResult) {
        // The base class handles the action first; the cases below only add this host's own
        // reactions.
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                binding?.apply {
                    // The indicator is shown only while visible is true and is removed from layout
                    // otherwise.
                    loadingIndicator.visibility =
                        if (action.visible) View.VISIBLE else View.GONE
                }
            }

            is ScreenVisibilityAction -> {
                binding?.apply {
                    tvTile.visibility = View.GONE
                    ivLogo.visibility = View.VISIBLE
                    ImageUtils.loadImage(
                        imageView = ivLogo,
                        url = appData.appBar?.logo.toString(),
                    )
                }
            }

            is SetTitleAction -> {
                binding?.apply {
                    ivLogo.visibility = View.GONE
                    tvTile.visibility = View.VISIBLE
                    tvTile.text = action.title
                }
            }

            is ScreenChangedAction -> {
                binding?.apply {
                    // On the MENU screen search and settings show and back hides; on any other
                    // screen type it is the reverse.
                    btnSearch.visibility =
                        if (action.screenType == ScreenType.MENU) View.VISIBLE else View.GONE
                }
                binding?.apply {
                    btnSettings.visibility =
                        if (action.screenType == ScreenType.MENU) View.VISIBLE else View.GONE
                }
                binding?.apply {
                    btnBack.visibility =
                        if (action.screenType != ScreenType.MENU) View.VISIBLE else View.GONE
                }
            }

            is EmptyFlagItem -> {
                // This event also arrives from a child fragment result, through the listener set
                // up in onCreate.
                viewModel.updateProductItem()
            }

            is StringFlagItem -> {
                // A new sheet is built for each event, given the payment url and the new-cart
                // flag, with no cart model.
                val paymentSheet = PaymentSheetFragment()
                paymentSheet.arguments = BundleBuilder.build(
                    "payment_url" to action.paymentUrl,
                    "with_generate_new_cart" to action.withGenerateNewCart,
                    "cart_model" to null

                )
                // Only the paymentId from the result is used, to open the success sheet without a
                // cart model or store status.
                paymentSheet.onPaymentSuccess = { paymentUrl, withGenerateNewCart, paymentId ->
                    openSheet(
                        SheetDestination.Success(
                            paymentId = paymentId, cartModel = null, storeStatus = null
                        )
                    )
                }
                paymentSheet.onPaymentFailed = {
                    openSheet(SheetDestination.Failure(null))
                }
                // Shown through childFragmentManager, so the sheet is owned by this host fragment.
                paymentSheet.show(childFragmentManager, "PaymentSheetFragment")
            }

            is TimestampItem -> {
                // A guest gets the auth sheet instead of the quantity change.
                if (userShared.isLoggedIn()) {
                    viewModel.incrementItemQuantity(action.id)
                } else {
                    openSheet(SheetDestination.Auth)
                }
            }

            is EmptyTimestampItem -> {
                // The cart counter is cleared before going back to the menu, and the menu's sort
                // flag is set to false after that.
                cartShared.reset()
                openScreen(ScreenDestination.Menu, false)
                MenuFragment.sortOrderHelper.value = false
            }

            is TimestampFlagItem -> {
                viewModel.fetchProductDetails(action.productId)
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results under the key "action" are delivered while this fragment is at least started,
        // since it is passed as the lifecycle owner.
        childFragmentManager.setFragmentResultListener(
            "action",
            this
        ) { _, bundle ->
            // The cart bar's order (MenuActionHandler mode 3) reaches the host here too.
            (bundle["action"] as? EmptyFlagItem)?.let { handleAction(it) }
            if (bundle["action"] == "success" && bundle.containsKey("paymentId")) {
                bundle["paymentId"].let {
                    // The id may come as a Float, which is truncated (42.0f gives 42), or as any
                    // other value parsed from its text ("42" gives 42); text that is not a whole
                    // number makes toInt throw NumberFormatException.
                    val paymentId = when (it) {
                        is Float -> it.toInt()
                        else -> it.toString().toInt()
                    }

                    viewModel.fetchOrderDetails(paymentId)
                }
            }
        }
    }

    override fun observeProductDetailsResult() {
        super.observeProductDetailsResult()
        // Reads the product that another screen leaves in the current back stack entry's saved
        // state under "get_product_details"; the observer follows the view's lifecycle and skips
        // null values.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ProductInformation>("get_product_details")
            ?.observe(viewLifecycleOwner) { result ->
                result?.let { productInformation ->
                    viewModel.processReceivedProduct(productInformation)
                }
            }
    }

    @SuppressLint("SetTextI18n")
    override fun bindStoreState() {
        // The maintenance view is used when the store is not Active or availability is false or
        // null.
        if (settings.storeStatus != AppSetting.MaintenanceType.Active || settings.availability != true) {
            binding?.apply {
                maintenanceLayout.imageLogo.setImageResource(R.mipmap.store_logo)
                maintenanceLayout.imageIcon.setImageResource(R.drawable.ic_geer)
                maintenanceLayout.titleText.text = settings.maintenance?.title.orEmpty()
                maintenanceLayout.messageText.text = settings.maintenance?.message.orEmpty()

                mainView.visibility = View.GONE
                maintenanceLayout.root.visibility = View.VISIBLE

                // The label for the social button comes from the footer words under the "social"
                // key.
                val label = languageWords.blocks.footer["social"]

                maintenanceLayout.socialText.text = label
                // The button background is a rounded gradient in the theme color, with its 8dp
                // radius converted to pixels.
                maintenanceLayout.socialText.background =
                    ViewFactory.createGradientDrawable(
                        radius = 8.0f.applyDimension(
                            DimensionUnit.DP
                        ),
                        startColor = themeColor
                    )
                maintenanceLayout.socialText.setOnClickListener {
                    sharedViewModel.triggerAction(
                        ElmerioAction.OpenCSSWeb(
                            enName = "App-Maintenance-Social-btn",
                            arName = "App-Maintenance-Social-btn"
                        )
                    )
                }
            }
            // Returning here means the menu is never loaded and the toolbar buttons get no click
            // handlers.
            return
        }
        // The menu is loaded only when the store is Active and available.
        viewModel.loadMenu()
        binding?.apply {
            loadingIndicator.indicatorColor = intArrayOf(themeColor)
            val appBar = appData.appBar

            appBar?.let {
                // Without a background color the Long 0xFFFFFFFF is used; its toInt() is -1, which
                // is opaque white as an ARGB int.
                toolbarContainer.setBackgroundColor((it.bg ?: 0xFFFFFFFF).toInt())
                headerBackground.setBackgroundColor((it.bg ?: 0xFFFFFFFF).toInt())
                // Title and back button share the app bar's icon color, white when none is set.
                tvTile.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                btnBack.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                // The back button's glyph is picked by isLanguageSupported().
                btnBack.text = if (isLanguageSupported()) {
                    "\ue945"
                } else {
                    "\ue943"
                }
            }
            // The search, settings and back buttons only send actions to the shared view model;
            // this fragment does not navigate itself.
            btnSearch.setOnClick {
                sharedViewModel.triggerAction(ElmerioAction.OpenSearch)
            }
            btnSettings.setOnClick {
                sharedViewModel.triggerAction(ElmerioAction.OpenSettings)
            }

            btnBack.setOnClick {
                sharedViewModel.triggerAction(ElmerioAction.OpenMenu)
            }
        }
    }
}
