/*
 * Binds the new design's product details row: the share and wishlist buttons, description, brand,
 * price, stock, tags, the weight and SKU table, the size guide and options links, the quantity,
 * and the comments list with its comment form. The word table, app settings and currency are read
 * once per holder. Init sets the static texts and the comments list, and adds the comment form to
 * infoLayout a single time. bind applies every visibility rule again, so a recycled holder follows
 * the current product. Most callbacks are read at tap time, but bind copies the comment tap,
 * feedback and sign-in callbacks into the adapter and the form, so those must be set before it.
 */
package app.productdetails.ui

import android.graphics.Paint
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductSpecsBinding as ProductDetailsNewBinding
import app.filters.dpToPixels
import app.filters.themeColor
import app.language.getWord
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import app.storage.UserCurrency
import app.storage.UserSession
import com.elmerio.R
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.Comment
import com.elmerio.models.CustomField
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.views.SendCommentCell
import comments.CommentsAdapter
import decoration.SpacingItemDecoration

/**
 * The details row of the product page in the new design (ProductDetailsAdapter's position 2, on
 * ProductSpecsBinding): its title with the share ([onShareClick]) and wishlist ([onWishlistClick])
 * buttons, the description, the brand, the price on sale, the stock, the tags ([onTagsClick]), the
 * weight and SKU table with the size guide's link ([onSizeGuideClick]), the options' quick edit
 * ([onEditOptionsClick], the options sheet) and the quantity; then the comments, which this
 * design shows here: a comment's tap ([onCommentClick]), "display all" ([onShowAllCommentsClick])
 * and the comment form ([onFeedbackClick], a guest's sign-in [onSignClick]). The options
 * themselves are chosen in the options sheet: the option callbacks the adapter hands this row
 * (uploads, places, colours, branches, buy now) have no view here, nor the handlers it hands back.
 */
class ProductDetailsNewViewHolder(val binding: ProductDetailsNewBinding) : RecyclerView.ViewHolder(binding.root) {

    var onFeedbackSend: ((Int, String) -> Unit)? = null
    var onWishlistClick: ((Long, Boolean) -> Unit)? = null
    var onShareClick: ((String) -> Unit)? = null
    var onUploadClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = null
    var onShowAllCommentsClick: (() -> Unit)? = null
    var onCommentClick: ((Comment) -> Unit)? = null
    var onFeedbackClick: ((String) -> Unit)? = null
    var onSignClick: (() -> Unit)? = null
    var onSelectedCallback: ((ProductDetails, Boolean) -> Unit)? = null
    var onColorClick: ((ProductDetails.ColorsVarient) -> Unit)? = null
    var onSetLocationClick: ((ProductOption, Long?) -> Unit)? = null
    var onUploadFileClick: ((ProductOption, Long?, OptionsView.UploadSlot?) -> Unit)? = null
    var onSelectBranch: ((String) -> Unit)? = null
    var onSelectColor: ((Int, Long) -> Unit)? = null
    var onEditOptionsClick: ((ProductDetails) -> Unit)? = null
    var onBuyNowClick: ((Int) -> Unit)? = null
    var onSizeGuideClick: ((ProductDetails) -> Unit)? = null
    var onTagsClick: ((ArrayList<String>) -> Unit)? = null
    val onVideoClick: ((String, String) -> Unit)? = null
    val onImageClick: ((ImageModel, Long) -> Unit)? = null
    val onInstallmentCallback: ((ProductDetails.ServicesBlocks.Installment, Int) -> Unit)? = null
    val onCustomFieldCallback: ((CustomField, Int) -> Unit)? = null
    val onFileClick: ((View, CustomField) -> Unit)? = null
    val onLocationClick: ((View, CustomField) -> Unit)? = null

    private val context = binding.root.context
    private val words = LanguageWordsLoader(context).load()
    private val appSetting = SchemaStore(context).getSettings2()
    private val currency = UserCurrency(context).currencySymbol()
    /**
     * Public so the owner can reach the comments' adapter, which is shown in relatedRecycler.
     */
    val commentsAdapter = CommentsAdapter()
    /**
     * One form per holder, added to infoLayout in init; adding the same view again would throw,
     * since it already has a parent.
     */
    private val commentCell = SendCommentCell(context, null)

    init {
        binding.titleText.text = words.getWord("product_details")
        binding.priceText.setTextColor(themeColor)
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.barcodeText.text = words.getWord("size_guides")
        binding.barcodeText.setTextColor(themeColor)
        // editOptionsText looks its label up by id inside optionsContainer on each read and throws
        // if the id is absent.
        binding.editOptionsText.text = words.getWord("quick_edit")
        binding.editOptionsText.setTextColor(themeColor)
        binding.noteText.text = words.blocks.home["display_all"]
        binding.noteText.setTextColor(themeColor)
        binding.relatedRecycler.addItemDecoration(SpacingItemDecoration(0, 0, dpToPixels(8f), dpToPixels(8f)))
        binding.relatedRecycler.adapter = commentsAdapter
        binding.infoLayout.addView(commentCell)
    }

