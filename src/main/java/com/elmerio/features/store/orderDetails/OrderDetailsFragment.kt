/*
 * Shows one store order's details screen: it asks the view model for the order, then fills the
 * header, status, items, shipments, options, price rows, payment method, address and action
 * buttons from the OrderDetailsAction that reaches handleAction. setupCallbacks runs before
 * bindViews, so all three list adapters already route taps (copy, map, tracking, options sheet,
 * file download) back to this fragment when data arrives. bindOrderDetails runs last in that
 * branch and rebuilds the view model's shared action list, which the main action button and the
 * long-press options sheet both read. Reorder, rating and toast results come back through
 * handleAction as their own actions.
 */
package com.elmerio.features.store.orderDetails

import actions.BaseAction
import actions.ErrorEvent
import com.elmerio.features.mainActivity.MainActivity
import adapters.CompactProductsAdapter
import adapters.OrderItemsAdapter
import analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elmerio.R
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.MapLocation
import com.elmerio.models.Order
import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderShipmentModel
import com.elmerio.models.Price
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.CustomToast
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrderDetailsBinding
import decorations.DrawableItemDecoration
import app.actions.SingletonAction
import maps.buildMapArguments
import orderdetails.RateOrderAction
import components.ToastType as MessageType
import cart.OptionSummaryAdapter
import orderdetails.OrderActionItem
import orderdetails.OrderActionType
import orderdetails.OrderDetailsAction
import orderdetails.ReorderAction
import orderdetails.ToastAction
import app.storage.CartCounter
import app.storage.UserCurrency
import app.filters.AppThemeConfig
import app.filters.FileDownloader
import app.observers.ScreenObserver
import app.filters.DimensionUnit
import utils.accentColor
import app.filters.copyToClipboard
import utils.createCornerRadii
import app.filters.ViewFactory.createGradientDrawable
import utils.dpToPx
import utils.formatDate
import utils.getColorCompat
import app.filters.getOrderStatusColor
import app.filters.loadImage
import app.filters.loadImageOrSvg
import app.filters.setOnClick
import utils.toPx
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OrderDetailsFragment:  Hilt_OrderDetailsFragment<OrderDetailsBinding, OrderDetailsViewModel>() {

    /**
     * The JVM getter is renamed because a property named viewModel would otherwise compile to
     * getViewModel(), which clashes with the overridden getViewModel() just below.
     */
    @get:JvmName("viewModelDelegate") internal val viewModel: OrderDetailsViewModel by viewModels()

    override fun getViewModel(): OrderDetailsViewModel = viewModel
    /**
     * Read from the arguments on first use, so it must not be touched before the fragment has
     * arguments; Bundle.getLong gives 0 when the key is absent.
     */
    private val orderId: Long by lazy { requireArguments().getLong("orderId") }
    /**
     * Stable ids are switched on at construction because RecyclerView rejects that change once an
     * adapter has observers, that is after it has been attached.
     */
    private val productAdapter = CompactProductsAdapter().apply { setHasStableIds(true) }
    private val optionsAdapter = OptionSummaryAdapter(1).apply { setHasStableIds(true) }
    private val itemsAdapter = OrderItemsAdapter().apply { setHasStableIds(true) }
    /**
     * Holds the reference id of the last bound order, or 0 when the details carry none.
     */
    private var orderReferenceId: Long = 0
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var currency: UserCurrency
    @Inject
    lateinit var appSetting: AppSetting
    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    /**
     * Set by downloadFile right before the permission request, because the permission launcher
     * only carries the permission list and not the file's URL.
     */
    var currentOrderTag: String = ""

    /**
     * On an OK result the order is requested and bound again, and the host activity is also given
     * RESULT_OK.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            bindViews()
            requireActivity().setResult(Activity.RESULT_OK)
        }
    }


    /**
     * Hilt injects fields in onAttach, before the view is created, so languageWords is already set
     * when it is handed to the binding here.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): OrderDetailsBinding {
        return OrderDetailsBinding.inflate(inflater, parent, false).apply {
            languageWords = this@OrderDetailsFragment.languageWords
        }
    }

    /**
     * Callbacks are wired first so that lists filled by later data already have their click
     * handlers.
     */
    override fun onViewReady() {
        setupCallbacks()
        bindViews()
    }

    private fun setupCallbacks() {
        optionsAdapter.onOptionsClick = { product -> showProductOptions(product) }

        itemsAdapter.apply {
            onProductClick = { product -> handleProductClick(product) }
            onOptionsClick = { product -> showProductOptions(product) }
            onCopyClick = { text -> copyToClipboard(text) }
            onTrackClick = { url -> openTracking(url) }
            onLocationClick = { location -> openMap(location) }
            onDownloadClick = { url -> downloadFile(url) }
        }

        productAdapter.apply {
            onProductClick = { product -> handleProductClick(product) }
            onOptionsClick = { product -> showProductOptions(product) }
            onCopyClick = { text -> copyToClipboard(text) }
            onLocationClick = { location -> openMap(location) }
            onTrackClick = { url -> openTracking(url) }
            onShipmentNumberClick = { number -> copyToClipboard(number) }
        }
    }

    /**
     * Only starts the load and fills static labels; the order data itself is bound by
     * handleAction's OrderDetailsAction branch. A missing key gives null, which the string
     * templates print as the text null.
     */
    private fun bindViews() {
        viewModel.getOrderDetails(orderId)
        binding?.apply {
            productsTitle.text = this@OrderDetailsFragment.languageWords.mobileApp.strings["product_details"]
            productsSubtitle.text = this@OrderDetailsFragment.languageWords.pages.rating["products"]
            optionsTitle.text = this@OrderDetailsFragment.languageWords.pages.orders["order_options"]
            tvShipmentNumberLabel.text = "${this@OrderDetailsFragment.languageWords.pages.orders["shipment_no"]} :"
            dateLabel.text = "${this@OrderDetailsFragment.languageWords.pages.orders["date"]}:"
            orderIdLabel.text = "${this@OrderDetailsFragment.languageWords.pages.thankYou["order_id"]}:"
            statusLabel.text = "${this@OrderDetailsFragment.languageWords.pages.orders["status"]}:"
            invoiceLabel.text = "${this@OrderDetailsFragment.languageWords.pages.checkout["invoice_details"]}:"
            infoLabel.text = "${this@OrderDetailsFragment.languageWords.mobileApp.strings["info"]} ${this@OrderDetailsFragment.languageWords.pages.orders["order"]}"
            browseView.setTitle("${this@OrderDetailsFragment.languageWords.mobileApp.strings["browse"]} ${this@OrderDetailsFragment.languageWords.pages.orders["invoice"]}")
        }
        // The items list and the shipments list use different adapters; handleAction later decides
        // which of the two is visible.
        binding?.itemsList?.apply {
            adapter = itemsAdapter
            addItemDecoration(DrawableItemDecoration(context))
        }
        binding?.shipmentsList?.adapter = productAdapter
        // Until details arrive, the browse row opens the tracking page with an empty URL;
        // handleAction replaces this listener with one that opens the invoice.
        binding?.browseView?.setOnClickListener { openTracking("") }


    }


    /**
     * Used both for adapter copy taps and for the order reference id in handleAction; a null text
     * is passed straight to the context extension.
     */
    private fun copyToClipboard(text: String?) {
        requireContext().copyToClipboard(text)
        val activity = requireActivity()
        val message = languageWords.mobileApp.strings["copy_to_clipboard"]
        // The toast is shown only when the host is a MainActivity, though the copy itself always
        // happens.
        if (activity is MainActivity) {
            val toast = CustomToast()
            toast.arguments = Bundle().apply {
                putString("message", message)
                putSerializable("type", MessageType.SUCCESS)
            }
            toast.isCancelable = false
            // The toast is not cancelable, so it cannot be dismissed by tapping outside it.
            toast.show(activity.supportFragmentManager, "MessagesDialog")
        }
    }


    /** Asked for before a line's file is saved; ScreenObserver's type 2 downloads [currentOrderTag]. */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ScreenObserver(this, 2)::handleResult)

    /** A line's file option tapped: the file at [url] is downloaded once storage may be written. */
    private fun downloadFile(url: String) {
        currentOrderTag = url
        storagePermission.launch(FileDownloader.storagePermissions)
    }

    /**
     * The product travels in the sheet's arguments, so OrderProduct has to be a type that a Bundle
     * can hold, or bundleOf throws.
     */
    private fun showProductOptions(product: OrderProduct) {
        val sheet = OrderProductOptionsSheetFragment()
        sheet.arguments = bundleOf("product" to product)
        sheet.show(childFragmentManager, "OrderProductOptionsSheetFragment")
    }

    /**
     * The view-item event is logged before the product screen opens, once for each tap from either
     * adapter.
     */
    private fun handleProductClick(product: Product) {
        analyticsEvents.logViewItem(product)
        openProduct(product, null, false)
    }

    // location is a "latitude,longitude" string
    private fun openMap(location: Any?) {
        val mapFragment = MapFragment()
        val coordinates = location as String?
        val parts = coordinates?.split(",")
        if (!coordinates.isNullOrEmpty()) {
            val latitude = parts?.get(0)?.toDouble()
            val longitude = parts?.get(1)?.toDouble()
            mapFragment.arguments = buildMapArguments(MapLocation(latitude, longitude, "", false), true, showDirections = true)
        }
        // Shown on the parent's fragment manager rather than this fragment's child manager.
        mapFragment.show(parentFragmentManager, "MapFragment")
    }

    /**
     * Shared by shipment tracking, the shipment number and the early browse row; the page title is
     * always the orders "tracking" word, whatever URL is passed.
     */
    private fun openTracking(trackingUrl: String){
        navigateTo(
            resId = R.id.action_orderDetailsFragment_to_webViewFragment,
            args = bundleOf(
                "arg_title" to languageWords.pages.orders["tracking"],
                "trackingUrl" to trackingUrl,
            ))
    }

    /**
     * Clears and refills viewModel.actions so the list only ever reflects this order. Payment
     * completion wins over reorder: a pending order with a positive deadline gets CompletePayment
     * only if checkoutUrl is non-null. It never falls through to reorder. Example: pending with
     * deadline 0 goes to the reorder check instead.
     */
    private fun bindOrderDetails(order: OrderDetails) {
        viewModel.actions.clear()
        if (order.isPendingPayment == true && (order.paymentDeadline ?: 0L) > 0L) {
            order.checkoutUrl?.let { checkoutUrl ->
                viewModel.actions.add(OrderActionItem(actionType = OrderActionType.CompletePayment,
                    icon = "",
                    label=languageWords.pages.orders["finish_payment"],
                    link = checkoutUrl))
            }
        } else if (order.canReorder && appSetting.canReOrder == true) {
            viewModel.actions.add(OrderActionItem(actionType = OrderActionType.Reorder,
                icon= "\uf064",
                label=languageWords.pages.orders["reorder"]))
        }

        // The cancel row is made visible only here; nothing in this method hides it when canCancel
        // is false.
        if (order.canCancel){
            binding?.discountView?.apply {
                visibility = View.VISIBLE
                setIcon("\ueb99")
                setTitle(languageWords.pages.orders["cancel"])
                // The cancel asks first (CancelOrderSheetFragment); its confirmation closes the
                // sheet and cancels the order.
                setOnClickListener {
                    CancelOrderSheetFragment().apply {
                        onCancelConfirmed = {
                            dismiss()
                            viewModel.cancelOrder(orderId)
                        }
                    }.show(childFragmentManager, "CancelOrderSheetFragment")
                }
            }
        }

        // The summary button shows only the first action. It is hidden when there are no actions,
        // or when isPriceQuote is true; a null isPriceQuote counts as false.
        binding?.shippingView?.apply {
            if (viewModel.actions.isNotEmpty() && (order.isPriceQuote == null || order.isPriceQuote == false)) {
                binding?.summaryLayout?.visibility = View.VISIBLE
                // 8 dp, converted to pixels, is used as the same radius on all four corners of the
                // button background.
                val dp8 = 8f.toPx(DimensionUnit.DP)
                val drawable = createGradientDrawable(fillColor = AppThemeConfig.buttonBackgroundColor)
                drawable.cornerRadii = createCornerRadii(dp8, dp8, dp8, dp8)
                background = drawable
                setTitle(viewModel.actions.first().label)
                setIcon(viewModel.actions.first().icon)
                setOnClick {
                    // Reads the first action at tap time, so a later bindOrderDetails call changes
                    // what a tap does without setting a new listener.
                    viewModel.onActionClick(viewModel.actions.first())
                }
                // A long press lists all the order's actions (OrderOptionsSheetFragment).
                setOnLongClickListener {
                    // The list is copied into an ArrayList because bundleOf needs a Serializable
                    // list value.
                    OrderOptionsSheetFragment().apply { arguments = bundleOf("options" to ArrayList(viewModel.actions)) }
                        .show(childFragmentManager, "OrderOptionsSheetFragment")
                    // Returning true consumes the long press, so the plain click does not also
                    // fire.
                    true
                }
            } else {
                binding?.summaryLayout?.visibility = View.GONE
            }

        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun handleAction(action: BaseAction) {
        // The base class handles the action first, then this class adds its own handling by type;
        // action types not listed below get no extra handling here.
        super.handleAction(action)
        when(action){
            is ErrorEvent ->{
                // Errors are wrapped again and forwarded to the host activity rather than shown by
                // this screen.
                sendActionToActivity(ErrorEvent(action.error))
            }
            is OrderDetailsAction->{
                binding?.paymentLayout?.visibility = View.VISIBLE
                val data = action.orderDetails
                orderReferenceId = data.referenceId ?: 0
                // The footer is only for orders whose source is exactly "buy_as_gift".
                binding?.footerLayout?.visibility = if(data.source == "buy_as_gift")View.VISIBLE else View.GONE
                binding?.browseView?.visibility = View.VISIBLE
                // From here on the browse row opens the invoice instead of the empty tracking page
                // set in bindViews.
                binding?.browseView?.setOnClickListener { openInvoice(data.invoiceUrl) }
                // When referenceId is null the carrier row keeps its previous state and
                // orderReferenceId becomes 0.
                data.referenceId?.let{ referenceId ->
                    binding?.carrierView?.visibility = View.VISIBLE
                    binding?.carrierView?.setTitle(String.format(Locale.ENGLISH, "#%d", referenceId))
                    binding?.carrierView?.setOnClickListener {
                        copyToClipboard(referenceId.toString())
                    }
                }
                // The timeout note needs all three conditions: pending payment, a deadline below 1
                // (null counts as 0), and a cancelled status under either spelling. Any other
                // order shows its status name and status color instead.
                if (data.isPendingPayment == true && (data.paymentDeadline ?: 0L) < 1L &&
                    (data.status?.slug == Order.Slug.CANCELED || data.status?.slug == Order.Slug.CANCELLED)) {
                    binding?.notesView?.apply {
                        setTitle(languageWords.pages.orders["payment_timeout_msg"])
                        setTitleColor(getColorCompat(R.color.text_primary))
                        setIconColor(getColorCompat(R.color.danger))
                    }
                }else {
                    data.status?.let { status ->
                        binding?.notesView?.setIconColor(status.slug.getOrderStatusColor(requireContext()))
                        binding?.notesView?.setTitle(status.name)
                    }
                }

                data.date?.date?.let {
                    // The third argument's meaning lives in formatDate; the input is parsed with
                    // the pattern "yyyy-MM-dd HH:mm:ss".
                    val date = formatDate(it, "yyyy-MM-dd HH:mm:ss", true)
                    binding?.dateView?.text = date
                }
                // Rating is offered only for delivered or completed orders.
                binding?.ratingContainer?.visibility =
                    if (data.status?.slug == Order.Slug.DELIVERED || data.status?.slug == Order.Slug.COMPLETED) View.VISIBLE else View.GONE
                // The invoice view is used as the rate button: outlined with a 1 dp accent border
                // and 8 dp corners, labeled "add" plus "rate", and wired to viewModel.rateOrder.
                binding?.invoice?.apply {
                    setTitleColor(accentColor())
                    setIconColor(accentColor())
                    setTitle(
                        "${languageWords.common.elements["add"]} ${languageWords.pages.rating["rate"]}"
                    )
                    val dp8 = 8f.toPx(DimensionUnit.DP)
                    background = createGradientDrawable(1f.dpToPx(), accentColor(), dp8)
                    setOnClickListener {
                        viewModel.rateOrder(orderId)
                    }
                }
                // Exactly one shipment shows the flat items list together with status. Any other
                // size, including an empty list, hides the status and shows the shipments list.
                // Null shipments show the items list and status.
                data.shipments?.let { shipments ->
                    if (shipments.size == 1) {
                        binding?.itemsList?.visibility = View.VISIBLE
                        binding?.statusLabel?.visibility = View.VISIBLE
                        binding?.notesView?.visibility = View.VISIBLE
                    } else {
                        binding?.statusLabel?.visibility = View.GONE
                        binding?.notesView?.visibility = View.GONE
                        binding?.shipmentsList?.visibility = View.VISIBLE
                    }
                } ?: run {
                    binding?.itemsList?.visibility = View.VISIBLE
                    binding?.notesView?.visibility = View.VISIBLE
                }
                // Groups order items by shipment. Each shipment claims the items whose ids appear
                // in its packages, and claimed items are removed from shipmentItems, so an item
                // lands only in the first shipment that lists it. Example: items 1, 2, 3, S1
                // packages [1, 2], S2 packages [2] gives S1 {1, 2}; S2 is skipped as nothing is
                // left for it; a trailing group holds {3}.
                val combinedList = mutableListOf<OrderShipmentModel>()
                val shipmentItems = data.items
                val shipments = data.shipments

                if (shipments != null) {
                    // هنا، ستمر على كل شحنة وتبحث عن منتجاتها
                    for (shipment in shipments) {
                        // skip shipments without packages
                        if (shipment.packages?.isEmpty() == true ) continue
                        // A shipment with null packages is not skipped by the check above, but it
                        // gets an empty list here and is then skipped by the next check.
                        val packages = shipment.packages?.map { it.itemId }
                        val itemsToRemove = if (!packages.isNullOrEmpty()) shipmentItems?.filter { it.id in packages }?.toMutableList() else mutableListOf()

                        // skip shipments none of whose packages belong to the order items
                        if (itemsToRemove?.isEmpty() == true) continue
                        shipmentItems?.removeIf { item -> item.id in itemsToRemove?.map { it.id }.orEmpty() }
                        val orderShipment = OrderShipmentModel()

                        // attach the shipment and the branch it ships from
                        val shipFromBranch = data.shipmentBranch?.firstOrNull { it.id == shipment.shipFrom?.branchID }
                        // Shipment and branch details are attached only when the shipment's info
                        // is valid or its ship-from branch is found; otherwise the group carries
                        // items alone.
                        if (shipment.hasValidShipmentInfo() || shipFromBranch != null) {
                            orderShipment.shipment = shipment
                            orderShipment.shipmentBranch = shipFromBranch
                        }
                        orderShipment.items = ArrayList(itemsToRemove!!)

                        combinedList.add(orderShipment)
                    }
                    // Items no shipment claimed form one last group with no shipment attached.
                    if (shipmentItems?.isNotEmpty() == true) {
                        val orderShipment = OrderShipmentModel(items = shipmentItems)
                        combinedList.add(orderShipment)
                    }

                }else{
                    if (shipmentItems?.isNotEmpty() == true) {
                        val orderShipment = OrderShipmentModel(items = shipmentItems)
                        combinedList.add(orderShipment)
                    }
                }

                // The shipments adapter also receives the whole order along with the groups.
                productAdapter.submitList(combinedList, data)
                if(combinedList.isNotEmpty()){
                    // The flat list is rebuilt from the groups, so it has the same items as the
                    // grouped view, in group order. It is submitted only when there is at least
                    // one item.
                    val allItems = combinedList.flatMap { it.items.orEmpty() }
                    if (allItems.isNotEmpty()){
                        itemsAdapter.submitList(ArrayList(allItems))
                    }
                }
                data.options?.let { orderOptions ->
                    binding?.optionsContainer?.visibility = View.VISIBLE
                    binding?.optionsList?.apply {
                        adapter = optionsAdapter
                        addItemDecoration(DrawableItemDecoration(requireContext()))
                    }
                    // Options with a null or empty inner list are dropped before display, but the
                    // container still shows whenever data.options is non-null.
                    val options = orderOptions.filter { !it.options.isNullOrEmpty() }
                    optionsAdapter.submitList(ArrayList(options))
                } ?: run {
                    binding?.optionsContainer?.visibility = View.GONE
                }
                // amounts is read null-safely here, as it is everywhere below.
                binding?.cashOnDeliveryPrice?.bind(
                    currentPrice = data.amounts?.cashOnDelivery,
                    label = languageWords.pages.orders["cod_cost"],
                )
                binding?.totalWeightView?.apply{
                    // Arabic-Indic digits are shown as Latin digits
                    val totalWeight = (data.amounts?.totalWeight ?: data.totalWeight)
                        ?.replace(Regex("[٠-٩]")) { "${it.value[0] - '٠' + 0}" }
                    val totalWeightLabel = languageWords.pages.orders["total_weight"]
                    nameLabel.text = totalWeightLabel
                    // A null weight from both sources hides the whole row.
                    if (totalWeight != null)
                        amountLabel.text = totalWeight
                    else
                        visibility = View.GONE
                }
                binding?.shippingPrice?.bind(
                    currentPrice = data.amounts?.shippingCost,
                    label = languageWords.pages.orders["shipping_cost"],
                    isMain = true,
                )
                // Sums all discount entries with null amounts counted as 0. Example: [5.0, null,
                // 2.5] gives 7.5; a null discount list gives 0.0. The currency comes from the
                // user's currency code, not from the order.
                val totalDiscount = data.amounts?.discounts
                    ?.fold(0.0) { acc, item -> acc + (item.discount ?: 0.0) } ?: 0.0
                val packageDiscount = Price(
                    amount = totalDiscount,
                    currency = currency.code
                )
                binding?.discountPrice?.bind(
                    currentPrice = packageDiscount,
                    label = languageWords.mobileApp.strings["order_discount"],
                    isDiscount = true,
                )
                // No price is passed; the tax amount goes in as the row's prefix.
                binding?.taxPrice?.bind(
                    currentPrice = null,
                    label = languageWords.pages.cart["tax"],
                    prefix = data.amounts?.tax,
                )
                // subTotal fills two rows: this one with an empty label and withoutVat set, and
                // the next one labeled items total.
                binding?.subtotalPrice?.bind(
                    currentPrice = data.amounts?.subTotal,
                    label = "",
                    withoutVat = true,
                )

                binding?.grandTotalPrice?.bind(
                    currentPrice = data.amounts?.subTotal,
                    label = languageWords.pages.orders["items_total"],
                )
                binding?.totalPrice?.bind(
                    currentPrice = data.amounts?.optionsTotal,
                    label = languageWords.pages.orders["order_options"],
                )
                // The view named refundPrice shows the order's total under the "final_total"
                // label.
                binding?.refundPrice?.bind(
                    currentPrice = data.amounts?.total,
                    label = languageWords.pages.orders["final_total"],
                )
                data.paymentMethod?.let {
                    binding?.paymentMethodView?.apply {
                        // The method row is hidden for price quotes, pending payments and orders
                        // under review, and shown otherwise.
                        visibility = if(data.isPriceQuote == true || data.isPendingPayment == true) View.GONE else if(data.status?.slug == Order.Slug.UNDER_REVIEW) View.GONE else View.VISIBLE
                    }
                    // The payment method value is put in place of %s in a fixed image URL pattern.
                    binding?.paymentImage?.let { img ->
                        img.loadImageOrSvg("https://cdn.store.example/images/payment/%s_mini.png".format(it))
                    }
                }?:run{
                    binding?.paymentMethodView?.visibility = View.GONE
                }
                binding?.apply{
                    // Only the first shipment decides between pickup and delivery, and its shipTo
                    // is the address shown. A null shipment list hides both containers; an empty
                    // list leaves them as they were.
                    data.shipments?.let { orderShipments ->
                        if (orderShipments.isNotEmpty()) {
                            if (orderShipments.first().type?.value == OrderDetails.Shipment.ShipmentType.Pickup.value) {
                                // حالة الاستلام
                                pickupContainer.visibility = View.VISIBLE
                                pickupName.text = data.pickupBranch?.name
                                val addressLabel = this@OrderDetailsFragment.languageWords.mobileApp.strings["address"]
                                val pickupLabel = this@OrderDetailsFragment.languageWords.mobileApp.strings["pickup"]
                                pickupAddress.text = "$addressLabel $pickupLabel "
                                pickupOption.text = this@OrderDetailsFragment.languageWords.pages.checkout["pickup_option"]
                            } else{// حالة الشحنة
                                shippingAddressContainer.visibility = View.VISIBLE
                                deliveryLabel.text = "${this@OrderDetailsFragment.languageWords.mobileApp.strings["address"]} ${this@OrderDetailsFragment.languageWords.mobileApp.strings["delivery"]}"
                                val address = orderShipments.first().shipTo
                                countryView.text = "${address?.country} , ${address?.city}"
                                streetView.text = address?.addressLine

                                // Courier logo, name, number and tracking are shown only for a
                                // single shipment, matching the single-shipment layout chosen
                                // above.
                                if (orderShipments.size == 1) {
                                    shipmentContainer.visibility = View.VISIBLE
                                    orderShipments.first().let {
                                        it.courierLogo?.let { logo ->
                                            ivShippingCompanyLogo.loadImage(logo)
                                        }
                                        it.courierName?.let { name ->
                                            courierName.text = name
                                        }
                                        it.shippingNumber?.let { number ->
                                            tvShipmentNumber.text = number
                                            tvShipmentNumberLabel.visibility = View.VISIBLE
                                            tvShipmentNumber.visibility = View.VISIBLE
                                        }
                                        it.elmerioTrackingUrl?.let{tracking->
                                            tvTrackShipment.apply {
                                                // A tracking value of "" or "0" hides the track
                                                // button, though the listener is still set.
                                                visibility = if(tracking=="" || tracking=="0") View.GONE else View.VISIBLE
                                                setOnClickListener {
                                                    openTracking(tracking)
                                                }
                                            }
                                        }
                                        it.trackingLink?.let{link->
                                            tvShipmentNumber.setOnClickListener {
                                                openTracking(link)
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    } ?: run {
                        shippingAddressContainer.visibility = View.GONE
                        // إذا كانت data.shipments null
                        pickupContainer.visibility = View.GONE
                    }
                }
                // Runs after all views are bound so that the action list and the buttons reflect
                // this order.
                bindOrderDetails(action.orderDetails)

            }

            is ReorderAction -> {
                val toast = CustomToast()
                toast.arguments = Bundle().apply {
                    putString("message", action.message)
                    putSerializable("type", MessageType.SUCCESS)
                }
                // Unlike the other toasts, this one is cancelable and lives on the child fragment
                // manager.
                toast.show(childFragmentManager, "MessagesDialog")
                // The cart badge is updated with the count the reorder returned.
                CartCounter(requireContext()).updateCount(action.count, true)
                // Sends SingletonAction back through handleAction, which reaches the base class;
                // no branch here handles it.
                handleAction(SingletonAction)
            }

            is RateOrderAction -> navigateTo(
                R.id.writeRatingFragment,
                bundleOf("orderId" to action.orderId, "arg_title" to "${languageWords.pages.rating["rate_order"].orEmpty()} #${action.orderId}"),
            )

            is ToastAction -> {
                val context = requireContext()
                // The toast shows only when the fragment's context is a MainActivity, but the
                // screen is popped from the back stack in either case.
                if (context is MainActivity) {
                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        putString("message", action.message)
                        putSerializable("type", MessageType.SUCCESS)
                    }
                    toast.isCancelable = false
                    toast.show(context.supportFragmentManager, "MessagesDialog")
                }
                findNavController().popBackStack()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, with a fixed screen name and a localized
        // title.
        analyticsEvents.sendScreenView("OrderDetailsFragment", "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
    }
}
