/*
 * Shows one order product as a card with its thumbnail, name, price times quantity and a few of
 * its options, reservations, codes and files, each kind in its own RecyclerView.
 * setOrderDetailsData works out how many rows of each kind may show and appends those rows to the
 * adapters' lists. It then sets the labels and a badge that counts the details left out. Clicks
 * leave the view only through the nullable callback fields, which are read when the click happens,
 * and the injected fields must be ready before setOrderDetailsData runs.
 */
package order.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.AttachmentsAdapter
import app.adapters.CodesAdapter
import app.adapters.ReservationsAdapter
import app.databinding.ProductDetailsBinding6 as ProductDetailsBinding
import app.filters.ImageUtils
import app.filters.LayoutSize
import app.filters.createSize
import app.filters.formatCurrency
import app.filters.resolveDrawable
import app.adapters.MultiTypeAdapter
import com.elmerio.features.store.orderDetails.code
import com.elmerio.features.store.orderDetails.symbol
import app.storage.UserCurrency
import app.ui.viewholders.BaseCardView
import com.elmerio.R
import com.elmerio.models.FieldsType
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.models.SelectedOption
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OrderProductView(context: Context) : BaseCardView(context) {

    // region Objects

    var onShowDetailsClicked: ((OrderProduct) -> Unit)? = null
    /**
     * Receives the item's product, which may be null, when the thumbnail is tapped.
     */
    var onProductImageClicked: ((Product?) -> Unit)? = null
    var onCopyToClipboardClicked: ((String) -> Unit)? = null
    var onDownloadFileClicked: ((String) -> Unit)? = null
    var onLocationClicked: ((Any, String) -> Unit)? = null

    /**
     * Hilt fills this field, and reading a lateinit field before that throws; it supplies the
     * quantity label and badge words.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userCurrency: UserCurrency

    /**
     * Inflated into this view by the property initializer, which runs before the init block below
     * wires up its RecyclerViews.
     */
    var binding: ProductDetailsBinding = ProductDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These lists are handed to the adapters below; setOrderDetailsData appends to them and then
     * notifies the matching adapter.
     */
    private val attachments: ArrayList<OrderProduct.Files> = ArrayList()
    private val reservations: ArrayList<OrderProduct.Reservation> = ArrayList()
    private val codes: ArrayList<OrderProduct.Code> = ArrayList()

    private val codesAdapter: CodesAdapter = CodesAdapter(codes)
    private val attachmentsAdapter: AttachmentsAdapter = AttachmentsAdapter(attachments)
    private val reservationsAdapter: ReservationsAdapter = ReservationsAdapter(reservations)
    private val optionsAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * The badge subtracts this sum of adapter rows from the full detail count, so it must be read
     * after the lists are filled.
     */
    private val displayedItemsCount: Int
        get() =
            codesAdapter.codes.size + reservationsAdapter.reservations.size + optionsAdapter.items.size + attachmentsAdapter.attachments.size

    /**
     * Lazy, so the injected currency is read once on first use and then kept; the code is used
     * unless it is blank.
     */
    private val userCurrencySymbol: String by lazy {
        userCurrency.code.ifBlank { userCurrency.symbol }
    }

    // endregion

    // region Initialization

    init {
        layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP)

        binding.apply {
            rvCodes.apply {
                setHasFixedSize(true)
                adapter = codesAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvAttachment.apply {
                setHasFixedSize(true)
                adapter = attachmentsAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvReservations.apply {
                setHasFixedSize(true)
                adapter = reservationsAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvOptions.apply {
                setHasFixedSize(true)
                adapter = optionsAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    // endregion

    // region Methods

    private fun setupOptionsRecyclerView(theItem: OrderProduct) {
        // An absent or empty options list hides the row and returns before the adapter items are
        // touched.
        val optionsList = theItem.options
        if (optionsList.isNullOrEmpty()) {
            binding.rvOptions.isVisible = false
            return
        }

        binding.rvOptions.isVisible = true

        // Only the first option is listed when the product has more than 2 details
        val selectedOptions = OrderProductUtils.countDetails(theItem).let { count ->
            if (count > 2) optionsList.subList(0, 1) else optionsList
        }.map { option ->
            SelectedOption(
                option.id,
                option.value,
                option.name,
                OrderProductUtils.formatOptionValue(option),
                false,
                option.type == FieldsType.ColorPicker.value,
                option.type == FieldsType.RadioColor.value,
                option.type == FieldsType.File.value || option.type == FieldsType.Image.value,
                option.type == FieldsType.Map.value
            )
        }

        // The old items are replaced rather than appended to, and because the list is changed in
        // place, the adapter is told to redraw below.
        optionsAdapter.items.apply {
            clear()
            addAll(selectedOptions)
        }

        optionsAdapter.notifyDataSetChanged()

        // These handlers are set again on each call and look up the view's callbacks only when
        // clicked, so callbacks set later still apply.
        optionsAdapter.onItemClick = { url: String ->
            onDownloadFileClicked?.invoke(url)
        }

        optionsAdapter.onValueClick = { value: Any, name: String ->
            onLocationClicked?.invoke(value, name)
        }
    }

    /**
     * Displays data from an order details object
     *
     * @param theItem the order details data
     */
    fun setOrderDetailsData(theItem: OrderProduct) {
        // Each flag and limit is a val assigned exactly once in the branches below, which the
        // compiler checks on every path.
        val loadReservations: Boolean
        val loadCodes: Boolean
        val loadFiles: Boolean

        val reservationsMax: Int
        val codesMax: Int
        val filesMax: Int

        // Each list is only filled while the details before it leave room for it
        var currentCount = (theItem.options?.size ?: 0).let { count ->
            if (count != 0) {
                // When options exist, reservations get one row only if there is exactly one
                // option; two or more options take both rows.
                reservationsMax = if (count == 1) 1 else 0
                loadReservations = reservationsMax != 0
            } else {
                // With no options, up to two reservations show, but more than two are cut to one
                // row: 3 reservations give 1 row and a badge of 2.
                reservationsMax = if ((theItem.productReservations?.size ?: 0) > 2) 1 else 2
                loadReservations = true
            }

            // Adds the full reservation count, even when reservations are skipped for non-booking
            // products, so 1 option plus 1 reservation leaves no rows for codes or files.
            count + (theItem.productReservations?.size ?: 0)
        }

        currentCount = currentCount.let { count ->
            if (count != 0) {
                codesMax = if (count == 1) 1 else 0
                loadCodes = codesMax != 0
            } else {
                // Codes lead only when there are no options or reservations: 2 codes show both,
                // while 3 codes show 1.
                codesMax = if ((theItem.codes?.size ?: 0) > 2) 1 else 2
                loadCodes = true
            }

            count + (theItem.codes?.size ?: 0)
        }

        currentCount.let { count ->
            if (count != 0) {
                // Files get one row only when the earlier details total exactly one, and they lead
                // with up to two rows when that total is zero.
                filesMax = if (count == 1) 1 else 0
                loadFiles = filesMax != 0
            } else {
                filesMax = if ((theItem.files?.size ?: 0) > 2) 1 else 2
                loadFiles = true
            }
        }

        // Options
        setupOptionsRecyclerView(theItem)

        // Reservations
        if (loadReservations && theItem.product?.type == "booking") {
            // Reservations are listed only for products of type booking; otherwise the
            // reservations view keeps its earlier visibility.
            val reservationsList = theItem.productReservations
            if (reservationsList.isNullOrEmpty()) {
                binding.rvReservations.isVisible = false
            } else {
                (
                    if (reservationsList.size > reservationsMax) {
                        ArrayList(reservationsList.subList(0, reservationsMax))
                    } else {
                        reservationsList
                    }
                    ).run {
                    reservations.addAll(this)
                    reservationsAdapter.notifyDataSetChanged()
                }

                binding.rvReservations.isVisible = true
            }
        }

        // Codes
        if (loadCodes) {
            val codesList = theItem.codes
            if (codesList.isNullOrEmpty()) {
                binding.rvCodes.isVisible = false
            } else {
                (
                    if (codesList.size > codesMax) {
                        ArrayList(codesList.subList(0, codesMax))
                    } else {
                        codesList
                    }
                    ).run {
                    codes.addAll(this)
                    codesAdapter.apply {
                        notifyDataSetChanged()
                        // The copy handler is attached only when codes are shown, and it forwards
                        // the text to onCopyToClipboardClicked at click time.
                        onCopyClicked = { text: String ->
                            onCopyToClipboardClicked?.invoke(text)
                        }
                    }
                }

                binding.rvCodes.isVisible = true
            }
        }

        // Files
        if (loadFiles) {
            val filesList = theItem.files
            if (filesList.isNullOrEmpty()) {
                binding.rvAttachment.isVisible = false
            } else {
                (
                    if (filesList.size > filesMax) {
                        ArrayList(filesList.subList(0, filesMax))
                    } else {
                        filesList
                    }
                    ).run {
                    attachments.addAll(this)
                    attachmentsAdapter.notifyDataSetChanged()
                }

                binding.rvAttachment.isVisible = true
            }
        }

        // A missing product, a missing thumbnail or an empty url all end with the placeholder; a
        // non-empty url is loaded with the placeholder as its default.
        theItem.product?.thumbnail?.let { imageUrl ->
            if (imageUrl.isEmpty()) {
                binding.ivProduct.setImageResource(R.drawable.image_placeholder)
            } else {
                ImageUtils.loadImage(
                    binding.ivProduct,
                    url = imageUrl,
                    defaultImage = resolveDrawable(R.drawable.image_placeholder)
                )
            }
        } ?: kotlin.run {
            binding.ivProduct.setImageResource(R.drawable.image_placeholder)
        }

        // Type 1 makes the listener report the product through onProductImageClicked.
        binding.ivProduct.setOnClickListener(OrderProductClickListener(this, theItem, 1))

        // Items with codes or files show the short quantity label, and all other items show the
        // longer labelled one.
        if ((theItem.codes.orEmpty().isNotEmpty()) || (theItem.files.orEmpty().isNotEmpty())) {
            binding.tvQuantity.isVisible = true
            binding.tvQuantityOptions.isVisible = false
        } else {
            binding.tvQuantity.isVisible = false
            binding.tvQuantityOptions.isVisible = true
        }

        // Both labels get text, so either one may be visible: quantity 2 gives 2x and the quantity
        // word followed by : 2; a null quantity leaves both unchanged.
        theItem.quantity?.let { quantity ->
            binding.tvQuantity.text = "${quantity}x"
            binding.tvQuantityOptions.text = "${languageWords.pages.products["quantity"]} : $quantity"
        }

        binding.subtitleText.text = theItem.product?.name

        // Shows the pre-tax unit price times the quantity, using 0.0 and 1 when either is missing,
        // so 12.5 for 3 items formats 37.5.
        binding.titleText.text = theItem.run {
            val price = theItem.amounts?.priceWithoutTax?.amount ?: 0.0
            val quantity = theItem.quantity?.toLong() ?: 1L
            (price * quantity).formatCurrency(userCurrencySymbol)
        }

        val detailsCount = OrderProductUtils.countDetails(theItem)

        // The badge appears only when the product has more than two details in total.
        binding.badgeText.isVisible = detailsCount > 2

        // For 3 codes and nothing else, one code row shows, so the badge counts 3 - 1 = 2 hidden.
        val hiddenCount = detailsCount - displayedItemsCount

        // For Arabic, the plus sign is wrapped in the Unicode right-to-left embedding and pop
        // directional formatting marks.
        val hiddenCountStr = if (Locale.getDefault().language == "ar") "$hiddenCount\u202b+\u202c" else "$hiddenCount+"

        val button = languageWords.common.elements["show"]
        val productText = languageWords.mobileApp.strings["product_details"]

        binding.badgeText.text = "$hiddenCountStr $button $productText"

        // Type 0 makes the listener call onShowDetailsClicked with the whole item.
        binding.badgeText.setOnClickListener(OrderProductClickListener(this, theItem, 0))
    }

    // endregion

    // region Companion Object

    companion object {
        const val DEFAULT_TYPE = 0
    }

    // endregion
}