    fun bind(product: ProductDetails) {
        binding.thumbnailLeft.setOnClickListener { onShareClick?.invoke(product.id.toString()) }
        // Local state captured by the tap listener below, so repeated taps toggle from the last
        // shown state rather than from the product's first state.
        var favoriteStatus = product.favorite?.status == true
        showFavorite(favoriteStatus)
        binding.thumbnailRight.setOnClickListener {
            val isFavorite = !favoriteStatus
            favoriteStatus = isFavorite
            // Writing back to the product keeps a later rebind of the same object in step; with no
            // favorite object, only the local state changes. For example, status true and one tap
            // give the outline heart and onWishlistClick(id, false).
            product.favorite?.status = isFavorite
            showFavorite(isFavorite)
            onWishlistClick?.invoke(product.id, isFavorite)
        }
        val description = product.description.orEmpty()
        binding.descriptionText.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        // Visibility depends on the raw HTML, so markup that renders no text still leaves the view
        // shown.
        binding.descriptionText.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
        binding.brandText.text = product.brand?.name
        binding.brandText.visibility = if (product.brand?.name == null) View.GONE else View.VISIBLE
        binding.priceText.text = product.skuTotal ?: product.price?.formatPrice(currency)
        binding.oldPriceText.visibility = if (product.hasSpecialPrice == true && product.skuTotal == null) View.VISIBLE else View.GONE
        binding.oldPriceText.text = product.regularPrice?.formatPrice(currency)
        // Only an explicit false shows the out-of-stock note.
        binding.stockText.visibility = if (product.isAvailableForProductDetails == false) View.VISIBLE else View.GONE
        binding.stockText.text = words.getWord("out_of_stock")
        val tags = product.tags.orEmpty()
        binding.tagText.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        // Tags get a # prefix and are joined by two spaces: ["new", "sale"] shows "#new  #sale".
        binding.tagText.text = tags.joinToString("  ") { "#$it" }
        // The listener receives a fresh ArrayList copy of the tags.
        binding.tagText.setOnClickListener { onTagsClick?.invoke(ArrayList(tags)) }
        // the weight and SKU table, and the size guide's link
        binding.sizeTableView.visibility = if (product.weightLabel.isNullOrBlank() && product.sku.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.sizeTableView.setData(product)
        binding.barcodeText.visibility = if (product.hasSizeGuide == true) View.VISIBLE else View.GONE
        binding.barcodeText.setOnClickListener { onSizeGuideClick?.invoke(product) }
        // the options are chosen in the options sheet
        binding.optionsContainer.visibility = if (product.options.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.optionsContainer.setOnClickListener { onEditOptionsClick?.invoke(product) }
        binding.quantityView.bind(product)
        // Quantity shows only when hideQuantity is exactly false and the per-user limit is not 1;
        // a null hideQuantity hides it.
        binding.quantityView.visibility = if (product.hideQuantity == false && product.maxItemsPerUser != 1) View.VISIBLE else View.GONE
        // the comments
        val comments = product.comments.orEmpty()
        // Copies the callback's current value, so setting onCommentClick after bind has no effect
        // until the next bind.
        commentsAdapter.onCommentClick = onCommentClick
        // The reading direction and the reporting flag are passed on each bind; a missing
        // reporting flag counts as off.
        commentsAdapter.setData(comments, words, LanguagePrefs(context).getLanguage().rtl, appSetting.isFeedbackReportingEnabled ?: false)
        binding.noteText.visibility = if (comments.isEmpty()) View.GONE else View.VISIBLE
        binding.noteText.setOnClickListener { onShowAllCommentsClick?.invoke() }
        // Feedback is on unless explicitly disabled, and guests may add it unless explicitly
        // barred. For example, isFeedbackEnabled null, guest canAddFeedback false and no login
        // hide the form.
        val canAddFeedback = appSetting.isFeedbackEnabled != false && (appSetting.guest?.canAddFeedback != false || UserSession(context).isLoggedIn())
        commentCell.visibility = if (canAddFeedback) View.VISIBLE else View.GONE
        commentCell.argOnSendFeedbackClicked = onFeedbackClick
        commentCell.argOnSignClick = onSignClick
        // The form's callbacks are assigned before bind() so it sees the current ones.
        commentCell.bind()
    }

    private fun showFavorite(isFavorite: Boolean) =
        binding.thumbnailRight.setImageResource(if (isFavorite) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline)
}

/* The quick edit's label inside the options' container. */
private val ProductDetailsNewBinding.editOptionsText get() = optionsContainer.requireViewById<android.widget.TextView>(R.id.specsEditOptions)
