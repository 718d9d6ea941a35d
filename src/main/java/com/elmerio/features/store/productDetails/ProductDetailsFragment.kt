/*
 * Shows one product's page as a list of adapter rows, with a bottom bar of cart buttons, a toolbar
 * and optional bottom sheets. onCreate reads the product passed in the arguments, and onViewReady
 * binds the adapter callbacks, builds the toolbar and asks the view model for fresh details.
 * Results come back through handleAction, which replaces or changes the shared `product` and
 * refreshes adapter rows by fixed position. Taps from the rows go to the view model, to a bottom
 * sheet, or to handleAddToCart, which chooses between the options sheet, viewModel.addToCart and
 * actions sent to the parent. `imageId` and `productId` carry the option id of an upload from the
 * launch of the picker until its result event arrives.
 */
package com.elmerio.features.store.productDetails

import product.details.adapter.ProductDetailsAdapter
import product.details.adapter.ProductDetailsSection as ProductDetailsItemKind
import app.events.AnalyticsEvents
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.actions.ResetSignIn as OpenLoginAction
import app.actions.LoadingAction
import app.actions.ScreenChangedAction
import app.actions.ScreenType
import app.base.state.ArticlesResult as UiAction
import app.productdetails.events.toBundle
import app.actions.AddBookingProductToCartAction
import app.actions.PostQuickAddToCartAction
import app.actions.OpenProductAction
import app.actions.LoadingState
import app.actions.LoadingState as ProductScreenClosedAction
import app.actions.OpenNotifyMeSheetAction
import app.actions.NavigateToCheckoutAction
import app.productscategory.events.ProductsCategoryArguments
import com.elmerio.R
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import app.productdetails.events.Open3dModelEvent
import app.productdetails.events.OpenTagEvent
import app.productdetails.events.OpenOfferEvent
import app.productdetails.events.ShareProductEvent
import app.filters.shareText
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductTagsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import app.productdetails.events.GetGiftInformationEvent
import app.productdetails.events.cardsArray
import app.productdetails.events.imageArray
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import app.lambda.onPageColorSelected
import com.elmerio.models.AppSetting
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import com.elmerio.views.widgets.ElmerioTextWithIconView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductCardBinding
import app.databinding.NotifyAvailabilityBinding
import app.productdetails.events.AdItem as AppAdsEvent
import app.productdetails.events.DismissEvent
import app.productdetails.events.GetLoyaltyPrizeEvent
import app.productdetails.events.LabelItem
import app.productdetails.events.StoreScopeList
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import app.productdetails.events.TitleItem
import homeactions.OpenBrandAction
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import events.FavoriteStatusEvent
import app.productdetails.events.GetCustomFieldsEvent
import app.productdetails.events.GetMaybeYouLikeProductsEvent
import events.GetSizeGuidesEvent
import app.productdetails.events.OfferList
import app.productdetails.events.OpenImagesEvent
import app.productdetails.events.ProductDetailsEvent
import app.productdetails.events.ToggleItem
import app.filters.IconFontType
import header.ProductDetailsUi
import hostactions.BookProductAction
import hostactions.QuickAddToCartAction
import javax.inject.Inject
import app.storage.UserSession
import app.filters.AppThemeConfig
import app.filters.DimensionUnit
import app.filters.LayoutSize
import app.filters.applyDimension
import app.filters.createLayoutParams
import app.filters.dpToPixels
import app.filters.filterOffers
import app.filters.getScreenSize
import app.filters.isMenuTheme
import app.filters.resolveDimension
import app.filters.setConstraintSides
import app.filters.setOnClick
import app.filters.themeColor
import app.filters.ViewFactory.createGradientDrawable
import app.productdetails.header.ProductHeaderDefaultViewHolder
import app.productdetails.ui.ProductDetailsViewHolder
import app.productdetails.events.GetProductCommentsEvent
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.Comment

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment<ProductCardBinding, ProductDetailsViewModel>() {

    /**
     * Option id of the pending file upload; it is not the product's id, which is always read from
     * product.id. Stays 0 until a file upload starts.
     */
    var productId: Long = 0
    /**
     * Option id of the pending image upload, set just before imageLauncher opens; LabelItem later
     * attaches the uploaded image to that option.
     */
    var imageId: Long = 0
    /**
     * The last web-view sheet shown; each tap on the custom view row replaces it with a new sheet.
     */
    var customViewSheet: CustomViewFromWebViewSheetFragment? = null

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var appSettings: AppSetting

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    /**
     * Toolbar controller, built only when isLoggedIn is false; it stays null in host mode, so
     * every call on it goes through ?.
     */
    var productDetailsUi: ProductDetailsUi? = null
    /**
     * The fragment's working copy of the product. onCreate, ProductDetailsEvent and
     * onProductChanged replace it, and many handlers change its fields in place. onViewReady pops
     * back when its id is 0.
     */
    var product = ProductDetails()

    // Opened from the host store
    val isLoggedIn: Boolean by lazy { arguments?.getBoolean("is_host") == true }

    /**
     * Starts with empty details and empty lists, so handlers can clear and refill relatedProducts
     * before any data has arrived.
     */
    val adapter: ProductDetailsAdapter = ProductDetailsAdapter().apply {
        this.productDetails = ProductDetails()
        this.relatedProducts = arrayListOf()
        this.productsList = arrayListOf()
        this.setHasStableIds(true)
    }

    // Files and Images
    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { viewModel.uploadImage(requireContext(), it) }
        }
    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * fragment is created, as the Activity Result API requires. A null uri (the picker was
     * cancelled) is ignored.
     */
    val fileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { viewModel.uploadFile(requireContext(), it) }
        }

    /**
     * The property's getter would otherwise compile to getViewModel() and clash with the override
     * below, so its JVM name is changed.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: ProductDetailsViewModel by viewModels()

    /**
     * Hands the Hilt-provided view model to the base class.
     */
    override fun getViewModel(): ProductDetailsViewModel = viewModel

    /**
     * The layout's text bindings read from the `words` variable, so it is set as soon as the
     * binding is inflated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductCardBinding {
        return ProductCardBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    fun bindAdapterCallbacks() {
        adapter.apply {
            onWishlistClick = { id, status -> toggleFavorite(id, status) }
            onGiftClick = { showGiftingSystem() }
            onTagsClick = { tags -> showProductTags(tags) }
            onAddToCartClick = { handleAddToCart(false) }
            // handleAddToCart later passes this quantity to viewModel.addToCart.
            onQuantityChange = { quantity -> this@ProductDetailsFragment.product.selectedProductQuantity = quantity }
            // imageId must be set before launching, because the upload's LabelItem result reads it
            // to choose the option.
            onImageUploadClick = { optionId ->
                imageId = optionId
                imageLauncher.launch("image/*")
            }
            // File uploads store the option id in productId, which is also the id used by
            // TitleItem and ToggleItem.
            onFileUploadClick = { optionId ->
                productId = optionId
                fileLauncher.launch(arrayOf("*/*"))
            }
            // The view model's answer comes back as GetSizeGuidesEvent, which stores the guides
            // and opens the sheet.
            onSizeGuideClick = { viewModel.getSizeGuides(this@ProductDetailsFragment.product.id) }
            // isCart false opens the options sheet in selection mode, where the chosen options are
            // only cached on the product.
            onOptionsClick = { isNow -> showProductOptionSheet(false, isNow) }
            onLoginRequired = { showLoginSheet() }
            onBuyNowClick = { handleAddToCart(true) }
            // The sheet is kept in customViewSheet so the fragment still holds the open instance.
            onCustomViewClick = {
                customViewSheet = CustomViewFromWebViewSheetFragment().also { sheet ->
                    sheet.show(childFragmentManager, null)
                }
            }
            // The loaded comments come back as GetProductCommentsEvent.
            onCommentsClick = { id -> viewModel.getProductComments(id) }
            // The comments tab: a report opens the report sheet, read more all comments (AllCommentsFragment), the form adds one
            // (it has no rating: the store's top one).
            onCommentClick = { comment -> showReportSheet(comment) }
            onShowAllCommentsClick = {
                navigateTo(R.id.allCommentsFragment, bundleOf("itemId" to this@ProductDetailsFragment.product.id, "is_product" to true))
            }
            // Invokes onFeedbackSend with a rating of 5. That callback is assigned further down in
            // this block, and it is already set by the time any tap happens.
            onFeedbackClick = { comment -> onFeedbackSend?.invoke(5, comment) }
            onSignClick = { showLoginSheet() }
            // Keeps the fragment's product and the adapter's productDetails pointing at the same
            // object.
            onProductChanged = { details ->
                this@ProductDetailsFragment.product = details
                productDetails = details
            }
            // Feedback is always sent for the current product's id.
            onFeedbackSend = { rating, comment ->
                viewModel.sendFeedback(this@ProductDetailsFragment.product.id, rating, comment)
            }
            onCommentLike = { commentId, isLiked -> viewModel.likeComment(commentId, isLiked) }
            // The view model answers with OpenProductAction, which handleAction passes to
            // openProductDetails.
            onProductClick = { id -> viewModel.openProduct(id) }
            // The view model answers with ShareProductEvent, which opens the system share sheet.
            onShareClick = { viewModel.shareProduct(this@ProductDetailsFragment.product) }
            onBrandClick = { brand -> viewModel.openBrand(brand) }
            // The fields are stored on the product first, so a later rebind of the row and the
            // cart path both see them.
            onCustomFieldsChange = { customFields ->
                this@ProductDetailsFragment.product.customFields = customFields
                updateCustomFields(customFields)
            }
            // Registers the current product for an availability notice.
            onNotifyClick = { viewModel.notifyWhenAvailable(this@ProductDetailsFragment.product.id) }
            onImageSelect = { position ->
                viewModel.openGallery(this@ProductDetailsFragment.product.images, position)
            }
            onOfferClick = { offer -> viewModel.openOffer(offer) }
            /* No row takes a bank offer's tap, hands on an upload to remove, reports a comment by
               its id (the report sheet does, onCommentClick), plays a video (media3 is not served;
               the rows take the adapter's onVideoClick from the details row) or chooses a branch
               for an option: see README.
            onBankOfferClick = { offer -> viewModel.openBankOffer(offer) }
            onRemoveUpload = { optionId, url -> viewModel.removeUpload(optionId, url) }
            onCommentReport = { commentId -> viewModel.reportComment(commentId) }
            onVideoClick = { url -> viewModel.openVideo(url) }
            onBranchSelect = { branchId, optionId -> viewModel.selectBranch(branchId, optionId) }
            */
            onOptionsUpdated = { details ->
                productDetails = details
                onSelectOption?.invoke(productDetails)
            }
            // Each sheet here is shown on childFragmentManager with its class name as the tag, and
            // gets its data through the arguments bundle.
            onDescriptionClick = { details ->
                MoreProductDetailsSheetFragment().apply {
                    arguments = bundleOf("product_details" to details)
                }.show(childFragmentManager, "MoreProductDetailsSheetFragment")
            }
            // Opens the edit sheet for the tapped custom field.
            onCustomFieldClick = { field ->
                CustomFieldsSheetFragment().apply {
                    arguments = bundleOf("custom_field" to field)
                }.show(childFragmentManager, "CustomFieldsSheetFragment")
            }
            // Opens the sheet listing the grouped products.
            onProductGroupClick = { products ->
                ProductGroupSheetFragment().apply {
                    arguments = bundleOf("items" to products)
                }.show(childFragmentManager, "ProductGroupSheetFragment")
            }
            // The details row's "select branch": the branches sheet, as the home page's branch row
            // opens it; once the store has the branch chosen, the row shows the product there.
            onBranchAction = { scopes ->
                BranchesSheetFragment().apply {
                    // Passes only the scopes whose isOpen is exactly true, each as a copy(). For
                    // example, scopes with isOpen true, false and null pass just the first one.
                    arguments = bundleOf(
                        "cancelable" to true,
                        "scopesList" to ArrayList(scopes.filter { it.isOpen == true }.map { it.copy() }),
                        "edit_mode" to true,
                        "read_only" to false
                    )
                    // After a branch is chosen, availability is fetched again; the answer arrives
                    // as StoreScopeList.
                    onScopeSelected = { this@ProductDetailsFragment.viewModel.getProductAvailability(this@ProductDetailsFragment.product.id) }
                }.show(childFragmentManager, "BranchesSheetFragment")
            }
            // Opens the color picker for this option, with its inputField as the current color and
            // its name as the title.
            onColorPickClick = { option ->
                SelectColorBottomSheetFragment().apply {
                    arguments = bundleOf("arg_color" to option.inputField, "arg_title" to option.name)
                    // The chosen color goes to onPageColorSelected together with this option's id
                    // and the open sheet.
                    onColorSelected = { color -> onPageColorSelected(this@ProductDetailsFragment, color, option.id, this) }
                }.show(childFragmentManager, "SelectColorBottomSheetFragment")
            }
            // The quick-order sheet gets the product id as a string.
            onQuickCheckoutClick = { details ->
                QuickOrderSheetFragment().apply {
                    arguments = bundleOf("product_id" to details.id.toString())
                    // Inside apply, dismiss() closes the quick-order sheet itself; then the
                    // adapter's quickCheckoutCallback runs, if one is set.
                    onOrderPlaced = {
                        dismiss()
                        this@ProductDetailsFragment.adapter.quickCheckoutCallback?.invoke()
                    }
                }.show(childFragmentManager, "QuickOrderSheetFragment")
            }
            // The rows report their own analytics through the same injected tracker.
            analyticsEvents = this@ProductDetailsFragment.analyticsEvents
        }
    }

    /**
     * Registers two result listeners on the activity's fragment manager, scoped to this fragment's
     * lifecycle, and restores the product from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a login elsewhere, the details are requested again so they reflect the signed-in
        // user.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            viewModel.getProductDetails(product.id, isLoggedIn)
        }
        // From API 33 the typed getParcelable overload is used. A missing bundle or parcel falls
        // back to an empty ProductDetails, whose id check in onViewReady then pops the screen.
        val arguments = arguments
        product = (if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("product", ProductDetails::class.java)
        } else {
            arguments.getParcelable("product")
        }) ?: ProductDetails()
        // A "child_cation" result from any fragment triggers the buy-now path.
        requireActivity().supportFragmentManager.setFragmentResultListener("child_cation", this) { _, _ ->
            handleAddToCart(true)
        }
    }

    /**
     * Reports the screen view each time the page becomes visible again, not only on the first
     * show.
     */
    override fun onResume() {
        super.onResume()
        analyticsEvents.trackScreen(
            screenClass = ProductDetailsFragment::class.java.simpleName,
            screenName = "تفاصيل الطلب"
        )
    }

    /**
     * Tells the parent shell that the product page is in front.
     */
    override fun onStart() {
        super.onStart()
        navigate(ScreenChangedAction(ScreenType.PRODUCT_DETAILS), false)
    }

    /**
     * On stop, the shell gets ProductScreenClosedAction and the screen type is set back to
     * DEFAULT, undoing onStart.
     */
    override fun onStop() {
        super.onStop()
        navigate(ProductScreenClosedAction, false)
        navigate(ScreenChangedAction(ScreenType.DEFAULT), false)
    }

    /**
     * The order here matters. Callbacks are bound before the adapter is attached, the request is
     * sent, and then the product from the arguments is rendered at once through handleAction until
     * the fresh details replace it.
     */
    override fun onViewReady() {
        bindAdapterCallbacks()
        // In host mode the toolbar controller is not built, and the app bar is hidden instead.
        if (!isLoggedIn) {
            productDetailsUi = binding?.productToolbar?.let { toolbar ->
                ProductDetailsUi(
                    binding = toolbar,
                    analyticsEvents = analyticsEvents,
                    appData = appData,
                    words = languageWords,
                    userShared = userShared,
                    adBinding = binding?.adsLay,
                    onSectionChanged = { position -> binding?.productImagesRV?.smoothScrollToPosition(position) },
                    openOptionsSheet = { showProductOptionSheet(false, false) }
                )
            }
        } else {
            binding?.productToolbar?.appBar?.visibility = View.GONE
        }

        // With no product id, there is nothing to load, so the screen leaves the back stack.
        if (product.id != 0L) {
            viewModel.getProductDetails(product.id, isLoggedIn)
        } else {
            findNavController().popBackStack()
        }
        // Draws the page from the argument copy right away, so the page is not empty while the
        // request is in flight.
        handleAction(ProductDetailsEvent(product))
        binding?.run {
            productToolbar.btnBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // When no app bar background is configured, -1 is used, which is opaque white as an
            // ARGB int.
            productToolbar.toolbar.setBackgroundColor(appData.appBar?.bg?.toInt() ?: -1)
            // Tapping the ads area hides it for the rest of this view's life.
            adsLay.setOnClickListener { adsLay.isVisible = false }
            // In host mode the toolbar area is drawn as a white card with 16dp corners.
            if (isLoggedIn) {
                val dpValue = applyDimension(16f, DimensionUnit.DP)
                toolbarLay.background = createGradientDrawable(
                    cornerRadius = dpValue,
                    fillColor = toolbarLay.resolveDimension(R.color.white)
                )
            }

            // Up to 10 detached rows are kept ready, so scrolling back does not rebind heavy rows
            // such as the image slider.
            productImagesRV.apply {
                layoutManager = PreCachingLayoutManager(context)
                setItemViewCacheSize(10)
                this.adapter = this@ProductDetailsFragment.adapter
            }
        }

        // Progress Bar
        binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(themeColor)
        // The store's ads for the product page (AdItem, shown in the toolbar).
        showAdsForPage("product")
    }

    /**
     * The base class handles the action first. Any action not listed below does nothing more here.
     */
    override fun handleAction(action: UiAction) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> {
                // The progress bar's visibility also gates showGiftingSystem, which does nothing
                // while it is shown.
                if (action.isLoading) {
                    binding?.progressBar?.visibility = View.VISIBLE
                } else {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
            is ProductDetailsEvent -> {
                action.product.also { response ->
                    val sections = response.options?.filterTo(arrayListOf()) { option ->
                        (option.hasCondition == ProductOption.HasConditionEnum.Always) && (option.name != "splitter")
                    }
                    // sections holds the options shown Always, leaving out the one named
                    // "splitter". For example, [A Always, splitter Always, B conditional] gives
                    // [A], so isEmpty is false and the taller height is used.
                    updateImageLayoutHeight(sections.isNullOrEmpty())
                    // Copies the comments already loaded onto the new response before `product` is
                    // replaced, because the details response would otherwise drop them.
                    response.apply {
                        comments = product.comments
                    }
                    product = response
                    // The toolbar is bound to the new data; in host mode this call is skipped
                    // because productDetailsUi is null.
                    productDetailsUi?.bind(response)
                }
                // The quick-checkout flag counts only when the setting's status is exactly true.
                adapter.setProductDetails(product, appSettings.quickCheckout?.status == true)
                // Both false and null availability take the unavailable layout.
                if (product.isAvailableForProductDetails != true) {
                    setupAvailabilityNotify()
                } else {
                    // Sets up the bottom bar for an available product: booking products get the
                    // book title and icon, all others get add to cart.
                    binding?.let { views ->
                        views.containerAddToCart.visibility = View.VISIBLE
                        views.viewElevation.visibility = View.VISIBLE
                        val addToCart = views.btnAddToCart
                        addToCart.setIconFontType(IconFontType.REMIX_ICONS)
                        val title = if (product.type == "booking") {
                            addToCart.setIcon("\ueb27")
                            languageWords.pages.cart["book_now"]
                        } else {
                            addToCart.setIcon("\uf116")
                            languageWords.pages.cart["add_to_cart"]
                        }
                        addToCart.setTitle(title)
                        addToCart.setOnClickListener { handleAddToCart(false) }
                        // With quick buy on (and not a booking), add to cart is drawn as an
                        // outlined button: theme-colored stroke, text and icon on a white fill.
                        // Otherwise it is a filled theme-colored button with white text.
                        val radius = applyDimension(8f, DimensionUnit.DP)
                        addToCart.setTitleColor(
                            if (product.features?.quickBuy == true && product.type != "booking") themeColor
                            else ContextCompat.getColor(requireContext(), R.color.white))
                        addToCart.setIconColor(
                            if (product.features?.quickBuy == true && product.type != "booking") themeColor
                            else ContextCompat.getColor(requireContext(), R.color.white))
                        addToCart.background =
                            if (product.features?.quickBuy == true && product.type != "booking") {
                                createGradientDrawable(
                                    strokeWidth = dpToPixels(1f),
                                    strokeColor = themeColor,
                                    cornerRadius = radius,
                                    fillColor = -1
                                )
                            } else {
                                createGradientDrawable(cornerRadius = radius, fillColor = themeColor)
                            }
                    }
                    // The quick-buy button is only ever shown here, never hidden, and never in the
                    // menu theme or for bookings.
                    if (product.features?.quickBuy == true && !isMenuTheme() && product.type != "booking") {
                        binding?.btnQuickBuy?.let { quickBuy ->
                            quickBuy.setIconFontType(IconFontType.REMIX_ICONS)
                            quickBuy.visibility = View.VISIBLE
                            quickBuy.setOnClick { handleAddToCart(true) }
                        }
                    }
                    // The separate gift button appears only when quickBuy is exactly false. When
                    // quickBuy is true, gifting moves into the adapter row through
                    // isBuyAsGiftEnabled below.
                    if (product.features?.buyAsGift == true) {
                        if (product.features?.quickBuy == false) {
                            binding?.btnBuyAsGift?.let { buyAsGift ->
                                buyAsGift.visibility = View.VISIBLE
                                buyAsGift.setOnClick { showGiftingSystem() }
                            }
                        }
                    }
                    // Booking products re-constrain the add button inside its container, the same
                    // call setupAvailabilityNotify makes.
                    if (product.type == "booking") {
                        val container = binding?.containerAddToCart
                        setConstraintSides(container!!, binding?.btnAddToCart?.id ?: 0, 0, 7, 7, 0)
                    }
                }
                // Only the default design shows the brand row, at adapter position 8.
                if (AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DefaultDesign) {
                    adapter.brand = product.brand
                    adapter.notifyItemChanged(8)
                }
                // Rows are refreshed by fixed positions: 7 for the gift flag and 10 for feedback.
                adapter.isBuyAsGiftEnabled =
                    product.features?.buyAsGift == true && product.features?.quickBuy == true
                adapter.notifyItemChanged(7)
                // Feedback is on unless it is explicitly disabled, and guests may add it unless
                // that is explicitly forbidden. For example, a null isFeedbackEnabled, a guest
                // canAddFeedback of false and no session gives false.
                adapter.isFeedbackEnabled = appSettings.isFeedbackEnabled != false &&
                    (appSettings.guest?.canAddFeedback != false || userShared.isLoggedIn())
                adapter.notifyItemChanged(10)
                // Availability per branch is fetched only when stock management is on, products
                // are browsed by branch, and unlimitedQunatity is exactly false.
                if (appSettings.stockManagement?.isEnabled == true) {
                    if (appSettings.stockManagement?.browseProductsScope == AppSetting.ProductScope.BRANCH &&
                        product.unlimitedQunatity == false
                    ) {
                        viewModel.getProductAvailability(product.id)
                    }
                }
            }
            is OfferList -> {
                // Any non-empty offer list switches the page to the taller image layout.
                val offers = action.offers
                if (offers.isNotEmpty()) {
                    updateImageLayoutHeight(false)
                }
                // The offers are split into bank offers and all other offers. Each
                // ArrayList(offers) hands filterOffers a separate list.
                val bankOffers = filterOffers(ArrayList(offers), offerType = OfferModel.OfferType.Bank)
                val relatedProducts = filterOffers(ArrayList(offers), offerTypeToExclude = OfferModel.OfferType.Bank)

                // Each part refreshes its own row, 5 for bank offers and 6 for related products.
                // An empty part leaves that row's earlier content in place.
                if (bankOffers.isNotEmpty()) {
                    adapter.productDetails.apply {
                        this.bankoffers = bankOffers
                    }
                    adapter.notifyItemChanged(5)
                }
                if (relatedProducts.isNotEmpty()) {
                    adapter.apply {
                        this.relatedProducts.clear()
                        this.relatedProducts.addAll(relatedProducts)
                    }
                    adapter.notifyItemChanged(6)
                }
            }
            is GetMaybeYouLikeProductsEvent -> adapter.updateProducts(action.products)
            is GetCustomFieldsEvent -> {
                // The fields are kept on the product as well, so the cart path and any later
                // rebind use them.
                val customFields = action.customFields
                adapter.updateCustomFields(customFields)
                product.customFields = customFields
            }
            is GetProductCommentsEvent -> {
                // Row 2 is the comments tab.
                val productComments = action.comments
                product.comments = productComments
                adapter.updateComments(productComments)
                // The comments tab's list is filled once per holder: emptied, the details row fills it again.
                (binding?.productImagesRV?.findViewHolderForAdapterPosition(2) as? ProductDetailsViewHolder)?.commentsAdapter?.comments?.clear()
                adapter.notifyItemChanged(2)
            }
            is GetSizeGuidesEvent -> {
                // The guides are kept on the product and passed to the sheet in its arguments.
                val sizeGuides = action.sizeGuides
                product.sizeGuidesList = sizeGuides
                val sizeGuide = SizeGuideSheetFragment().apply {
                    arguments = bundleOf("size_guide_list" to sizeGuides)
                }
                sizeGuide.show(childFragmentManager, "SizeGuideSheetFragment")
            }
            is GetGiftInformationEvent -> {
                // The gift texts and images are cached on the product; showGiftingSystem reuses
                // them instead of fetching again. The whole product is passed to the sheet.
                product.giftTextsList = action.cardsArray
                product.giftImagesList = action.imageArray
                val gifts = GiftingSystemSheetFragment().apply {
                    arguments = bundleOf(
                        "arg_product_details" to this@ProductDetailsFragment.product
                    )
                }
                gifts.show(childFragmentManager, "GiftingSystemSheetFragment")
            }
            is LabelItem -> {
                // Result of an image upload: the uploaded image's url goes to the option stored in
                // imageId.
                val img = ImageModel(url = action.url)
                adapter.notifyImageSelected(img, imageId)
            }
            is TitleItem -> {
                // Result of a file upload: the url is applied to the option stored in productId,
                // and the adapter's option callbacks run with it.
                adapter.onSelectColor?.invoke(100, productId)
                val img = ImageModel(url = action.url)
                adapter.onOptionChange?.invoke(null, img, productId)
                adapter.onSelectOption?.invoke(adapter.productDetails)
            }
            is ToggleItem -> {
                // Passes the stored productId to the adapter's onCartClick, then reports the
                // current option selection.
                adapter.onCartClick?.invoke(productId)
                adapter.onSelectOption?.invoke(adapter.productDetails)
            }
            // An ad of this page (showAdsForPage's AdItem) in the toolbar's ads view.
            is AppAdsEvent -> {
                // The content padding is first set from the ads view's height right away. It is
                // set again a second later, after a layout pass, in case the height was not
                // measured yet. Closing the ad removes the padding.
                binding?.productToolbar?.appAdsView?.let { adsView ->
                    adsView.setData(action.ads)
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding?.productToolbar?.toolbarContent?.setPadding(0, adsView.height, 0, 0)
                    }, 1000L)
                    binding?.productToolbar?.toolbarContent?.setPadding(0, adsView.height, 0, 0)
                    adsView.onAdClosed = {
                        binding?.productToolbar?.toolbarContent?.setPadding(0, 0, 0, 0)
                    }
                    // Tapping an ad hides the ads view and lets the view model open the ad.
                    adsView.onAdClick = { ad ->
                        adsView.isVisible = false
                        viewModel.openAd(ad)
                    }
                }
            }
            is StoreScopeList -> {
                // A null list changes nothing; otherwise the adapter and the product both get it.
                action.availabilityList?.let {
                    adapter.updateProductAvailability(it)
                    product.productAvailabilityList = it
                }
            }
            is FavoriteStatusEvent -> {
                // Updates every heart toggle on the page.
                setFavoriteState(action.isFavorite)
            }
            is OpenImagesEvent -> ImageSliderZoomSheetFragment.newInstance(action.urls, action.position)
                .show(childFragmentManager, "ImageSliderZoomSheetFragment")
            is Open3dModelEvent -> Image3dBottomSheetFragment().apply {
                // Opens the 3D model sheet with the model's source in its arguments.
                arguments = bundleOf("model3dSource" to action.source)
            }.show(childFragmentManager, "Image3dBottomSheetFragment")
            // The product's page on the store's site, through the system's share sheet.
            is ShareProductEvent -> requireContext().shareText("${appData.baseURL}product/${action.product.id}", action.product.name.orEmpty())
            // An offer: the products on offer, under its title.
            is OpenOfferEvent -> {
                // Uses the products category screen when the current graph has one, and the plain
                // products screen otherwise.
                val destination = if (findNavController().graph.findNode(R.id.productsCategoryController) != null) R.id.productsCategoryController else R.id.productsFragment
                navigateTo(destination, ProductsCategoryArguments.createArguments(argTitle = action.offer.title, argItemId = "offers", languageWords = languageWords))
            }
            is OpenTagEvent -> {
                // The products screen of the graph the page is in (a tab's or the store's).
                val destination = if (findNavController().graph.findNode(R.id.productsCategoryController) != null) R.id.productsCategoryController else R.id.productsFragment
                // Opens the products screen filtered by the tag, with the tag as its title.
                navigateTo(destination, ProductsCategoryArguments.createArguments(argTitle = action.tag, argTagIdText = action.tag, languageWords = languageWords))
            }
            is OpenProductAction -> openProductDetails(action.product)
            // A request failed (ErrorEventHandler): its loading is over.
            is DismissEvent -> handleAction(LoadingAction(false))
            // The prize that buying the product earns, for its row under the header.
            is GetLoyaltyPrizeEvent -> {
                // Row 1 shows the prize.
                product.loyaltyPrize = action.prize
                adapter.notifyItemChanged(1)
            }
            // The brand row's page (the products screen of the brand).
            is OpenBrandAction -> if (findNavController().graph.findNode(R.id.fragmentBrand) != null) {
                // When the current graph has no brand screen, the tap does nothing.
                navigateTo(R.id.fragmentBrand, bundleOf("brand" to action.brand, "arg_title" to (action.brand.name ?: "")))
            }
            // For the store shell: the cart badge after an add, the notify-me sheet, checkout.
            is LoadingState, is OpenNotifyMeSheetAction, is NavigateToCheckoutAction, is app.actions.OpenAdAction -> navigate(action, false)
        }
    }

    /** Hands [action] to the store shell, as the screens inside a tab do. */
    fun navigate(action: UiAction, toSecondParent: Boolean) = sendActionToParent(action, toSecondParent)

    /**
     * Sets the favorite state in three places. The product's flag changes only when it has a
     * favorite object. The toolbar's two toggles change when the toolbar exists. The header
     * holder's toggle changes only when it is on screen.
     */
    fun setFavoriteState(status: Boolean) {
        // Update In toolbar
        product.favorite?.status = status
        productDetailsUi?.apply {
            binding.togglePrimaryLight.setLiked(status)
            binding.togglePrimary.setLiked(status)
        }
        // Returns when the adapter has no ProductTypes section; findViewHolderForAdapterPosition
        // gives null when that row is off screen.
        val itemPosition = adapter.getSectionPosition(ProductDetailsItemKind.ProductTypes) ?: return
        binding?.productImagesRV?.findViewHolderForAdapterPosition(itemPosition)?.let { viewHolder ->
            if (viewHolder is ProductHeaderDefaultViewHolder) {
                viewHolder.binding.toggleLightbox.setLiked(status)
            }
        }
    }

    /**
     * status is the new state the user asked for. Signed in, it is sent to the view model and
     * shown at once. As a guest, the toggles are set back to !status and the login sheet opens.
     */
    private fun toggleFavorite(id: Long, status: Boolean) {
        if (userShared.isLoggedIn()) {
            viewModel.toggleWishlist(id, status)
            setFavoriteState(status)
        } else {
            setFavoriteState(!status)
            showLoginSheet()
        }
    }

    /**
     * When availabilityNotify is set, the bottom bar is hidden and the notify-me button is shown.
     * Otherwise the bar shows a disabled out-of-stock button. Either way the notify stub is
     * inflated if needed.
     */
    fun setupAvailabilityNotify() {
        if (product.features?.availabilityNotify != null) {
            binding?.containerAddToCart?.visibility = View.GONE
        } else {
            binding?.containerAddToCart?.visibility = View.VISIBLE
            binding?.btnQuickBuy?.visibility = View.GONE
            binding?.btnBuyAsGift?.visibility = View.GONE
            binding?.btnAddToCart?.let { addToCart ->
                val backgroundColor = ContextCompat.getColor(requireContext(), R.color.stroke_primary)
                addToCart.background = createGradientDrawable(
                    cornerRadius = applyDimension(8f, DimensionUnit.DP),
                    fillColor = backgroundColor
                )
                addToCart.setTitleColor(ContextCompat.getColor(requireContext(), R.color.disabled))
                addToCart.setIcon("")
                addToCart.isEnabled = false
                addToCart.setTitle(languageWords.pages.products["out_of_stock"])
                val container = binding?.containerAddToCart
                setConstraintSides(container!!, binding?.btnAddToCart?.id ?: 0, 0, 7, 7, 0)
            }
        }
        // The elevation shadow is hidden in both cases.
        binding?.viewElevation?.visibility = View.GONE
        // The first call only inflates the stub. Its inflate listener calls this method again, and
        // that second pass finds the stub inflated and sets up the notify-me view.
        binding?.notifyMeStub?.let { stub ->
            stub.setOnInflateListener { _, _ -> setupAvailabilityNotify() }
            if (stub.isInflated) {
                (stub.binding as? NotifyAvailabilityBinding)?.setLanguageWords(languageWords)
                stub.root?.findViewById<ElmerioTextWithIconView>(R.id.view_7f0a019e)?.let { notifyMe ->
                    notifyMe.visibility =
                        if (product.features?.availabilityNotify == null) View.GONE else View.VISIBLE
                    notifyMe.setIconFontType(IconFontType.REMIX_ICONS)
                    notifyMe.setIcon("\uef92")
                    notifyMe.setTitleColor(themeColor)
                    notifyMe.setIconColor(themeColor)
                    notifyMe.setOnClick { viewModel.notifyWhenAvailable(product.id) }
                }
            } else {
                stub.viewStub?.inflate()
            }
        }
    }

    /**
     * Only the DigitalCards style and the menu theme get a fixed height. For example, if
     * getScreenSize().first is 2000 and 140dp is 420px, the page gets 1580px with options and
     * 1000px without them.
     */
    fun updateImageLayoutHeight(isEmpty: Boolean) {
        // Digital cards and the host app give the page a fixed height (as the sheet's frame's
        // child, FrameLayout's parameters: plain ones fail its measure)
        if (AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards ||
            isMenuTheme()
        ) {
            binding?.root?.layoutParams = android.widget.FrameLayout.LayoutParams(createLayoutParams(
                widthValue = LayoutSize.FILL,
                fixedHeight = if (isEmpty) {
                    getScreenSize().first / 2
                } else {
                    getScreenSize().first - dpToPixels(140f)
                }
            ))
        }
    }

    /**
     * Has three paths. Bookings go to the parent as a booking action. Products with options either
     * open the options sheet or add the cached selection. Products without options go to the
     * parent as a quick-add action.
     */
    fun handleAddToCart(isNow: Boolean) {
        // Bookings Action
        if (product.type == "booking") {
            val action =
                if (isMenuTheme()) BookProductAction(product.id)
                else AddBookingProductToCartAction(product.id)
            // In the menu theme the booking action goes to the second parent.
            navigate(action, isMenuTheme())
            return
        }
        // Start Cart Action
        if (!product.options.isNullOrEmpty()) {
            // When the options are shown inline, the adapter's onSelectOption runs with its
            // current details before cachedSelectedOptions is checked.
            if (AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards ||
                (AppThemeConfig.productDetailsStyle.showInSeparateWindow == false && !product.options.isNullOrEmpty())
            ) {
                adapter.onSelectOption?.invoke(adapter.productDetails)
            }
            // With no cached selection, the options sheet opens in cart mode. Otherwise the cached
            // options and the stored quantity are added directly.
            if (product.cachedSelectedOptions.isEmpty()) {
                showProductOptionSheet(true, isNow)
            } else {
                viewModel.addToCart(
                    product.id,
                    product.selectedProductQuantity,
                    product.cachedSelectedOptions,
                    isNow
                )
            }
        } else {
            // Direct cart action
            val action =
                if (isMenuTheme()) QuickAddToCartAction(product.id, isNow)
                else PostQuickAddToCartAction(product.id, isNow)
            // DigitalCards and the menu theme send the quick-add to the second parent.
            // DigitalCards then also leaves this screen.
            val type = AppThemeConfig.productDetailsStyle.type
            navigate(action, type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme())
            if (AppThemeConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * In host mode (isLoggedIn true) the login sheet opens inside this fragment. Otherwise the
     * activity is asked to reset sign-in.
     */
    fun showLoginSheet() {
        if (isLoggedIn) {
            HostLoginSheetFragment().show(childFragmentManager, "HostLoginSheetFragment")
        } else {
            sendActionToActivity(OpenLoginAction)
        }
    }

    /**
     * With isCart false, the sheet only picks options: they are cached on the product, and when
     * isNow is true handleAddToCart(true) runs again and now finds them. With isCart true, the
     * sheet adds to the cart itself, tells the shell to refresh, and leaves the page on buy-now.
     */
    fun showProductOptionSheet(isCart: Boolean, isNow: Boolean) {
        ProductOptionSheetFragment().apply {
            arguments = this@ProductDetailsFragment.product.toBundle(isEditMode = isCart, isNow = isNow)
            if (!isCart) {
                onValueSelected = { options ->
                    this@ProductDetailsFragment.product.cachedSelectedOptions = options
                    if (isNow) {
                        handleAddToCart(true)
                    }
                }
            } else {
                onResult = { _ ->
                    // The cart count changed: the store shell's badge reads it again.
                    navigate(LoadingState, false)
                    if (isNow) {
                        findNavController().navigateUp()
                    }
                }
                onCloseRequested = {
                    adapter.onSelectOption?.invoke(adapter.productDetails)
                }
            }
        }.show(childFragmentManager, "ProductOptionSheetFragment")
    }

    // -- SubHandlers

    private fun showProductTags(tags: ArrayList<String>) {
        // An empty tag list opens nothing; a tapped tag asks the view model to open that tag's
        // products.
        if (tags.isNotEmpty()) {
            ProductTagsBottomSheetFragment.newInstance(tags) { tag ->
                viewModel.openTagProducts(tag)
            }.show(childFragmentManager, null)
        }
    }

    /** The report sheet of [comment] for a signed-in customer; a guest is asked to sign in. */
    fun showReportSheet(comment: Comment) {
        // A comment without an id is reported as 0.
        if (userShared.isLoggedIn()) {
            ReportCommentSheetFragment().apply {
                arguments = bundleOf("comment_id" to (comment.id ?: 0L))
            }.show(childFragmentManager, "ReportCommentSheetFragment")
        } else showLoginSheet()
    }

    /**
     * Does nothing while the progress bar is visible, or when there is no binding. Guests get the
     * login sheet.
     */
    private fun showGiftingSystem() {
        if (binding?.progressBar?.isVisible != false) return
        if (userShared.isLoggedIn()) {
            // Gift data is fetched only once. After that, the cached lists are replayed through
            // the same event, which opens the sheet.
            if (product.giftTextsList.isNullOrEmpty()) {
                viewModel.getGiftInformation(product.id)
            } else {
                handleAction(
                    GetGiftInformationEvent(
                        imageArray = product.giftImagesList,
                        cardsArray = product.giftTextsList
                    )
                )
            }
        } else {
            showLoginSheet()
        }
    }

}
