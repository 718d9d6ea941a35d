/*
 * Drives the product page's RecyclerView as a fixed list of twelve rows: each position owns one
 * section, its view type is the ordinal of a ProductDetailsSection entry, and it falls back to an
 * empty view when its data is absent. getItemViewType decides each position from productDetails,
 * the flags and the theme's productDetailsStyle type. onCreateViewHolder picks the binding and
 * holder from that ordinal and the theme, and onBindViewHolder copies the page's handlers into the
 * holder before binding its data. Handlers flow both ways: the page sets most of them and they are
 * read at bind time, while the header, quick-checkout and details binds fill others in so the page
 * or other rows can reach into those holders. setProductDetails must run before any row past the
 * header is asked for, and each update method changes one piece of data and refreshes only the
 * positions that show it.
 */
package product.details.adapter

import app.databinding.BrandBinding
import app.databinding.LoyaltyPrizeBinding
import app.productdetails.sections.LoyaltyPrizeViewHolder
import app.databinding.ConsistedProductsBinding
import app.databinding.ProductDetailsBinding8 as ProductDetailsDefaultBinding
import app.databinding.ProductDetailsBinding8 as ProductDetailsBinding
import app.databinding.ProductDetailsBinding4 as ProductHeaderNewBinding
import app.databinding.ProductDetailsBinding5 as ProductHeaderBinding
import app.databinding.ProductSpecsBinding as ProductDetailsNewBinding
import app.databinding.ProductHeaderDefaultBinding
import app.databinding.ProductsListBinding
import app.databinding.SelectableItemBindingBase as QuickCheckoutBinding

import app.events.AnalyticsEvents
import app.filters.AppThemeConfig as AppTheme
import app.cart.CartHandler

import app.productdetails.header.ProductHeaderDefaultViewHolder
import app.productdetails.header.ProductHeaderNewViewHolder
import app.productdetails.header.ProductHeaderViewHolder

import app.productdetails.sections.BrandViewHolder
import order.SubProductsViewHolder as ConsistedProductsViewHolder
import app.productdetails.sections.ProductsListViewHolder
import order.QuickCheckoutViewHolder
import order.BankOffersViewHolder
import order.bind
import app.databinding.OfferListBinding2 as BankOffersBinding
import app.databinding.AbstractTitleListBinding as CommentsBinding
import order.ProductDetailsViewHolder as CommentsViewHolder
import app.productdetails.sections.AvailabilityViewHolder
import app.productdetails.sections.RelatedProductsViewHolder
import app.databinding.RelatedProductsBinding
import com.elmerio.views.SendCommentCell

import app.productdetails.ui.ProductDetailsNewViewHolder
import app.productdetails.ui.ProductDetailsViewHolder
import app.productdetails.ui.ProductDetailsViewHolder as ProductDetailsDefaultViewHolder
import com.elmerio.features.store.productOptions.views.OptionsView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.CustomField
import com.elmerio.models.ImageModel
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductDetailsType

import java.util.ArrayList

/**
 * Holds no item list: the row count is fixed and every section's data lives in the fields below,
 * so rows are refreshed by position with notifyItemChanged rather than by diffing.
 */
class ProductDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set through setProductDetails before the list asks for any position past 0, because
     * getItemViewType reads it for positions 1 to 11 and would throw
     * UninitializedPropertyAccessException; updateComments, updateCustomFields and
     * updateProductAvailability also reach into it.
     */
    lateinit var productDetails: ProductDetails
    /**
     * A non-null brand shows the brand row at position 8; no method here refreshes position 8, so
     * changing the brand needs a notify from the caller.
     */
    var brand: Brand? = null
    /** The offers other than bank offers that the product takes part in. */
    var relatedProducts: ArrayList<OfferModel> = ArrayList()
    /**
     * Row 11's products; updateProducts refills this same list in place instead of replacing the
     * reference.
     */
    var productsList: ArrayList<Product> = ArrayList()
    /**
     * Gates the quick-checkout row at position 4; setProductDetails sets it together with the
     * product.
     */
    var hasSpecialPrice: Boolean = false
    /**
     * In the default design only, gates the add-review row (10) and also shows the reviews row (9)
     * even when no comments are loaded.
     */
    var hasComments: Boolean = false
    /**
     * Gates the products list at position 11; updateProducts keeps it in step with productsList.
     */
    var hasProducts: Boolean = false
    /**
     * Gates row 7 and is passed to that row's bind.
     */
    var showAvailability: Boolean = false
    /**
     * Handlers from here down are copied into holders when a row binds, so assigning one after a
     * row is bound reaches that row only at its next bind; the defaults below that forward to
     * other fields read those fields at call time instead.
     */
    var onWishlistClick: ((Long, Boolean) -> Unit)? = null
    var onShareClick: ((String) -> Unit)? = null
    var onFeedbackSend: ((Int, String) -> Unit)? = null
    /**
     * Handed to the related and products-list rows, and replaced by bindDetailsRow with a handler
     * that shows an image on the details row's options view, so rows bound after such a details
     * bind receive that handler.
     */
    var onOptionChange: ((Any?, ImageModel, Long) -> Unit)? = null
    var onAddClick: ((Int, Int) -> Unit)? = null
    /**
     * Overwritten by every details bind: the default design clears it and bindDetailsRow then
     * refills it from the holder, while the other designs take the holder's handler;
     * notifyImageSelected calls whatever is here at that moment.
     */
    var onImageClick: ((ImageModel, Long) -> Unit)? = null
    var onImageSelect: ((Int) -> Unit)? = null
    var onBrandClick: ((String) -> Unit)? = null
    var onAlertClick: (() -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onFeedbackClick: ((String) -> Unit)? = null
    /**
     * onVideoClick, onFileClick and onLocationClick, with onInstallmentCallback and
     * onCustomFieldCallback below, are filled by the details bind: the new and other designs copy
     * the holder's handlers into them, and the default design sets them to null.
     */
    var onVideoClick: ((String, String) -> Unit)? = null
    var onFileClick: ((View, CustomField) -> Unit)? = null
    var onColorClick: ((ProductDetails.ColorsVarient) -> Unit)? = null
    /**
     * Reads onOptionsClick when invoked, so the page can set onOptionsClick at any time; the
     * ProductDetails argument is ignored.
     */
    var onEditOptionsClick: ((ProductDetails) -> Unit)? = { onOptionsClick?.invoke(false) }
    /**
     * Maps an upload option to its id, with 0 for an option that has none, and ignores the
     * position and slot; for example, an option with id 42 calls onImageUploadClick(42).
     */
    var onUploadClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = { option, _, _ -> onImageUploadClick?.invoke(option.id ?: 0L) }
    /**
     * Same mapping as onUploadClick, but it goes to the file upload handler.
     */
    var onUploadFileClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = { option, _, _ -> onFileUploadClick?.invoke(option.id ?: 0L) }
    var onSetLocationClick: ((ProductOption, Long?) -> Unit)? = null
    var onLocationClick: ((View, CustomField) -> Unit)? = null
    /**
     * Handed to the details holder before bindDetailsRow replaces it with the options view's
     * progress setter, so a details holder receives the value left by the previous details bind,
     * which is null on the first.
     */
    var onSelectColor: ((Int, Long) -> Unit)? = null
    var onNotifyClick: (() -> Unit)? = null
    var onCouponClick: (() -> Unit)? = null
    var onBuyNowClick: ((Int) -> Unit)? = null
    var onLikeClick: ((Long) -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onCommentClick: ((Comment) -> Unit)? = null
    /** A like tap on a comment of the comments tab: its id and whether it is now liked. */
    var onCommentLike: ((Long, Boolean) -> Unit)? = null
    var onQuickCheckoutClick: ((ProductDetails) -> Unit)? = null
    /**
     * Turns a tapped product into its id for onProductClick, read at call time; the consisted
     * products, related and products-list rows all receive it.
     */
    var onRelatedClick: ((Product) -> Unit)? = { product -> onProductClick?.invoke(product.id) }
    var onMoreProductsClick: ((Product, Int) -> Unit)? = null
    var onAvailabilityClick: (() -> Unit)? = null
    /**
     * Filled by the header bind from its holder and handed on to the details holder, so the
     * details row gets the header's callback only if position 0 bound first.
     */
    var onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    /**
     * Filled from the quick-checkout holder when position 4 binds, and null until then.
     */
    var quickCheckoutCallback: (() -> Unit)? = null
    /**
     * Given to every header design and to the related products row; the adapter itself never calls
     * it.
     */
    var cartHandler: CartHandler? = null

    /*
     * What the product page (ProductDetailsFragment) hands the rows: the header's tags, the
     * details row's options, quantity, uploads, description and custom fields, the
     * product group and the lists' products.
     */
    var onTagsClick: ((ArrayList<String>) -> Unit)? = null
    var onAddToCartClick: (() -> Unit)? = null
    var onQuantityChange: ((Int) -> Unit)? = null
    var onImageUploadClick: ((Long) -> Unit)? = null
    var onFileUploadClick: ((Long) -> Unit)? = null
    var onOptionsClick: ((Boolean) -> Unit)? = null
    var onLoginRequired: (() -> Unit)? = null
    var onCustomViewClick: (() -> Unit)? = null
    var onProductChanged: ((ProductDetails) -> Unit)? = null
    var onProductClick: ((Long) -> Unit)? = null
    var onCustomFieldsChange: ((ArrayList<CustomField>) -> Unit)? = null
    var onOptionsUpdated: ((ProductDetails) -> Unit)? = null
    var onDescriptionClick: ((ProductDetails) -> Unit)? = null
    var onCustomFieldClick: ((CustomField) -> Unit)? = null
    var onProductGroupClick: ((ArrayList<Product>) -> Unit)? = null
    /** Asks for the comments of the product [Long] (the details row of a product whose comments are not loaded yet). */
    var onCommentsClick: ((Long) -> Unit)? = null
    /** Opens an offer of the other offers' row (onViewAllClick, with the offer's position). */
    var onOfferClick: ((OfferModel) -> Unit)? = null
    /* The page's names of the gift entry's row (position 7) and of the add-review row (position 10). */
    var isBuyAsGiftEnabled by ::showAvailability
    /**
     * Delegating to a property reference makes each alias read and write the original field, so
     * setting onGiftClick replaces onAvailabilityClick for the availability row's next bind.
     */
    var onGiftClick by ::onAvailabilityClick
    /**
     * Setting isFeedbackEnabled to false hides row 10 in the default design once it rebinds, and
     * hides row 9 only if no comments are loaded.
     */
    var isFeedbackEnabled by ::hasComments
    var analyticsEvents: AnalyticsEvents? = null

    /*
     * Set by the details row when it binds: they act on its options (OptionsView). onSelectOption
     * keeps the answered options on the product (none while one that needs an answer has none);
     * onSelectColor shows an upload's progress, onOptionChange its picture, onCartClick its end.
     */
    var onSelectOption: ((ProductDetails) -> Unit)? = null
    var onCartClick: ((Long) -> Unit)? = null
    /** A colour option asks for a colour (the page opens the colour sheet); onOptionColor gives the option its colour. */
    var onColorPickClick: ((ProductOption) -> Unit)? = null
    var onOptionColor: ((String, Long?) -> Unit)? = null

    /**
     * Handed to the default and new header designs only.
     */
    var onItemClick: ((view: View, position: Int) -> Unit)? = null
    /**
     * Resolves a position in relatedProducts to its offer, and a position outside the list does
     * nothing; for example, position 3 with three offers gives getOrNull null. The products-list
     * row at 11 receives this same handler.
     */
    var onViewAllClick: ((view: View, position: Int) -> Unit)? = { _, position -> relatedProducts.getOrNull(position)?.let { onOfferClick?.invoke(it) } }
    var onCustomFieldCallback: ((field: CustomField, position: Int) -> Unit)? = null
    var onInstallmentCallback: ((installment: ProductDetails.ServicesBlocks.Installment, position: Int) -> Unit)? = null
    /**
     * Handed to the details holder in every design.
     */
    var onSelectBranch: ((String) -> Unit)? = null
    /** The details row's "select branch" link, with the branches of the product's availability. */
    var onBranchAction: ((List<StoreScope>) -> Unit)? = null
    /**
     * Set by the page; each details bind first folds it into pageSizeGuide, and then the design's
     * branch clears it or replaces it with the holder's handler.
     */
    var onSizeGuideClick: ((ProductDetails) -> Unit)? = null


    /**
     * Forwards to whatever onImageClick holds at call time: after a details bind, the details
     * holder's own handler (the new design's row has none, and nothing runs).
     */
    fun notifyImageSelected(imageModel: ImageModel, position: Long) {
        onImageClick?.invoke(imageModel, position)
    }

    /**
     * An empty list keeps the current custom fields and refreshes nothing; otherwise the fields
     * are stored on the product and row 2 rebinds with them.
     */
    fun updateCustomFields(customFields: ArrayList<CustomField>) {
        if (customFields.isNotEmpty()) {
            productDetails.customFields = customFields
            notifyItemChanged(2)
        }
    }

    /**
     * Sets hasProducts before the notify so that the rebind of 11 already sees the right view
     * type; an empty list turns row 11 into the empty section.
     */
    fun updateProducts(products: ArrayList<Product>) {
        hasProducts = products.isNotEmpty()
        productsList.clear()
        productsList.addAll(products)
        notifyItemChanged(11)
    }

    /**
     * In the digital cards design the list is dropped without being stored; in the others it goes
     * onto the product and the details row rebinds.
     */
    fun updateProductAvailability(availabilityList: ArrayList<StoreScope>) {
        if (AppTheme.productDetailsStyle.type != ProductDetailsType.DigitalCards) {
            productDetails.productAvailabilityList = availabilityList
            notifyItemChanged(2)
        }
    }

    /**
     * Storing any list, even an empty one, also stops the details bind from asking for comments
     * again, because it asks only while comments is null.
     */
    fun updateComments(comments: ArrayList<Comment>) {
        productDetails.comments = comments
        notifyItemChanged(9)
        // The new design shows comments inside the details section
        if (AppTheme.productDetailsStyle.type == ProductDetailsType.NewDesign) {
            notifyItemChanged(2)
            notifyItemChanged(0)
        }
    }

    /**
     * Fixed: every position exists in every design, and a section without data still takes a row
     * that binds to an empty view.
     */
    override fun getItemCount() = 12

    /**
     * The enum names do not match what the rows show. For example, position 4 maps to Bestsellers
     * but is bound as quick checkout, and position 11 maps to QATitleCell but shows a products
     * list. Position 1 is the loyalty prize's row when the product has one. Each returned
     * ordinal is fed back into ProductDetailsSection.entries, so the enum order must stay in step
     * with this table.
     */
    override fun getItemViewType(position: Int): Int {
        // Read on every call, so the theme's type decides which rows appear here, and in
        // onCreateViewHolder and onBindViewHolder it decides which holder class a row uses.
        val type = AppTheme.productDetailsStyle.type

        // Positions without content fall back to the empty section
        return when {
            // Position 0 never depends on data, so it is the only position that can be answered
            // before productDetails is set.
            position == 0 -> ProductDetailsSection.ProductTypes.ordinal
            // The loyalty prize the product earns, under the header (setProductDetails rebinds 0 and 1).
            position == 1 && productDetails.loyaltyPrize != null -> ProductDetailsSection.ProductInfo.ordinal
            // Any one of these is enough: a product with only an sku shows the details row, while
            // a product with none of them gets the empty section, so neither the details bind nor
            // the comments request it makes ever happens.
            position == 2 && (!productDetails.description.isNullOrEmpty() || !productDetails.options.isNullOrEmpty() || !productDetails.servicesBlocks?.installments.isNullOrEmpty() || productDetails.weightLabel != null || productDetails.hasSizeGuide == true || !productDetails.sku.isNullOrEmpty() || !productDetails.comments.isNullOrEmpty()) -> ProductDetailsSection.Details.ordinal
            position == 3 && !productDetails.consistedProducts.isNullOrEmpty() -> ProductDetailsSection.Specifications.ordinal
            position == 4 && hasSpecialPrice -> ProductDetailsSection.Bestsellers.ordinal
            position == 5 && !productDetails.bankoffers.isNullOrEmpty() -> ProductDetailsSection.SpecialPrice.ordinal
            position == 6 && relatedProducts.isNotEmpty() -> ProductDetailsSection.MoreProducts.ordinal
            position == 7 && showAvailability -> ProductDetailsSection.BranchAvailability.ordinal
            position == 8 && brand != null -> ProductDetailsSection.BrandData.ordinal
            // Designs other than the default never show rows 9 or 10; for the new design,
            // updateComments refreshes rows 2 and 0 instead.
            position == 9 && (!productDetails.comments.isNullOrEmpty() || hasComments) && type == ProductDetailsType.DefaultDesign -> ProductDetailsSection.Reviews.ordinal
            position == 10 && hasComments && type == ProductDetailsType.DefaultDesign -> ProductDetailsSection.AddReviewView.ordinal
            // Row 11 appears only after updateProducts received a non-empty list; every position
            // that fails its condition falls to QASendQuestion, which becomes a bare View with
            // nothing bound.
            position == 11 && hasProducts -> ProductDetailsSection.QATitleCell.ordinal
            else -> ProductDetailsSection.QASendQuestion.ordinal
        }
    }

    /**
     * Returns the lowest position whose current view type equals the section's ordinal, or null
     * when none matches; for example, in the default design with brand set, BrandData gives 8.
     * Because it goes through getItemViewType, the answer follows the data at call time and needs
     * productDetails set.
     */
    fun getSectionPosition(section: ProductDetailsSection): Int? {
        for (position in 0..itemCount) {
            if (getItemViewType(position) == section.ordinal) {
                return position
            }
        }
        return null
    }

    /**
     * The id is the position itself, which stays meaningful because the row count and the section
     * owning each position are fixed.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Refreshes the header and loyalty rows (0 and 1), the details row (2), quick checkout and
     * bank offers (4 and 5) and reviews (9); other rows keep their last bind until their own
     * update method or the caller refreshes them.
     */
    fun setProductDetails(newProductDetails: ProductDetails, hasSpecialPrice: Boolean) {
        this.hasSpecialPrice = hasSpecialPrice
        this.productDetails = newProductDetails
        notifyItemRangeChanged(0, 2)
        notifyItemChanged(2) // details
        notifyItemRangeChanged(4, 2) // quick checkout and bank offers
        notifyItemChanged(9) // reviews
    }

    /** The page's size guide (onSizeGuideClick as the page set it), for the details rows. */
    private var pageSizeGuide: ((ProductDetails) -> Unit)? = null

    /**
     * What the details row (ProductDetailsViewHolder, the default and digital cards designs) hands
     * on to the page: its options' quick edit, size guide, description, colours and quantity, the
     * comments tab's taps and form, the custom fields and the options' price for the header; and
     * what the page reaches the row's options through (onSelectOption, the uploads' pictures and
     * progress, the colours).
     */
    private fun bindDetailsRow(holder: ProductDetailsViewHolder) {
        // Always asks for the options' quick edit with false, whatever the row passes.
        holder.onOptionsAction = { onOptionsClick?.invoke(false) }
        // Uses pageSizeGuide rather than onSizeGuideClick because the default design has already
        // set onSizeGuideClick to null by the time this runs.
        holder.onSizeGuideClick = pageSizeGuide
        holder.onDescriptionAction = { onDescriptionClick?.invoke(productDetails) }
        holder.onSelectColorClick = { option, _ -> onColorPickClick?.invoke(option) }
        holder.onQuantityAction = { quantity, _ -> onQuantityChange?.invoke(quantity) }
        // The comments tab: its list's report and like taps, its read-more row (all comments)
        // and its comment form.
        holder.onCommentsAction = onCommentClick
        holder.commentsAdapter.onLikeClick = onCommentLike
        holder.onReadMoreAction = { onShowAllCommentsClick?.invoke() }
        holder.onSendFeedbackClicked = onFeedbackClick
        holder.onSignClick = onSignClick
        holder.onCustomFieldAction = { field -> onCustomFieldClick?.invoke(field) }
        holder.onBranchAction = onBranchAction
        // The price of the chosen options goes to the header row, after the list's layout pass.
        holder.onTotalCostAction = { total ->
            productDetails.skuTotal = total
            holder.itemView.post { notifyItemChanged(0) }
        }
        // The handlers below close over this holder's options view, so they act on the most
        // recently bound details row, and each later details bind replaces them.
        val optionsView = holder.binding.optionsView
        // Stores an empty list when the options view returns null.
        onSelectOption = { details -> details.cachedSelectedOptions = optionsView.selectedOptions() ?: arrayListOf() }
        // Refills the picture handler that the default design cleared just before calling this.
        onImageClick = holder.onImageClick
        onSelectColor = { progress, optionId -> optionsView.setProgress(progress, optionId) }
        onOptionChange = { view, image, optionId -> optionsView.showImage(view, image, optionId) }
        onCartClick = { optionId -> optionsView.hideProgress(optionId) }
        onOptionColor = { color, optionId -> optionsView.selectColor(color, optionId) }
    }

    /**
     * Maps the position's current view type back to its section and binds only when the holder has
     * the class that section expects; a holder of another class, for example one created under a
     * different theme type, is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = ProductDetailsSection.entries[getItemViewType(position)]
        when (section) {
            ProductDetailsSection.ProductInfo -> {
                // Position 1 reaches here only when the product has a loyalty prize, and the
                // redeem handler is cleared before every bind.
                if (holder is LoyaltyPrizeViewHolder) {
                    holder.onRedeemPrizeClick = null
                    holder.bind(productDetails)
                }
            }

            ProductDetailsSection.ProductTypes -> {
                when (AppTheme.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        if (holder is ProductHeaderDefaultViewHolder) {
                            holder.onItemClick = onItemClick
                            onSelectedCallback = holder.onSelectedCallback
                            holder.onRelatedProductClick = null
                            holder.onImageSelect = onImageSelect
                            holder.onShowAllCommentsClick = onShowAllCommentsClick
                            holder.onNotifyClick = onNotifyClick
                            holder.onAlertClick = onAlertClick
                            holder.cartHandler = cartHandler
                            holder.onWishlistClick = onWishlistClick
                            holder.onTagsClick = onTagsClick
                            holder.bind(productDetails)
                        }
                    }

                    ProductDetailsType.NewDesign -> {
                        if (holder is ProductHeaderNewViewHolder) {
                            holder.onItemClick = onItemClick
                            holder.onBrandClick = onBrandClick
                            onSelectedCallback = holder.onSelectedCallback
                            holder.onRelatedProductClick = null
                            holder.onImageSelect = onImageSelect
                            holder.onShowAllCommentsClick = onShowAllCommentsClick
                            holder.onNotifyClick = onNotifyClick
                            holder.onAlertClick = onAlertClick
                            holder.cartHandler = cartHandler
                            holder.bind(productDetails)
                        }
                    }

                    else -> if (holder is ProductHeaderViewHolder) {
                        // This header design gets only the colour, coupon, cart and selection
                        // wiring; none of the page's other handlers are passed to it.
                        onSelectedCallback = holder.onSelectedCallback
                        holder.onColorClick = onColorClick
                        holder.onCouponClick = onCouponClick
                        holder.cartHandler = cartHandler
                        holder.bind(productDetails)
                    }
                }
            }

            ProductDetailsSection.Details -> {
                // The page's size guide: the default design's bind clears the adapter's field and
                // the others take the row's handler into it.
                pageSizeGuide = onSizeGuideClick ?: pageSizeGuide
                // For example, the page sets handler A, and the first default-design bind stores A
                // and clears onSizeGuideClick; a later bind computes null ?: A and keeps A.
                when {
                    AppTheme.productDetailsStyle.type == ProductDetailsType.DefaultDesign -> {
                        if (holder is ProductDetailsDefaultViewHolder) {
                            holder.onFeedbackSend = onFeedbackSend
                            holder.onBuyNowClick = onBuyNowClick
                            holder.onWishlistClick = onWishlistClick
                            holder.onShareClick = onShareClick
                            holder.onImageSelect = onImageSelect
                            holder.onUploadClick = onUploadClick
                            holder.onColorClick = onColorClick
                            holder.onSetLocationClick = onSetLocationClick
                            holder.onUploadFileClick = onUploadFileClick
                            holder.onSelectBranch = onSelectBranch
                            holder.onSelectColor = onSelectColor
                            holder.onEditOptionsClick = onEditOptionsClick
                            // Passes the callback the header bind left in the adapter, or null if
                            // the header has not bound yet.
                            holder.onSelectedCallback = onSelectedCallback
                            // In the default design these adapter-level handlers are cleared
                            // instead of taken from the holder; bindDetailsRow gives the row's
                            // picture handler back to notifyImageSelected.
                            this.onVideoClick = null
                            this.onImageClick = null
                            this.onInstallmentCallback = null
                            this.onCustomFieldCallback = null
                            this.onFileClick = null
                            this.onLocationClick = null
                            this.onSizeGuideClick = null
                            // Must run after the clears above, because it sets onImageClick again
                            // from the holder.
                            bindDetailsRow(holder)
                            // Runs last so that the holder's bind already sees every handler set
                            // above.
                            holder.bind(productDetails)
                        }
                    }

                    AppTheme.productDetailsStyle.type == ProductDetailsType.NewDesign -> {
                        // This row receives the comment like, comment, feedback and sign handlers
                        // directly, without going through bindDetailsRow, so no options-view
                        // handlers are installed for the page in this design.
                        if (holder is ProductDetailsNewViewHolder) {
                            holder.onSizeGuideClick = pageSizeGuide
                            holder.onTagsClick = onTagsClick
                            holder.commentsAdapter.onLikeClick = onCommentLike
                            holder.onFeedbackSend = onFeedbackSend
                            holder.onWishlistClick = onWishlistClick
                            holder.onShareClick = onShareClick
                            onImageSelect = this.onImageSelect
                            holder.onUploadClick = onUploadClick
                            holder.onShowAllCommentsClick = onShowAllCommentsClick
                            holder.onCommentClick = onCommentClick
                            holder.onFeedbackClick = onFeedbackClick
                            holder.onSignClick = onSignClick
                            holder.onSelectedCallback = onSelectedCallback
                            holder.onColorClick = onColorClick
                            holder.onSetLocationClick = onSetLocationClick
                            holder.onUploadFileClick = onUploadFileClick
                            holder.onSelectBranch = onSelectBranch
                            holder.onSelectColor = onSelectColor
                            holder.onEditOptionsClick = onEditOptionsClick
                            holder.onBuyNowClick = onBuyNowClick
                            // From here the holder's handlers flow out to the adapter, including
                            // onSizeGuideClick, which the next details bind folds into
                            // pageSizeGuide.
                            onVideoClick = holder.onVideoClick
                            onImageClick = holder.onImageClick
                            onInstallmentCallback = holder.onInstallmentCallback
                            onCustomFieldCallback = holder.onCustomFieldCallback
                            onFileClick = holder.onFileClick
                            onLocationClick = holder.onLocationClick
                            onSizeGuideClick = holder.onSizeGuideClick
                            holder.bind(productDetails)
                        }
                    }

                    else -> {
                        // Covers every design other than the default and new ones with the shared
                        // details holder; unlike the default branch, it takes the holder's
                        // handlers out before bindDetailsRow runs.
                        if (holder is ProductDetailsViewHolder) {
                            holder.onFeedbackSend = onFeedbackSend
                            holder.onImageSelect = onImageSelect
                            holder.onUploadClick = onUploadClick
                            holder.onCommentClick = onCommentClick
                            holder.onSignClick = onSignClick
                            holder.onSelectedCallback = onSelectedCallback
                            holder.onColorClick = onColorClick
                            holder.onSetLocationClick = onSetLocationClick
                            holder.onUploadFileClick = onUploadFileClick
                            holder.onSelectBranch = onSelectBranch
                            holder.onSelectColor = onSelectColor
                            holder.onRedeemPrizeClick = null
                            onVideoClick = holder.onVideoClick
                            onImageClick = holder.onImageClick
                            onInstallmentCallback = holder.onInstallmentCallback
                            onCustomFieldCallback = holder.onCustomFieldCallback
                            onFileClick = holder.onFileClick
                            onLocationClick = holder.onLocationClick
                            onSizeGuideClick = holder.onSizeGuideClick
                            bindDetailsRow(holder)
                            holder.bind(productDetails)
                        }
                    }
                }
                // Asked for after the layout pass: the answer draws the rows again, which a layout
                // under way refuses.
                if (productDetails.comments == null) holder.itemView.post { onCommentsClick?.invoke(productDetails.id) }
            }

            ProductDetailsSection.SpecialPrice -> {
                if (holder is BankOffersViewHolder) {
                    holder.bind(productDetails.bankoffers, true)
                }
            }

            ProductDetailsSection.Specifications -> {
                if (holder is ConsistedProductsViewHolder) {
                    holder.onRelatedClick = onRelatedClick
                    holder.onLikeClick = onLikeClick
                    // Wraps onProductGroupClick so that the page's handler is read when the row is
                    // tapped, not when it binds.
                    holder.onBrowseClick = { products -> onProductGroupClick?.invoke(products) }
                    holder.bind(productDetails.consistedProducts)
                }
            }

            ProductDetailsSection.Bestsellers -> {
                if (holder is QuickCheckoutViewHolder) {
                    holder.onQuickCheckoutClick = onQuickCheckoutClick
                    // The holder's callback is copied out so the page can reach the quick-checkout
                    // row; it stays null until position 4 binds.
                    quickCheckoutCallback = holder.quickCheckoutCallback
                    // The product goes in through the holder's field because its bind takes no
                    // argument.
                    holder.product = productDetails
                    holder.bind()
                }
            }

            ProductDetailsSection.MoreProducts -> {
                if (holder is RelatedProductsViewHolder) {
                    holder.onImageSelect = onImageSelect
                    holder.onAddClick = onAddClick
                    holder.onRelatedClick = onRelatedClick
                    holder.onOptionChange = onOptionChange
                    holder.onViewAllClick = onViewAllClick
                    holder.bind(relatedProducts, cartHandler)
                }
            }

            ProductDetailsSection.BranchAvailability -> {
                if (holder is AvailabilityViewHolder) {
                    holder.onAvailabilityClick = onAvailabilityClick
                    // Row 7 takes this type only while showAvailability is true, so the row is
                    // always bound with true.
                    holder.bind(showAvailability)
                }
            }

            ProductDetailsSection.BrandData -> {
                if (holder is BrandViewHolder) {
                    holder.onBrandClick = onBrandClick
                    holder.bind(brand)
                }
            }

            ProductDetailsSection.Reviews -> {
                if (holder is CommentsViewHolder) {
                    holder.onShowAllCommentsClick = onShowAllCommentsClick
                    holder.onCommentClick = onCommentClick
                    // comments can be null here when row 9 shows only because hasComments is set.
                    holder.bind(productDetails.comments)
                }
            }

            ProductDetailsSection.AddReviewView -> {
                // This row has no holder class of its own: the SendCommentCell is the item view of
                // a BasicViewHolder, so the cell is reached by casting the view.
                val h = holder.itemView as? SendCommentCell
                if (h != null) {
                    h.argOnSendFeedbackClicked = onFeedbackClick
                    h.argOnSignClick = onSignClick
                    h.bind()
                }
            }

            ProductDetailsSection.QATitleCell -> {
                if (holder is ProductsListViewHolder) {
                    holder.onAddClick = onAddClick
                    holder.onRelatedClick = onRelatedClick
                    holder.onOptionChange = onOptionChange
                    holder.onViewAllClick = onViewAllClick
                    holder.onMoreProductsClick = onMoreProductsClick
                    // Binds the same list object that updateProducts refills.
                    holder.bind(productsList)
                }
            }

            else -> {}
        }
    }

    /**
     * Receives the view type from getItemViewType, an ordinal into ProductDetailsSection, despite
     * the parameter's name. The header and details variants also depend on the theme's type at
     * creation, and it must match the type checks in onBindViewHolder. Entries without a branch,
     * such as QASendQuestion, get a bare View that onBindViewHolder's else branch also skips.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return when (ProductDetailsSection.entries[position]) {
            ProductDetailsSection.ProductInfo -> {
                val h = LoyaltyPrizeBinding.inflate(LayoutInflater.from(parent.context))
                LoyaltyPrizeViewHolder(h)
            }

            ProductDetailsSection.ProductTypes -> {
                when (AppTheme.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        val h = ProductHeaderDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductHeaderDefaultViewHolder(h)
                    }

                    ProductDetailsType.NewDesign -> {
                        val h = ProductHeaderNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductHeaderNewViewHolder(h)
                    }

                    else -> {
                        val h = ProductHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductHeaderViewHolder(h)
                    }
                }
            }

            ProductDetailsSection.Details -> {
                when (AppTheme.productDetailsStyle.type) {
                    ProductDetailsType.DefaultDesign -> {
                        val h = ProductDetailsDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductDetailsDefaultViewHolder(h)
                    }

                    ProductDetailsType.NewDesign -> {
                        val h = ProductDetailsNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductDetailsNewViewHolder(h)
                    }

                    else -> {
                        val h = ProductDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ProductDetailsViewHolder(h)
                    }
                }
            }

            ProductDetailsSection.SpecialPrice -> {
                val h = BankOffersBinding.inflate(LayoutInflater.from(parent.context))
                BankOffersViewHolder(h, false)
            }

            ProductDetailsSection.Specifications -> {
                val h = ConsistedProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConsistedProductsViewHolder(h)
            }

            ProductDetailsSection.Bestsellers -> {
                val h = QuickCheckoutBinding.inflate(LayoutInflater.from(parent.context))
                QuickCheckoutViewHolder(h)
            }

            ProductDetailsSection.MoreProducts -> {
                val h = RelatedProductsBinding.inflate(LayoutInflater.from(parent.context))
                RelatedProductsViewHolder(h)
            }

            ProductDetailsSection.BranchAvailability -> {
                val h = LoyaltyPrizeBinding.inflate(LayoutInflater.from(parent.context))
                AvailabilityViewHolder(h)
            }

            ProductDetailsSection.BrandData -> {
                val h = BrandBinding.inflate(LayoutInflater.from(parent.context))
                BrandViewHolder(h)
            }

            ProductDetailsSection.Reviews -> {
                val h = CommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CommentsViewHolder(h)
            }

            // The cell is built in code with a null attribute set instead of being inflated from a
            // layout.
            ProductDetailsSection.AddReviewView -> BasicViewHolder(SendCommentCell(parent.context, null))
            ProductDetailsSection.QATitleCell -> {
                val h = ProductsListBinding.inflate(LayoutInflater.from(parent.context))
                ProductsListViewHolder(h)
            }

            else -> BasicViewHolder(View(parent.context))
        }
    }
}
