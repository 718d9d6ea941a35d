/*
 * Feeds the cart screen's RecyclerView with these rows: a header, an optional sold-out alert, one
 * row per cart line, optional loyalty and coupon rows, a totals row and an optional bank-offers
 * row. updateData stores the cart state in the adapter's fields and rebuilds viewTypes, which is
 * the ordered list of row kinds. getItemViewType hands out each kind's ordinal, and
 * onCreateViewHolder turns that ordinal back into a matching holder. onBindViewHolder fills each
 * holder from the shared fields and maps a product row's position back to an index in
 * cartProducts. Callbacks on the adapter are copied onto the product, loyalty and coupon holders
 * at each bind, but the offer summary holder gets its callbacks and languageWords once, when it is
 * created.
 */
package cart

import actions.ActionClickListener
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.events.AnalyticsEvents
import app.product.options.NotifyClickListener
import app.product.options.ProductAvailability
import app.product.options.ProductClickListener
import app.product.options.ProductOptionsViewHolder
import app.productdetails.CartProductClickListener
import app.databinding.CartHeaderBinding
import app.viewholders.CartHeaderViewHolder
import app.viewholders.CartTotalsViewHolder
import app.viewholders.CouponApplyListener
import app.viewholders.CouponRemoveListener
import app.viewholders.CouponViewHolder
import app.viewholders.DiscountCouponViewHolder as LoyaltyItemViewHolder
import app.viewholders.OfferSummaryViewHolder
import app.viewholders.SoldOutAlertViewHolder
import app.viewholders.SuggestedProductsView
import app.viewholders.SuggestedProductsViewHolder
import app.filters.resolveColor
import app.language.LanguageWordsHelper.getWord
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.Price
import com.elmerio.models.ProductDetails
import app.language.joinWords
import app.language.LanguageWordsHelper.getWord as wordFor
import app.databinding.CouponBinding as CartCouponBinding
import app.databinding.DiscountSheetBinding as CartLoyaltyBinding
import app.databinding.CartOfferSummaryBinding
import app.databinding.CartProductBinding
import app.databinding.CartSoldOutAlertBinding
import app.databinding.CartTotalsBinding
import app.filters.resolveDimension as colorOf
import app.filters.themeColor
import app.filters.highlightPart
import app.filters.codePointToString as iconText
import app.filters.loadImage
import app.filters.setOnClick as onSafeClick
import app.filters.formatCurrency as toPriceText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import app.language.LanguageWordsHelper.getWord as findWord
import product.details.adapter.EmptyViewHolder
import order.BankOffersViewHolder
import app.databinding.OfferListBinding2 as BankOffersBinding
import app.language.LanguageWordsHelper.getWord as wordOf
import com.elmerio.R

class CartItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the first entry of the offers passed to updateData, or null when there are none, and
     * is handed to the offer summary row.
     */
    var offer: OfferModel? = null
    /**
     * Holds the analytics handle from the last updateData; it is passed to each product row's
     * action button listener.
     */
    var productActions: AnalyticsEvents? = null
    /**
     * Given to the offer summary holder only when that holder is created, so it must be set before
     * that row first appears.
     */
    var onFooterAction: ((Int?) -> Unit)? = null

    /**
     * Read only when an offer summary holder is created; until it is assigned, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords
    /**
     * Each callback field from here to onPriceAction is copied onto the holder that uses it every
     * time that holder is bound, so a new value reaches a row on its next bind.
     */
    var onProductClick: ((position: Int) -> Unit)? = null
    var onRemoveClick: (() -> Unit)? = null
    var onOptionsClick: ((Any?) -> Unit)? = null
    var onQuantityChanged: ((position: Int) -> Unit)? = null
    var onProductDelete: ((cartItemId: Int, productId: Int, position: Int, oldQuantity: Int) -> Unit)? = null
    var onProductUpdate: ((productId: Int, quantity: Int) -> Unit)? = null
    var onNotifyClick: ((ProductDetails) -> Unit)? = null
    var onWriteNote: ((ProductDetails) -> Unit)? = null
    var onUploadImages: ((ProductDetails) -> Unit)? = null
    var onLoyaltyClick: (() -> Unit)? = null
    var onLoyaltyRedeemClick: (() -> Unit)? = null
    var onCouponApply: (() -> Unit)? = null
    var onCouponRemove: (() -> Unit)? = null
    var onCouponChange: ((String) -> Unit)? = null
    var onOptionSelected: ((Boolean) -> Unit)? = null
    var onPriceAction: ((showDisclaimerDialog: Int) -> Unit)? = null
    /**
     * The final cart total, shown in the header and as the last line of the totals row.
     */
    var totalPrice: Price? = null
    /**
     * The total before discounts; the totals row derives the discount from it, and the offer
     * summary receives its amount.
     */
    var productsPrice: Price? = null
    /**
     * A redeemed prize here blocks the coupon entry in the coupon row.
     */
    var loyaltyProgram: CartModel.LoyaltyProgram? = null
    /**
     * A non-null coupon blocks loyalty points in the loyalty row and locks the coupon field.
     */
    var coupon: CartModel.Coupon? = null
    /**
     * Payment methods followed by bank offers; the whole list is bound to the bank offers row.
     */
    var footerItems: ArrayList<Any>? = null
    /**
     * Kept in the same order as the CartItems rows; a product row finds its line by its distance
     * from the first CartItems row.
     */
    val cartProducts = ArrayList<ProductDetails>()
    val summaryItems = ArrayList<ProductDetails>()
    var pendingItems: ArrayList<Any> = arrayListOf()
    /**
     * Only an exact true shows the alert text; null counts as false.
     */
    var hasSoldOutItem: Boolean? = false
    /**
     * Shown as the count in the header; it stays -1 until updateItemCount is called.
     */
    var totalQuantity: Int = -1

    /**
     * Holds one entry per row in display order; its size is the item count and each entry's
     * ordinal is that row's view type.
     */
    val viewTypes = arrayListOf<CartItemType>()

    override fun getItemCount(): Int = viewTypes.size

    /**
     * Shows the cart [newList] with its totals: the header, the sold-out alert when a line is out
     * of stock, a row per line, the loyalty and coupon rows where they may be used, and the
     * summary.
     */
    fun updateData(
        newList: ArrayList<ProductDetails>,
        newPaymentMethodsList: ArrayList<Any>,
        freeshippingData: CartModel.FreeShipping?,
        cartTotal: Price?,
        cartTotalBeforeDiscount: Price?,
        loyaltyProgram: CartModel.LoyaltyProgram?,
        coupon: CartModel.Coupon?,
        isCoupensValid: Boolean,
        isLoyaltyProgramValid: Boolean,
        offers: ArrayList<OfferModel>,
        hasOutOfStock: Boolean?,
        analyticsEvents: AnalyticsEvents,
    ) {
        // Replacing the whole list keeps cartProducts aligned with the CartItems rows rebuilt
        // below.
        cartProducts.clear()
        cartProducts.addAll(newList)
        // The footer's bank offers row shows the bank offers among the cart's offers.
        footerItems = ArrayList(newPaymentMethodsList + offers.filter { it.type == OfferModel.OfferType.Bank })
        totalPrice = cartTotal
        productsPrice = cartTotalBeforeDiscount
        this.loyaltyProgram = loyaltyProgram
        this.coupon = coupon
        hasSoldOutItem = hasOutOfStock
        // Only the first offer is kept, whatever its type.
        offer = offers.firstOrNull()
        productActions = analyticsEvents
        // Rows are rebuilt from scratch in a fixed order. For example, two lines with
        // hasOutOfStock true, valid loyalty, an invalid coupon and one bank offer give seven rows:
        // CartHeader, ProductOptions, CartItems, CartItems, Loyalty, Totals, OfferList.
        viewTypes.clear()
        viewTypes.add(CartItemType.CartHeader)
        // The ProductOptions kind is created as the sold-out alert holder.
        if (hasOutOfStock == true) viewTypes.add(CartItemType.ProductOptions)
        newList.forEach { _ -> viewTypes.add(CartItemType.CartItems) }
        if (isLoyaltyProgramValid) viewTypes.add(CartItemType.Loyalty)
        if (isCoupensValid) viewTypes.add(CartItemType.Coupon)
        viewTypes.add(CartItemType.Totals)
        // Added only when at least one element of footerItems is an OfferModel.
        if (footerItems?.any { it is OfferModel } == true) viewTypes.add(CartItemType.OfferList)
        // Every row may have changed kind or position, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /** The number of items the header counts. */
    fun updateItemCount(count: Int) {
        // updateData always puts the header first, so position 0 is the header row.
        totalQuantity = count
        notifyItemChanged(0)
    }

    /**
     * The position doubles as the stable item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder turns this ordinal back into the enum entry through
        // CartItemType.entries.
        viewTypes.let { return it[position].ordinal }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankOffersViewHolder -> {
                holder.bindOffers(footerItems, false)
            }

            is SoldOutAlertViewHolder -> {
                val words = holder.languageWords
                // The alert text starts with the sold-out phrase plus "!" and is followed by the
                // words saying some items ran out.
                val message = "${words.pages.cart["has_sold_out_item"]}! ${wordOf(words, "some")} " +
                    "${words.pages.orders["items"]} ${wordOf(words, "ran_out")}"
                val boldPart = "${words.pages.cart["has_sold_out_item"]}!"
                val spannable = SpannableString(message)
                // The message begins with boldPart, so start is 0 and the span covers exactly the
                // leading phrase and its "!".
                val start = message.indexOf(boldPart)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + boldPart.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.binding.tvAlertOutOfStock.setSpannableTitle(spannable)
                // Visibility follows hasSoldOutItem, which updateData sets from the same
                // hasOutOfStock flag that adds this row.
                holder.binding.tvAlertOutOfStock.isVisible = hasSoldOutItem == true
            }

            is CartHeaderViewHolder -> {
                // For example, a count of 3 gives a title of 3, then the total word, then the tax
                // note in parentheses.
                val count = totalQuantity
                // With no total, the amount text is empty.
                val priceText = totalPrice?.formatPrice(currency = holder.currency) ?: ""
                val words = holder.languageWords
                holder.binding.tvTotalTitle.text =
                    "$count ${words.pages.cart["total"]} : (${findWord(words, "tax_included")})"
                holder.binding.tvTotalAmount.text = priceText
            }

            is ProductOptionsViewHolder -> {
                // The first CartItems row sits at position 1, or at 2 when the sold-out alert row
                // is present. With the alert, position 4 gives 4 − 2 = 2, the third cart line. The
                // first call always finds a match here, because this holder is only bound at a
                // CartItems position.
                val index = position - viewTypes.indexOf(viewTypes.first { it == CartItemType.CartItems })
                // Callbacks are reassigned on every bind so that a recycled holder uses the
                // adapter's current ones.
                holder.onProductClick = onProductClick
                holder.onRemoveClick = onRemoveClick
                holder.onOptionsClick = onOptionsClick
                holder.onPriceAction = onPriceAction
                holder.onQuantityChanged = onQuantityChanged
                holder.onProductDelete = onProductDelete
                holder.onProductUpdate = onProductUpdate
                holder.onOptionSelected = onOptionSelected
                holder.onNotifyClick = onNotifyClick
                holder.onWriteNote = onWriteNote
                holder.onUploadImages = onUploadImages
                val details = cartProducts[index]
                val analytics = productActions
                val binding = holder.binding
                // Listeners are rebuilt on each bind so they carry this row's details, not those
                // of the line the holder showed before.
                binding.btnProductAction.setOnClickListener(CartProductClickListener(holder, details, analytics, 3))
                binding.layoutProductInfo.onSafeClick(ProductClickListener(holder, details, 4))
                val ivProduct = binding.ivProduct
                ivProduct.onSafeClick(ProductClickListener(holder, details, 5))
                binding.ivAction.setOnClickListener(ActionClickListener(20, holder, details))
                binding.tvProductGroup.onSafeClick(ProductClickListener(holder, details, 6))

                // A line is sold out only when no stock is left and unlimitedQunatity is exactly
                // false; a null unlimitedQunatity never counts as sold out.
                val isSoldOut = details.availableQuantity == 0 && details.unlimitedQunatity == false
                val quantityView = binding.quantityView
                // The stepper shows only when hideQuantity is exactly false, the per-user limit is
                // not 1 and the line is not sold out; a null hideQuantity hides it.
                if (details.hideQuantity == false) {
                    if (details.maxItemsPerUser != 1 && !isSoldOut) {
                        quantityView.isVisible = true
                        // A limit of 0 is written back to the model as 99, so the stored line
                        // keeps 99 after this bind. A null limit also caps the stepper at 99 but
                        // stays null.
                        if (details.maxItemsPerUser == 0) {
                            details.maxItemsPerUser = 99
                        }
                        quantityView.maxQuantity = details.maxItemsPerUser ?: 99
                        // A missing quantity starts the stepper at 1.
                        quantityView.quantity = details.quantity ?: 1
                        quantityView.onChangeQuantity = ProductClickListener(details, holder, 2)
                    } else {
                        quantityView.isVisible = false
                    }
                } else {
                    quantityView.isVisible = false
                }

                // Reset on every bind because holders are recycled; otherwise a false left by an
                // earlier line would change this line's tag and notify button.
                holder.areOptionsAvailable = true
                val availability: ProductAvailability
                // Unlimited stock skips all option checks, so the row shows no tag.
                if (details.unlimitedQunatity == true) {
                    availability = ProductAvailability.AVAILABLE
                } else {
                    val hasOptions = !details.options.isNullOrEmpty()
                    if (details.selectedOptions.isEmpty() || details.options.isNullOrEmpty()) {
                        holder.areOptionsAvailable = true
                    }
                    // Each selected option is compared with the values of every product option;
                    // any match with isOutOfStock true marks the options as unavailable.
                    for (option in details.selectedOptions) {
                        details.options?.forEach { productOption ->
                            // Selected values arrive as numbers; print them without grouping or
                            // fraction digits to compare them with the option value ids.
                            val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                            format.applyPattern("############")
                            // A value that is not a Number becomes 0 and matches only a value
                            // whose id is 0.
                            val valueId = if (option.value is Number) {
                                format.format(option.value).toLong()
                            } else {
                                0L
                            }
                            val value = productOption.values?.firstOrNull { it.id == valueId }
                            if (value?.isOutOfStock == true) {
                                holder.areOptionsAvailable = false
                            }
                        }
                    }
                    // Worked cases: 1 left with no options gives LAST_AVAILABLE. 1 left with
                    // options and an out-of-stock selected value falls to the next check and gives
                    // OTHER_OPTION_AVAILABLE. 5 left with every selected value in stock gives
                    // AVAILABLE. 0 left gives ALL_OPTIONS_OUT_OF_STOCK with options and
                    // OUT_OF_STOCK without. A null availableQuantity counts as not 0.
                    availability = if (details.availableQuantity == 1 && !hasOptions) {
                        ProductAvailability.LAST_AVAILABLE
                    } else if (details.availableQuantity == 1 && hasOptions && holder.areOptionsAvailable) {
                        ProductAvailability.LAST_AVAILABLE
                    } else if (details.availableQuantity != 0) {
                        if (hasOptions && !holder.areOptionsAvailable) {
                            ProductAvailability.OTHER_OPTION_AVAILABLE
                        } else {
                            ProductAvailability.AVAILABLE
                        }
                    } else if (hasOptions) {
                        ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK
                    } else {
                        ProductAvailability.OUT_OF_STOCK
                    }
                }

                val words = holder.languageWords
                val tagText: String
                val tagIcon: String
                when (availability) {
                    ProductAvailability.AVAILABLE -> {
                        // Empty text hides the tag view below.
                        tagText = ""
                        tagIcon = ""
                    }

                    ProductAvailability.OUT_OF_STOCK -> {
                        tagText = findWord(words, "out_of_stock") as String
                        tagIcon = "\uf3a1"
                    }

                    ProductAvailability.LAST_AVAILABLE -> {
                        // At the last unit, the increase button is disabled and greyed with the
                        // secondary text color, so the quantity cannot be raised further.
                        val quantityBinding = quantityView.binding
                        quantityBinding.btnIncrease.isEnabled = false
                        quantityBinding.btnIncrease.imageTintList =
                            ColorStateList.valueOf(quantityView.context.resolveColor(R.color.text_secondary))
                        tagText = "${words.common.elements["last"]} ${findWord(words, "product")} " +
                            "${getWord(words, "available")}"
                        tagIcon = "\uf2f5"
                    }

                    ProductAvailability.OTHER_OPTION_AVAILABLE -> {
                        tagText = "${getWord(words, "available")} ${findWord(words, "options")} " +
                            "${wordOf(words, "other")}"
                        tagIcon = "\ueb7b"
                    }

                    ProductAvailability.ALL_OPTIONS_OUT_OF_STOCK -> {
                        tagText = joinWords(words.pages.cart["item_options"], " ", wordOf(words, "ran_out"))
                        tagIcon = "\uf3a1"
                    }
                }
                val tagView = binding.tagView
                // The tag shows only when text was built; AVAILABLE never builds any.
                if (tagText.length > 0) {
                    tagView.isVisible = true
                    tagView.setTagText(tagText)
                    tagView.setTagIcon(tagIcon)
                } else {
                    tagView.isVisible = false
                }

                val layoutSpecialOffer = binding.layoutSpecialOffer
                // A null hasOffer leaves the layout's visibility as it was.
                details.hasOffer?.let { hasOffer ->
                    layoutSpecialOffer.isVisible = hasOffer
                }
                layoutSpecialOffer.onSafeClick(ProductClickListener(holder, details, 3))

                val currency = holder.currencySymbol
                val tvPreviousPrice = binding.tvPreviousPrice
                val tvPrice = binding.tvPrice
                // The regular price appears beside the current one, and the current price takes
                // the highlight color, whenever discount details exist or hasSpecialPrice is true.
                if (details.discountDetails == null && details.hasSpecialPrice != true) {
                    tvPreviousPrice.isVisible = false
                    tvPrice.setTextColor(tvPrice.colorOf(R.color.text_unselected))
                } else {
                    tvPreviousPrice.text = details.regularPrice?.formatPrice(currency = currency)
                    tvPreviousPrice.isVisible = true
                    tvPrice.setTextColor(tvPrice.colorOf(R.color.price_highlight))
                }
                // Set first so the discount branches below can overwrite it.
                tvPrice.text = details.price?.formatPrice(currency = currency)

                val tvTotalPrice = binding.tvTotalPrice
                val discountDetails = details.discountDetails
                if (discountDetails != null) {
                    // A free line shows the free word as both the line total and the unit price.
                    if (discountDetails.isFree == true) {
                        tvTotalPrice.text = getWord(words, "free") as CharSequence?
                        tvPrice.text = words.pages.checkout["free"] as CharSequence?
                    } else {
                        // Without an item total, the special price fills both the line total and
                        // the unit price.
                        val itemTotalPrice = discountDetails.itemTotalPrice
                        if (itemTotalPrice != null) {
                            tvTotalPrice.text = itemTotalPrice.formatPrice(currency = currency)
                            tvPrice.text = discountDetails.specialPrice?.formatPrice(currency = currency)
                        } else {
                            tvTotalPrice.text = discountDetails.specialPrice?.formatPrice(currency = currency)
                            tvPrice.text = discountDetails.specialPrice?.formatPrice(currency = currency)
                        }
                    }
                } else {
                    // Without discount details, the line total is the line quantity times the
                    // unit amount. For example, 3 × 12.5 gives 37.5, and a missing price counts as
                    // 0.
                    val amount = details.price?.amount ?: 0.0
                    tvTotalPrice.text = ((details.quantity ?: 1) * amount).toPriceText(currency)
                }
                holder.bind(details)

                // && binds tighter than ||, so the button appears when the line is sold out or has
                // options with an out-of-stock selection. In either case it also needs
                // availabilityNotify to be set; for example, a sold-out line with a null
                // availabilityNotify gives false.
                val showNotify = (
                    details.availableQuantity == 0 && details.unlimitedQunatity == false ||
                        !details.options.isNullOrEmpty() && !holder.areOptionsAvailable
                    ) && details.features?.availabilityNotify != null
                val layoutSpecialActions = binding.layoutSpecialActions
                val viewDividerActions = binding.viewDividerActions
                val btnNotify = binding.btnNotify
                // The notify button replaces the note and upload actions together with their
                // divider.
                if (showNotify) {
                    btnNotify.isVisible = true
                    viewDividerActions.isVisible = false
                    layoutSpecialActions.isVisible = false
                    val availabilityNotify = details.features?.availabilityNotify
                    if (availabilityNotify != null) {
                        btnNotify.onSafeClick(NotifyClickListener(holder, details, availabilityNotify))
                    } else {
                        btnNotify.setOnClickListener(null)
                    }
                } else {
                    // Without notify, the actions area and its divider show when notes or file
                    // upload are enabled.
                    val hasNote = details.features?.note == true
                    val hasUploadFile = details.features?.uploadFile == true
                    btnNotify.isVisible = false
                    layoutSpecialActions.isVisible = hasNote || hasUploadFile
                    viewDividerActions.isVisible = hasNote || hasUploadFile
                    binding.root.layoutDirection
                    val tvWriteNote = binding.tvWriteNote
                    if (hasNote) {
                        tvWriteNote.isVisible = true
                        // The icon differs when the line already has notes; the upload action
                        // below does the same for uploaded files.
                        tvWriteNote.setIcon(if (!details.notes.isNullOrEmpty()) "\ueb81" else "\ueced")
                        tvWriteNote.onSafeClick(ProductClickListener(details, holder, 0))
                    } else {
                        tvWriteNote.isVisible = false
                    }
                    val tvUploadImage = binding.tvUploadImage
                    if (hasUploadFile) {
                        tvUploadImage.isVisible = true
                        tvUploadImage.setIcon(if (!details.uploadedFiles.isNullOrEmpty()) "\ueb81" else "\ueb2b")
                        tvUploadImage.onSafeClick(ProductClickListener(details, holder, 1))
                    } else {
                        tvUploadImage.isVisible = false
                    }
                }

                // The placeholder is set explicitly so a recycled image view does not keep the
                // previous line's picture.
                if (!details.image.isNullOrEmpty()) {
                    ivProduct.loadImage(details.image)
                } else {
                    ivProduct.setImageResource(R.drawable.placeholder_product)
                }
                binding.tvProductName.text = details.name
                val weightLabel = details.weightLabel
                val tvWeight = binding.tvWeight
                // The weight line is hidden when the product has no weight label.
                if (weightLabel != null) {
                    tvWeight.isVisible = true
                    tvWeight.text = "${words.pages.products["weight"]} : $weightLabel"
                } else {
                    tvWeight.isVisible = false
                }
            }

            is SuggestedProductsViewHolder -> {
                holder.suggestedView.data = summaryItems
            }

            is LoyaltyItemViewHolder -> {
                holder.onLoyaltyClick = onLoyaltyClick
                holder.onLoyaltyRedeemClick = onLoyaltyRedeemClick
                val loyalty = loyaltyProgram
                // Points are usable only when no coupon is applied. The coupon row uses the
                // opposite rule on a redeemed prize, so the two discounts exclude each other.
                val canUsePoints = coupon == null
                val binding = holder.binding
                val tvPoints = binding.tvPoints
                tvPoints.text = loyalty?.points?.toString()
                val ivLoyalty = binding.ivLoyalty
                ivLoyalty.imageTintList = ColorStateList.valueOf(
                    if (canUsePoints) ivLoyalty.colorOf(R.color.black) else ivLoyalty.colorOf(R.color.disabled)
                )
                val tvLoyaltyTitle = binding.tvLoyaltyTitle
                tvLoyaltyTitle.setTextColor(
                    if (canUsePoints) tvLoyaltyTitle.colorOf(R.color.text_primary) else tvLoyaltyTitle.colorOf(R.color.text_secondary)
                )
                tvPoints.setTextColor(
                    if (canUsePoints) tvPoints.colorOf(R.color.text_primary) else tvPoints.colorOf(R.color.text_secondary)
                )
                binding.tvCantUseLoyaltyPoints.isVisible = !canUsePoints
                val tvLoyaltyDetails = binding.tvLoyaltyDetails
                tvLoyaltyDetails.isVisible = canUsePoints
                val tvLoyaltyPointsMessage = binding.tvLoyaltyPointsMessage
                tvLoyaltyPointsMessage.isVisible = canUsePoints
                val words = holder.languageWords
                // With a prize already redeemed, the details button is labelled to cancel it.
                // Otherwise it offers to exchange points, and its icon is chosen by whether the
                // default locale's language is Arabic.
                if (loyalty?.prize != null) {
                    tvLoyaltyDetails.setTitle(wordOf(words, "cancel") as String?)
                    tvLoyaltyDetails.setIcon("\ueb98")
                } else {
                    tvLoyaltyDetails.setTitle(wordFor(words, "exchange_points") as String?)
                    tvLoyaltyDetails.setIcon(
                        if (Locale.getDefault().language == "ar") iconText(60004) else iconText(60014))
                }
                tvLoyaltyDetails.setOnClickListener(ActionClickListener(22, loyalty, holder))
                if (loyalty?.prize != null) {
                    // Overrides the visibility set from canUsePoints above, so the redeemed
                    // message shows even when a coupon is applied.
                    tvLoyaltyPointsMessage.isVisible = true
                    // The lowercased prize type is the key into the loyalty program words; a
                    // missing type becomes an empty key.
                    val prizeType = loyalty.prize?.type?.lowercase(Locale.ROOT) ?: ""
                    val message = "${words.pages.loyaltyProgram["you_have_redeemed"]} ${loyalty.prize?.points} " +
                        "${wordFor(words, "point")} ${wordFor(words, "for")} " +
                        "${words.pages.loyaltyProgram[prizeType]}"
                    tvLoyaltyPointsMessage.text = message
                    // The points figure inside the message is drawn in the theme color.
                    tvLoyaltyPointsMessage.highlightPart(
                        message,
                        loyalty.prize?.points.toString(),
                        themeColor
                    )
                } else {
                    tvLoyaltyPointsMessage.isVisible = false
                }
            }

            is CouponViewHolder -> {
                holder.onCouponRemove = onCouponRemove
                holder.onCouponApply = onCouponApply
                holder.onCouponChange = onCouponChange
                val coupon = coupon
                // A coupon can be entered only while no loyalty prize is redeemed.
                val canUseCoupon = loyaltyProgram?.prize == null
                val binding = holder.binding
                val etCoupon = binding.etCoupon
                etCoupon.hint = holder.languageWords.pages.cart["coupon_placeholder"] as CharSequence?
                etCoupon.setText(coupon?.name)
                val tvRemoveCoupon = binding.tvRemoveCoupon
                tvRemoveCoupon.onSafeClick(CouponRemoveListener(holder))
                val tvApplyCoupon = binding.tvApplyCoupon
                tvApplyCoupon.onSafeClick(CouponApplyListener(binding, holder))
                binding.layoutCouponEntry.isVisible = canUseCoupon
                binding.tvCantUseCoupon.isVisible = !canUseCoupon
                val tvCouponTitle = binding.tvCouponTitle
                tvCouponTitle.setTextColor(
                    if (canUseCoupon) tvCouponTitle.colorOf(R.color.text_primary) else tvCouponTitle.colorOf(R.color.text_secondary)
                )
                // An applied coupon locks the field and swaps Apply for Remove; without one, the
                // field is editable and only Apply shows.
                if (coupon != null) {
                    etCoupon.isEnabled = false
                    tvRemoveCoupon.isVisible = true
                    tvApplyCoupon.isVisible = false
                } else {
                    etCoupon.isEnabled = true
                    tvRemoveCoupon.isVisible = false
                    tvApplyCoupon.isVisible = true
                }
            }

            is CartTotalsViewHolder -> {
                val totalPrice = totalPrice
                val productsPrice = productsPrice
                val binding = holder.binding
                val words = holder.languageWords
                binding.tvSummaryTitle.text = words.pages.cart["summary"] as CharSequence?
                val productsAmount = productsPrice?.amount ?: 0.0
                val totalAmount = totalPrice?.amount ?: 0.0
                val discount = productsAmount - totalAmount
                binding.productsTotalView.bindPrice(
                    productsPrice,
                    words.pages.cart["items_total"] as String?
                )
                binding.discountView.bindPrice(
                    Price(discount),
                    words.pages.cart["discount"] as String?,
                    isDiscount = true
                )
                binding.totalView.bindPrice(
                    totalPrice,
                    joinWords(words.pages.cart["total"], " ", words.pages.cart["final_total"]),
                    isHighlighted = productsPrice?.amount != 0.0 || discount != 0.0
                )
            }

            is OfferSummaryViewHolder -> {
                val amount = productsPrice?.amount ?: 0.0
                // Null quantities count as 0 here, unlike the product row's line total, which
                // treats a missing quantity as 1.
                var itemsCount = 0
                for (details in cartProducts) {
                    itemsCount += details.quantity ?: 0
                }
                // True when any line is free through its discount details.
                val hasAnyFreeItem = cartProducts.any { it.discountDetails?.isFree == true }
                holder.bind(offer, amount, itemsCount, hasAnyFreeItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (CartItemType.entries[viewType]) {
        // Most bindings are inflated with no parent and are not attached; the RecyclerView
        // attaches the root itself.
        CartItemType.CartHeader -> CartHeaderViewHolder(
            CartHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        // The ProductOptions kind shows the sold-out alert.
        CartItemType.ProductOptions -> SoldOutAlertViewHolder(
            CartSoldOutAlertBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        CartItemType.OfferList -> BankOffersViewHolder(
            BankOffersBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            ),
            true
        )

        // One holder per cart line; onBindViewHolder fills it from cartProducts.
        CartItemType.CartItems -> ProductOptionsViewHolder(
            CartProductBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        // Built from a plain view rather than an inflated binding.
        CartItemType.Suggested -> SuggestedProductsViewHolder(
            SuggestedProductsView(parent.context)
        )

        CartItemType.Loyalty -> LoyaltyItemViewHolder(
            CartLoyaltyBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        CartItemType.Coupon -> CouponViewHolder(
            CartCouponBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        CartItemType.Totals -> CartTotalsViewHolder(
            CartTotalsBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )

        // An empty plain View fills the row.
        CartItemType.Empty -> EmptyViewHolder(View(parent.context))

        // Inflated against parent without attaching it. onPriceAction, languageWords and
        // onFooterAction are read only here, so later changes to those fields do not reach a
        // summary holder that already exists.
        CartItemType.Summary -> OfferSummaryViewHolder(
            CartOfferSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onPriceAction,
            languageWords,
            onFooterAction,
        )
    }
}
